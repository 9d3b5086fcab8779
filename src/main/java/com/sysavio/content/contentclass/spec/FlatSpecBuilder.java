/*
 * Flattens a spec in one recursive pre-order walk. addTitle records a title, then its fields
 * through addFields, then its child titles, and addFields recurses into each field's children.
 * Both maps therefore follow the tree order, and each call to build starts a fresh FlatSpec.
 */
package com.sysavio.content.contentclass.spec;

import com.sysavio.watchpoint.pmm.title.conf.jaxb.SimpleVariableType;
import com.sysavio.watchpoint.pmm.title.conf.jaxb.Specification;
import com.sysavio.watchpoint.pmm.title.conf.jaxb.TitleType;
import com.sysavio.watchpoint.pmm.title.conf.jaxb.VariableType;

import java.util.List;

/**
 * Walks a spec's title tree once into a {@link FlatSpec}, with the path rules of ContentClassBuilder.
 */
public class FlatSpecBuilder {
	private Specification spec;
	private FlatSpec flatSpec;

	public FlatSpecBuilder(Specification spec) {
		this.spec = spec;
	}

	public FlatSpec build() {
		this.flatSpec = new FlatSpec();
		addTitle(spec.getTitle(), null);
		return flatSpec;
	}

	private void addTitle(TitleType titleType, String parentXPath) {
		// The root has no parent, so its path is just its name, and a child Chapter under Book
		// becomes Book/Chapter.
		String xpath = parentXPath == null ? titleType.getName() : parentXPath + "/" + titleType.getName();
		flatSpec.getTitles().put(xpath, titleType);
		addFields(titleType.getMetadata().getVariable(), xpath + "/Fields");

		// A title without a childTitles element ends its branch here.
		if (titleType.getChildTitles() == null) {
			return;
		}
		for (TitleType childTitleType : titleType.getChildTitles().getTitle()) {
			addTitle(childTitleType, xpath);
		}
	}

	private void addFields(List<VariableType> variables, String parentXPath) {
		for (VariableType variableType : variables) {
			boolean attr = variableType instanceof SimpleVariableType && ((SimpleVariableType) variableType).isAttribute();
			// An attribute field gets an @ before its name, so id under Book gives
			// Book/Fields/@id, while the element Name under Author gives Book/Fields/Author/Name.
			String xpath = parentXPath + "/" + (attr ? "@" : "") + variableType.getName();
			flatSpec.getFields().put(xpath, variableType);
			addFields(variableType.getVariable(), xpath);
		}
	}
}
