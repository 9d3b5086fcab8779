package com.sysavio.watchpoint.pmm.title.conf.jaxb;

import javax.xml.bind.annotation.XmlAttribute;

/**
 * Stand-in for the title-configuration model's autofill {@code provider}: a name and the Java class
 * behind it.
 */
public class AutofillProviderType {
	@XmlAttribute
	private String name;
	@XmlAttribute
	private String javaClass;

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getJavaClass() {
		return javaClass;
	}

	public void setJavaClass(String javaClass) {
		this.javaClass = javaClass;
	}
}
