package com.sysavio.watchpoint.pmm.title.conf.jaxb;

import javax.xml.bind.annotation.XmlAttribute;

/**
 * Stand-in for the title-configuration model's {@code simpleVariable}: a field with no children,
 * held as an element or as an attribute.
 */
public class SimpleVariableType extends VariableType {
	@XmlAttribute
	private Boolean attribute;

	public boolean isAttribute() {
		return attribute != null && attribute;
	}
}
