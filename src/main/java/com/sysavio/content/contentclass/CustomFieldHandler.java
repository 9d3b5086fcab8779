package com.sysavio.content.contentclass;

import com.sysavio.content.contentclass.spec.FlatSpec;
import com.sysavio.content.contentclass.spec.FlatSpecBuilder;
import com.sysavio.watchpoint.pmm.title.conf.jaxb.Specification;
import com.sysavio.watchpoint.pmm.title.conf.jaxb.TitleType;
import com.sysavio.watchpoint.pmm.title.conf.jaxb.VariableType;

import java.util.List;
import java.util.Map;

/**
 * Adds the old spec's fields that the new spec lacks to the new spec's titles of the same path,
 * marked custom. Titles that only the old spec has are left out.
 */
public class CustomFieldHandler {
	private Specification oldSpec;
	private Specification newSpec;

	public CustomFieldHandler(Specification oldSpec, Specification newSpec) {
		this.oldSpec = oldSpec;
		this.newSpec = newSpec;
	}

	public void mergeCustomFields() {
		FlatSpec newFlatSpec = new FlatSpecBuilder(newSpec).build();
		for (Map.Entry<String, TitleType> oldTitle : new FlatSpecBuilder(oldSpec).build().getTitles().entrySet()) {
			TitleType newTitle = newFlatSpec.getTitles().get(oldTitle.getKey());
			if (newTitle != null) {
				mergeVariables(oldTitle.getValue().getMetadata().getVariable(), newTitle.getMetadata().getVariable());
			}
		}
	}

	// Fields are matched by name level by level; an old field with no match moves over whole.
	private void mergeVariables(List<VariableType> oldVariables, List<VariableType> newVariables) {
		for (VariableType oldVariable : oldVariables) {
			VariableType newVariable = findByName(newVariables, oldVariable.getName());
			if (newVariable == null) {
				markCustom(oldVariable);
				newVariables.add(oldVariable);
			} else {
				mergeVariables(oldVariable.getVariable(), newVariable.getVariable());
			}
		}
	}

	private VariableType findByName(List<VariableType> variables, String name) {
		for (VariableType variable : variables) {
			if (variable.getName().equals(name)) {
				return variable;
			}
		}
		return null;
	}

	private void markCustom(VariableType variable) {
		variable.setCustom(true);
		for (VariableType child : variable.getVariable()) {
			markCustom(child);
		}
	}
}
