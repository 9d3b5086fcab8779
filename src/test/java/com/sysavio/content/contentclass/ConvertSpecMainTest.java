/*
 * Runs ConvertSpecMain once for the whole class on the stubs/cms sample definition and properties,
 * writing into a temporary out folder. It then reloads the written definition.xml and checks the
 * merged spec, the custom-field type file and the properties file. convertSample stores the
 * reloaded providers and a flattened spec in static fields that the tests read, so every test
 * depends on that single run and on the sample files' contents.
 */
package com.sysavio.content.contentclass;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.sysavio.content.contentclass.spec.FlatSpec;
import com.sysavio.content.contentclass.spec.FlatSpecBuilder;
import com.sysavio.content.contentclass.util.SpecUtil;
import com.sysavio.watchpoint.pmm.title.conf.jaxb.AutofillProviderType;
import com.sysavio.watchpoint.pmm.title.conf.jaxb.Specification;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.PrintStream;
import java.io.StringReader;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.List;
import java.util.Properties;

import javax.xml.namespace.QName;

import org.junit.BeforeClass;
import org.junit.ClassRule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class ConvertSpecMainTest {
	/**
	 * As a class rule, the folder exists before convertSample runs and is deleted after the last
	 * test.
	 */
	@ClassRule
	public static TemporaryFolder tmp = new TemporaryFolder();

	private static File out;
	private static List<AutofillProviderType> providers;
	private static FlatSpec flatSpec;

	@BeforeClass
	public static void convertSample() throws Exception {
		out = tmp.newFolder("out");
		// The arguments are the old spec, the old properties and the output folder, in that order.
		ConvertSpecMain.main(new String[] { "stubs/cms/definition.xml", "stubs/cms/ecmf.properties", out.getPath() });
		Specification spec = SpecUtil.loadSpecification(new File(out, "definition.xml").getPath());
		providers = spec.getAutofillProviders().getProvider();
		flatSpec = new FlatSpecBuilder(spec).build();
	}

	@Test
	public void writesMergedSpec() {
		assertEquals("blue", flatSpec.getTitles().get("Book").getOtherAttributes().get(new QName("color")));
		assertTrue(flatSpec.getFields().get("Book/Fields/Rating").isCustom());
		assertEquals(Arrays.asList("Poetry", "Drama"), flatSpec.getFields().get("Book/Fields/Genre").getOption());
		assertEquals("com.example.cms.LookupProvider", providers.get(1).getJavaClass());
	}

	@Test
	public void writesCustomFieldDataTypes() throws Exception {
		// Each line reads "path, type", and the lines follow sorted key order. The complex field
		// Publisher is absent even though it is custom.
		assertEquals(Arrays.asList("Book/Fields/Author/Born, date", "Book/Fields/Publisher/City, string", "Book/Fields/Rating, integer"),
				Files.readAllLines(new File(out, "cfDataTypeMapping.dat").toPath()));
	}

	@Test
	public void writesOldPropertiesOverDefaults() throws Exception {
		List<String> lines = Files.readAllLines(new File(out, "ecmf.properties").toPath());
		assertTrue(lines.containsAll(Arrays.asList("ecmf.page.size=100", "ecmf.autofill.enabled=true", "ecmf.legacy.theme=classic")));
		Properties written = new Properties();
		written.load(new StringReader(String.join("\n", lines)));
		// Properties.load turns a single backslash before e into nothing, so this value only comes
		// through if the file stores the backslash escaped.
		assertEquals("C:\\exports", written.getProperty("ecmf.export.dir"));
	}

	@Test
	public void mergeRules() {
		// Old title attributes override the template's; titles only the old spec has are left out.
		assertEquals("old-book.png", flatSpec.getTitles().get("Book").getOtherAttributes().get(new QName("icon")));
		// Only two titles remain, in tree order, so a title that only the old spec had is gone.
		assertEquals("[Book, Book/Chapter]", flatSpec.getTitles().keySet().toString());
		// Fields are matched level by level; an added field is marked custom with its children.
		assertFalse(flatSpec.getFields().get("Book/Fields/Author").isCustom());
		// Author matched by name and stays unmarked, while Born, added under it, is custom.
		// Publisher came over whole.
		assertTrue(flatSpec.getFields().get("Book/Fields/Author/Born").isCustom());
		assertTrue(flatSpec.getFields().get("Book/Fields/Publisher").isCustom());
		// An old field without options leaves the template's options.
		assertEquals(Arrays.asList("en"), flatSpec.getFields().get("Book/Fields/Language").getOption());
		// An old provider replaces the template's provider of the same name.
		assertEquals("com.example.cms.OldIsbnProvider", providers.get(0).getJavaClass());
	}

	@Test
	public void printsHelpInsteadOfConverting() throws Exception {
		PrintStream stdout = System.out;
		ByteArrayOutputStream printed = new ByteArrayOutputStream();
		System.setOut(new PrintStream(printed));
		ConvertSpecMain.main(new String[] { "--help" });
		ConvertSpecMain.main(new String[] { "a", "b", "c", "d" });
		System.setOut(stdout);
		// Each run prints one usage text, first for --help and then for four arguments. Splitting
		// on "Usage:" gives one more piece than there are occurrences, so two texts give three
		// pieces, and three minus one is two.
		assertEquals(2, printed.toString().split("Usage:").length - 1);
	}
}
