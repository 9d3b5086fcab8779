/*
 * Rebuilds content-class metadata to match a title specification: each title in the spec's tree
 * becomes a new asset keyed by its slash-joined title path, and each of its variables becomes a
 * field. When the old metadata has an asset with the same path, its settings and field objects are
 * carried over. convertMetadata starts a depth-first walk. processTitle stores the old and new
 * asset of the title being visited, and processField reads them, so fields always go to the asset
 * visited most recently.
 */
package com.sysavio.content.contentclass;

import com.sysavio.content.contentclass.entities.ContentClassAsset;
import com.sysavio.content.contentclass.entities.ContentClassField;
import com.sysavio.content.contentclass.entities.ContentClassMetadata;
import com.sysavio.content.contentclass.util.XPathTranslator;
import com.sysavio.watchpoint.pmm.title.conf.jaxb.SimpleVariableType;
import com.sysavio.watchpoint.pmm.title.conf.jaxb.Specification;
import com.sysavio.watchpoint.pmm.title.conf.jaxb.TitleType;
import com.sysavio.watchpoint.pmm.title.conf.jaxb.VariableType;

import java.util.List;

public class ContentClassBuilder {
	private Specification spec;
	private ContentClassMetadata ccMeta;
	private ContentClassAsset currentCCAsset;
	private ContentClassMetadata newCCMeta;
	private ContentClassAsset currentNewCCAsset;

	public ContentClassBuilder(Specification spec) throws Exception {
		this.spec = spec;
		
		// The translator is initialised once here, before any convertMetadata call uses old2new on
		// field paths.
		XPathTranslator.instance().init();
	}

	public ContentClassMetadata convertMetadata(ContentClassMetadata ccMeta) throws Exception {
		this.ccMeta = ccMeta;
		// A fresh result is made on each call; the old metadata is only read, except that reused
		// field objects get their path rewritten.
		this.newCCMeta = new ContentClassMetadata();

		TitleType rootTitleType = spec.getTitle();
		walkTitleTree(rootTitleType, null);

		return newCCMeta;
	}

	private void walkTitleTree(TitleType titleType, String parentXPath) {
		String name = titleType.getName();
		// The root gets its bare name; a child named "Episode" under "Series" gets
		// "Series/Episode", the key used to look up the old asset.
		String xpath = parentXPath == null ? name : parentXPath + "/" + name;
		
		processTitle(titleType, xpath);
		
		if (titleType.getChildTitles() == null) {
			return;
		}

		List<TitleType> childTitles = titleType.getChildTitles().getTitle();
		for (TitleType childTitleType : childTitles) {
			walkTitleTree(childTitleType, xpath);
		}
	}

	private void processTitle(TitleType titleType, String xpath) {
		this.currentCCAsset = ccMeta.getAsset(xpath);

		this.currentNewCCAsset = new ContentClassAsset(xpath);
		newCCMeta.addAsset(currentNewCCAsset);

		if (currentCCAsset != null) {
			currentNewCCAsset.setDisabled(currentCCAsset.isDisabled());
			currentNewCCAsset.setMin(currentCCAsset.getMin());
			currentNewCCAsset.setMax(currentCCAsset.getMax());
			currentNewCCAsset.setBatchMin(currentCCAsset.getBatchMin());
			currentNewCCAsset.setBatchMax(currentCCAsset.getBatchMax());
			currentNewCCAsset.setHideFileView(currentCCAsset.isHideFileView());
			currentNewCCAsset.setRequiresFile(currentCCAsset.isRequiresFile());
			
			// A disabled asset keeps its copied settings but gets no fields.
			if (currentCCAsset.isDisabled()) {
				return;
			}
		}

		List<VariableType> variables = titleType.getMetadata().getVariable();
		String fieldsXPath = "/Fields";

		// Field paths restart at "/Fields" for every title, so they are relative to the asset and
		// not to the title path.
		walkVariableTree(variables, fieldsXPath);
	}

	private void walkVariableTree(List<VariableType> variables, String parentXPath) {
		for (VariableType variableType : variables) {
			String name = variableType.getName();
			String xpath = parentXPath + "/"; 
			
			if (variableType instanceof SimpleVariableType) {
				boolean attr = ((SimpleVariableType) variableType).isAttribute();
				// For variable "id" this gives "/Fields/@id" if it is an attribute, else
				// "/Fields/id".
				String simpleFieldXPath = attr ? xpath + "@" + name : xpath + name;
				processField(simpleFieldXPath);
			} else {
				String complexFieldXPath = xpath + name;
				processField(complexFieldXPath); // complex type fields are registered as fields too
				List<VariableType> childVariables = variableType.getVariable();
				if (childVariables != null && !childVariables.isEmpty()) {
					// Children extend the parent's path, e.g. "/Fields/Credits/Name"; a complex
					// variable with no children stays a single field.
					walkVariableTree(childVariables, complexFieldXPath);
				}
			}
		}

	}

	private void processField(String xpath) {
		// The lookup uses the untranslated path, while both branches store the translated one; a
		// matching old field object is moved over with its other settings intact.
		ContentClassField oldCCField = (currentCCAsset == null ? null : currentCCAsset.getField(xpath));
		if (oldCCField != null) {
			xpath = XPathTranslator.instance().old2new(xpath);
			oldCCField.setPath(xpath);
			currentNewCCAsset.addField(oldCCField);
		} else {
			xpath = XPathTranslator.instance().old2new(xpath);
			ContentClassField field = new ContentClassField(xpath);
			currentNewCCAsset.addField(field);
		}
	}
}
