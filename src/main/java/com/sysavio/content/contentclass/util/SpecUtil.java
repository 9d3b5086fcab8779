/*
 * Both spec loaders go through SpecificationJaxbService. loadSpecification turns a file-system
 * path, resolved against the working directory, into a URL, and loadUISpecification wraps its
 * result. loadNewSpecificationTemplate looks up definition.xml at the classpath root.
 */
package com.sysavio.content.contentclass.util;

import com.sysavio.watchpoint.pmm.title.conf.SpecificationJaxbService;
import com.sysavio.watchpoint.pmm.title.conf.UISpecification;
import com.sysavio.watchpoint.pmm.title.conf.jaxb.Specification;

import java.io.File;
import java.net.URL;

/**
 * Loads an old spec from a file, and the new spec template from the classpath.
 */
public class SpecUtil {
	public static Specification loadSpecification(String path) throws Exception {
		return new SpecificationJaxbService().unmarshal(new File(path).toURI().toURL());
	}

	public static UISpecification loadUISpecification(String path) throws Exception {
		return new UISpecification(loadSpecification(path));
	}

	public static Specification loadNewSpecificationTemplate() throws Exception {
		String templateFileName = "definition.xml";
		URL template = SpecUtil.class.getClassLoader().getResource(templateFileName);
		// getResource gives null for a missing resource, so this throws at once instead of handing
		// null to the unmarshaller.
		if (template == null) {
			throw new Exception("Could not load " + templateFileName + " template from a jar.");
		}
		return new SpecificationJaxbService().unmarshal(template);
	}
}
