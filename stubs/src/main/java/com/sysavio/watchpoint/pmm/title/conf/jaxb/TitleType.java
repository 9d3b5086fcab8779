package com.sysavio.watchpoint.pmm.title.conf.jaxb;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.xml.bind.annotation.XmlAnyAttribute;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.namespace.QName;

/**
 * Stand-in for the title-configuration model's title: its name, other attributes, fields (the
 * {@code metadata} element, read like a complex variable) and child titles.
 */
public class TitleType {
	@XmlAttribute
	private String name;
	@XmlAnyAttribute
	private Map<QName, String> otherAttributes = new HashMap<>();
	private VariableType metadata;
	private ChildTitles childTitles;

	public String getName() {
		return name;
	}

	public Map<QName, String> getOtherAttributes() {
		return otherAttributes;
	}

	public VariableType getMetadata() {
		return metadata;
	}

	public ChildTitles getChildTitles() {
		return childTitles;
	}

	public static class ChildTitles {
		private List<TitleType> title = new ArrayList<>();

		public List<TitleType> getTitle() {
			return title;
		}
	}
}
