/*
 * Converts an old title specification into a new one and writes the results to an output folder.
 * run fills a freshly loaded new-spec template in place, in a fixed sequence: attributes from a
 * flattened view of the old spec, then custom fields, then field options read from the old spec
 * file as a UI specification, then autofill providers. Only after that is the merged spec written
 * as definition.xml, a data type mapping derived from it written beside it, and the old properties
 * converted into the same folder.
 */
package com.sysavio.content.contentclass;

import com.sysavio.content.contentclass.option.OptionsMerger;
import com.sysavio.content.contentclass.spec.FlatSpec;
import com.sysavio.content.contentclass.spec.FlatSpecBuilder;
import com.sysavio.content.contentclass.util.SpecUtil;
import com.sysavio.watchpoint.pmm.title.conf.SpecificationJaxbService;
import com.sysavio.watchpoint.pmm.title.conf.UISpecification;
import com.sysavio.watchpoint.pmm.title.conf.jaxb.AutofillProviderType;
import com.sysavio.watchpoint.pmm.title.conf.jaxb.Specification;

import java.io.BufferedWriter;
import java.io.File;
import java.io.FileWriter;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

import org.apache.log4j.Logger;

public class SpecConverter {
	private static Logger logger = Logger.getLogger(SpecConverter.class);

	private static final String FILE_NAME_NEW_SPEC = "definition.xml";
	private static final String FILE_NAME_DATATYPE_MAPPING = "cfDataTypeMapping.dat";

	private String oldSpecPath;
	private String oldPropsPath;
	private String newPath;

	private Specification oldSpec;
	private FlatSpec oldFlatSpec;
	private Specification newSpec;

	public SpecConverter(String oldSpecPath, String oldPropsPath, String newPath) {
		this.oldSpecPath = oldSpecPath;
		this.oldPropsPath = oldPropsPath;
		this.newPath = newPath;
		// A null output folder falls back to "./out", so the writers always have a target folder.
		if (newPath == null) {
			this.newPath = "./out";
		}
	}

	public void run() throws Exception {
		this.newSpec = SpecUtil.loadNewSpecificationTemplate();
		this.oldSpec = SpecUtil.loadSpecification(oldSpecPath);
		// The flat view is built once and used only by mergeAttributes.
		this.oldFlatSpec = new FlatSpecBuilder(oldSpec).build();
		mergeAttributes();
		mergeCustomFields();
		mergeOptions();
		mergeAutoFillProviders();

		writeSpec();
		// The mapping is read from newSpec, so it has to run after all merges to reflect the
		// merged fields.
		createCustomFieldDataTypeMapping(newSpec);
		new PropertyConverter().process(oldPropsPath, newPath);
	}

	// Merges old title attributes (old flat spec) to the new spec
	void mergeAttributes() {
		logger.info("Merging attributes...");
		new SpecAttributeHandler(oldFlatSpec, newSpec).run();
		logger.info("Finished merging attributes.");
	}

	void mergeCustomFields() {
		logger.info("Merging custom fields...");
		new CustomFieldHandler(oldSpec, newSpec).mergeCustomFields();
		logger.info("Finished merging custom fields.");
	}

	void mergeOptions() throws Exception {
		logger.info("Merging field options...");
		// The same old spec file is loaded a second time, as a UI specification, to read its field
		// options.
		UISpecification oldUISpec = SpecUtil.loadUISpecification(oldSpecPath);
		new OptionsMerger().merge(oldUISpec, newSpec);
		logger.info("Finished merging field options.");
	}

	private void writeSpec() throws Exception {
		File outPathFile = new File(newPath);
		// The folder is created on demand; createCustomFieldDataTypeMapping repeats this check, so
		// either writer can run first.
		if (!outPathFile.exists()) {
			outPathFile.mkdirs();
		}

		File newSpecFile = new File(outPathFile, FILE_NAME_NEW_SPEC);
		String specOutputFile = newSpecFile.getAbsolutePath();
		logger.info("Writing new spec to " + specOutputFile);
		SpecificationJaxbService jaxbService = new SpecificationJaxbService();
		jaxbService.marshal(newSpec, specOutputFile);
		logger.info("Finished writing new spec.");
	}

	private void mergeAutoFillProviders() {
		if (oldSpec.getAutofillProviders() == null) {
			return;
		}

		List<AutofillProviderType> oldProviders = oldSpec.getAutofillProviders().getProvider();
		if (oldProviders == null || oldProviders.isEmpty()) {
			return;
		}

		// A TreeMap keyed by provider name removes duplicates and sorts the rebuilt list by name.
		Map<String, String> newProviderMap = new TreeMap<>();

		List<AutofillProviderType> newProviders = newSpec.getAutofillProviders().getProvider();

		//fill the map with providers from the new spec
		for (AutofillProviderType apt : newProviders) {
			newProviderMap.put(apt.getName(), apt.getJavaClass());
		}

		//override the map with old providers
		for (AutofillProviderType apt : oldProviders) {
			// Old providers win on a name clash: new {A->x, B->y} and old {B->z, C->w} give A->x,
			// B->z, C->w.
			newProviderMap.put(apt.getName(), apt.getJavaClass());
		}

		// The new spec's provider list is emptied and refilled in place, with new objects that
		// hold only a name and a Java class.
		newProviders.clear();
		for (Map.Entry<String, String> entry : newProviderMap.entrySet()) {
			AutofillProviderType newProvider = new AutofillProviderType();
			newProvider.setName(entry.getKey());
			newProvider.setJavaClass(entry.getValue());
			newProviders.add(newProvider);
		}
	}

	void createCustomFieldDataTypeMapping(Specification newSpec) throws Exception {
		logger.info("Creating custom field data type mapping...");
		CustomFieldDataTypeMappingHandler customFieldDataTypeMappingHandler = new CustomFieldDataTypeMappingHandler(newSpec);
		customFieldDataTypeMappingHandler.process();
		Map<String, String> dataMap = customFieldDataTypeMappingHandler.getDataTypeMap();

		File outPathFile = new File(newPath);
		if (!outPathFile.exists()) {
			outPathFile.mkdirs();
		}

		File mappingDataFile = new File(outPathFile, FILE_NAME_DATATYPE_MAPPING);
		String mappingFilePath = mappingDataFile.getAbsolutePath();
		logger.info("Writing custom field data type mapping to " + mappingFilePath);

		// FileWriter writes with the platform default encoding.
		BufferedWriter bw = new BufferedWriter(new FileWriter(mappingFilePath));

		for (Map.Entry<String, String> dataEntry : dataMap.entrySet()) {
			// Each entry becomes one line such as "key, value", in the map's iteration order.
			String line = dataEntry.getKey() + ", " + dataEntry.getValue();
			bw.write(line);
			bw.newLine();
		}

		bw.close();
		logger.info("Finished creating custom field data type mapping");
	}
}
