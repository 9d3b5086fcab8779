package com.sysavio.content.contentclass.util;

import java.io.InputStream;
import java.util.Properties;

/**
 * Translates old field paths to new ones by the table in xpathTranslation.properties on the
 * classpath; a path the table lacks stays as it is.
 */
public class XPathTranslator {
	private static final XPathTranslator INSTANCE = new XPathTranslator();

	private Properties table = new Properties();

	public static XPathTranslator instance() {
		return INSTANCE;
	}

	public void init() throws Exception {
		String tableFileName = "xpathTranslation.properties";
		try (InputStream is = XPathTranslator.class.getClassLoader().getResourceAsStream(tableFileName)) {
			if (is == null) {
				throw new Exception("Could not load " + tableFileName + " from a jar.");
			}
			table.load(is);
		}
	}

	public String old2new(String path) {
		return table.getProperty(path, path);
	}
}
