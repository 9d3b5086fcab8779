package com.sysavio.content.contentclass.option;

import com.sysavio.content.contentclass.spec.FlatSpec;
import com.sysavio.content.contentclass.spec.FlatSpecBuilder;
import com.sysavio.watchpoint.pmm.title.conf.UISpecification;
import com.sysavio.watchpoint.pmm.title.conf.jaxb.Specification;
import com.sysavio.watchpoint.pmm.title.conf.jaxb.VariableType;

import java.util.Map;

/**
 * Gives the new spec's fields the options of the old field at the same path, where it has any.
 */
public class OptionsMerger {
	public void merge(UISpecification oldUISpec, Specification newSpec) {
		FlatSpec oldFlatSpec = new FlatSpecBuilder(oldUISpec.getSpecification()).build();
		for (Map.Entry<String, VariableType> newField : new FlatSpecBuilder(newSpec).build().getFields().entrySet()) {
			VariableType oldField = oldFlatSpec.getFields().get(newField.getKey());
			if (oldField != null && !oldField.getOption().isEmpty()) {
				newField.getValue().getOption().clear();
				newField.getValue().getOption().addAll(oldField.getOption());
			}
		}
	}
}
