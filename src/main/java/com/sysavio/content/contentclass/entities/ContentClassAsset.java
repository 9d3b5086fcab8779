/*
 * Holds one asset's settings as plain mutable values and its fields in a LinkedHashMap keyed by
 * field path, so getFields returns them in the order they were added. The ints start at 0 and the
 * flags at false until a setter runs, and getField gives null for an unknown path.
 */
package com.sysavio.content.contentclass.entities;

import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * A content-class asset at a title path: its settings and its fields, kept by field path.
 */
public class ContentClassAsset {
	private String path;
	private boolean disabled;
	private int min;
	private int max;
	private int batchMin;
	private int batchMax;
	private boolean hideFileView;
	private boolean requiresFile;
	private Map<String, ContentClassField> fields = new LinkedHashMap<>();

	public ContentClassAsset(String path) {
		this.path = path;
	}

	public String getPath() {
		return path;
	}

	public boolean isDisabled() {
		return disabled;
	}

	public void setDisabled(boolean disabled) {
		this.disabled = disabled;
	}

	public int getMin() {
		return min;
	}

	public void setMin(int min) {
		this.min = min;
	}

	public int getMax() {
		return max;
	}

	public void setMax(int max) {
		this.max = max;
	}

	public int getBatchMin() {
		return batchMin;
	}

	public void setBatchMin(int batchMin) {
		this.batchMin = batchMin;
	}

	public int getBatchMax() {
		return batchMax;
	}

	public void setBatchMax(int batchMax) {
		this.batchMax = batchMax;
	}

	public boolean isHideFileView() {
		return hideFileView;
	}

	public void setHideFileView(boolean hideFileView) {
		this.hideFileView = hideFileView;
	}

	public boolean isRequiresFile() {
		return requiresFile;
	}

	public void setRequiresFile(boolean requiresFile) {
		this.requiresFile = requiresFile;
	}

	public ContentClassField getField(String path) {
		return fields.get(path);
	}

	public void addField(ContentClassField field) {
		// The key is the field's path at the moment it is added. A later setPath on the field
		// leaves it filed under the old key. Adding a second field with the same path replaces the
		// first but keeps the first one's position.
		fields.put(field.getPath(), field);
	}

	public Collection<ContentClassField> getFields() {
		// This is a live view of the map's values, so removing through it also removes the field
		// from the asset.
		return fields.values();
	}
}
