package com.sysavio.content.contentclass;

import com.sysavio.content.contentclass.spec.FlatSpec;
import com.sysavio.content.contentclass.spec.FlatSpecBuilder;
import com.sysavio.watchpoint.pmm.title.conf.jaxb.Specification;
import com.sysavio.watchpoint.pmm.title.conf.jaxb.TitleType;

import java.util.Map;

/**
 * Copies the old titles' attributes onto the new spec's titles of the same path; an old value
 * overrides the template's.
 */
public class SpecAttributeHandler {
	private FlatSpec oldFlatSpec;
	private Specification newSpec;

	public SpecAttributeHandler(FlatSpec oldFlatSpec, Specification newSpec) {
		this.oldFlatSpec = oldFlatSpec;
		this.newSpec = newSpec;
	}

	public void run() {
		for (Map.Entry<String, TitleType> newTitle : new FlatSpecBuilder(newSpec).build().getTitles().entrySet()) {
			TitleType oldTitle = oldFlatSpec.getTitles().get(newTitle.getKey());
			if (oldTitle != null) {
				newTitle.getValue().getOtherAttributes().putAll(oldTitle.getOtherAttributes());
			}
		}
	}
}
