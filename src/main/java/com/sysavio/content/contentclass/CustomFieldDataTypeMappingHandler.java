/*
 * Builds a key-to-type map from the new spec. process flattens the spec once and keeps only fields
 * that are simple and flagged custom, and getDataTypeMap stays empty until process has run.
 */
package com.sysavio.content.contentclass;

import com.sysavio.content.contentclass.spec.FlatSpecBuilder;
import com.sysavio.watchpoint.pmm.title.conf.jaxb.SimpleVariableType;
import com.sysavio.watchpoint.pmm.title.conf.jaxb.Specification;
import com.sysavio.watchpoint.pmm.title.conf.jaxb.VariableType;

import java.util.Map;
import java.util.TreeMap;

/**
 * Maps each custom simple field of the merged spec, by title path + field path, to its data type.
 */
public class CustomFieldDataTypeMappingHandler {
	private Specification newSpec;
	/**
	 * A TreeMap returns keys in string order, so Book/Fields/Author/Born comes before
	 * Book/Fields/Rating.
	 */
	private Map<String, String> dataTypeMap = new TreeMap<>();

	public CustomFieldDataTypeMappingHandler(Specification newSpec) {
		this.newSpec = newSpec;
	}

	public void process() {
		for (Map.Entry<String, VariableType> field : new FlatSpecBuilder(newSpec).build().getFields().entrySet()) {
			// A complex custom field such as Book/Fields/Publisher is skipped, but its simple
			// child Book/Fields/Publisher/City is kept.
			if (field.getValue() instanceof SimpleVariableType && field.getValue().isCustom()) {
				dataTypeMap.put(field.getKey(), field.getValue().getType());
			}
		}
	}

	public Map<String, String> getDataTypeMap() {
		return dataTypeMap;
	}
}
