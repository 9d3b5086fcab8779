package com.sysavio.watchpoint.pmm.title.conf.jaxb;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlElements;

/**
 * Stand-in for the title-configuration model's field: a complex {@code variable} with child
 * fields, and the base of {@link SimpleVariableType}.
 */
public class VariableType {
	@XmlAttribute
	private String name;
	@XmlAttribute
	private String type;
	@XmlAttribute
	private Boolean custom;
	@XmlElements({ @XmlElement(name = "variable", type = VariableType.class),
			@XmlElement(name = "simpleVariable", type = SimpleVariableType.class) })
	private List<VariableType> variable = new ArrayList<>();
	private List<String> option = new ArrayList<>();

	public String getName() {
		return name;
	}

	public List<VariableType> getVariable() {
		return variable;
	}

	public String getType() {
		return type;
	}

	public boolean isCustom() {
		return custom != null && custom;
	}

	public void setCustom(boolean custom) {
		this.custom = custom;
	}

	public List<String> getOption() {
		return option;
	}
}
