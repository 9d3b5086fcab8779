package com.sysavio.content.contentclass.spec;

import com.sysavio.watchpoint.pmm.title.conf.jaxb.TitleType;
import com.sysavio.watchpoint.pmm.title.conf.jaxb.VariableType;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * A spec's titles keyed by title path ("Book/Chapter") and its fields keyed by title path + field
 * path ("Book/Fields/Author/Name"), in the order of the spec's tree.
 */
public class FlatSpec {
	private final Map<String, TitleType> titles = new LinkedHashMap<>();
	private final Map<String, VariableType> fields = new LinkedHashMap<>();

	public Map<String, TitleType> getTitles() {
		return titles;
	}

	public Map<String, VariableType> getFields() {
		return fields;
	}
}
