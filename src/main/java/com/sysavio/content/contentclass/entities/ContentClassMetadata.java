/*
 * Keeps assets in a LinkedHashMap keyed by asset path, so getAssets returns them in the order they
 * were added. A second asset with the same path replaces the first and keeps its position.
 */
package com.sysavio.content.contentclass.entities;

import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * A content class's metadata: its assets, kept by asset path.
 */
public class ContentClassMetadata {
	private Map<String, ContentClassAsset> assets = new LinkedHashMap<>();

	public ContentClassAsset getAsset(String path) {
		return assets.get(path);
	}

	public void addAsset(ContentClassAsset asset) {
		assets.put(asset.getPath(), asset);
	}

	public Collection<ContentClassAsset> getAssets() {
		return assets.values();
	}
}
