package com.sysavio.content.contentclass.entities;

/**
 * A content-class field, known by its field path ("/Fields/@id").
 */
public class ContentClassField {
	private String path;

	public ContentClassField(String path) {
		this.path = path;
	}

	public String getPath() {
		return path;
	}

	public void setPath(String path) {
		this.path = path;
	}
}
