/*
 * Converts a one-asset old metadata against the sample spec in stubs/cms and checks the result
 * asset by asset. The expected paths, counts and values all depend on that sample file.
 */
package com.sysavio.content.contentclass;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.sysavio.content.contentclass.entities.ContentClassAsset;
import com.sysavio.content.contentclass.entities.ContentClassField;
import com.sysavio.content.contentclass.entities.ContentClassMetadata;
import com.sysavio.content.contentclass.util.SpecUtil;

import org.junit.Test;

public class ContentClassBuilderTest {
	private static ContentClassMetadata convert(ContentClassAsset oldAsset) throws Exception {
		ContentClassMetadata oldMeta = new ContentClassMetadata();
		oldMeta.addAsset(oldAsset);
		return new ContentClassBuilder(SpecUtil.loadSpecification("stubs/cms/definition.xml")).convertMetadata(oldMeta);
	}

	@Test
	public void buildsAssetsAlongTitleTree() throws Exception {
		ContentClassAsset oldBook = new ContentClassAsset("Book");
		oldBook.setMax(5);
		ContentClassField oldId = new ContentClassField("/Fields/@id");
		oldBook.addField(oldId);

		ContentClassMetadata newMeta = convert(oldBook);

		// The old metadata held only Book, so the other two assets come from the spec's title
		// tree.
		assertEquals(3, newMeta.getAssets().size());
		ContentClassAsset book = newMeta.getAsset("Book");
		assertEquals(5, book.getMax());
		// assertSame checks that the converted Book holds the very same field object, now filed
		// under /Fields/@assetId.
		assertSame(oldId, book.getField("/Fields/@assetId"));
		assertNotNull(book.getField("/Fields/Author/FullName"));
		assertNotNull(book.getField("/Fields/Publisher/City"));
		// Only one of these nine fields came from the old asset, so the rest come from the spec.
		assertEquals(9, book.getFields().size());
	}

	@Test
	public void disabledAndMissingOldAssets() throws Exception {
		ContentClassAsset oldBook = new ContentClassAsset("Book");
		oldBook.setDisabled(true);
		oldBook.setBatchMax(3);
		oldBook.addField(new ContentClassField("/Fields/Genre"));

		ContentClassMetadata newMeta = convert(oldBook);

		ContentClassAsset book = newMeta.getAsset("Book");
		assertTrue(book.isDisabled());
		assertEquals(3, book.getBatchMax());
		// With the old Book disabled, the converted Book ends up with no fields at all, not even
		// the /Fields/Genre it carried.
		assertTrue(book.getFields().isEmpty());
		ContentClassAsset appendix = newMeta.getAsset("Book/Appendix");
		// Appendix, which the old metadata lacks, comes out enabled, and its single field Note
		// comes from the spec.
		assertFalse(appendix.isDisabled());
		assertNotNull(appendix.getField("/Fields/Note"));
		assertEquals(1, appendix.getFields().size());
	}
}
