/*
 * Command-line entry point that takes the old spec path, old properties path and output folder
 * from up to three positional arguments, falls back to fixed defaults, and hands them to
 * SpecConverter.
 */
package com.sysavio.content.contentclass;

public class ConvertSpecMain {
	public static void main(String[] args) throws Exception {
		String oldSpecPath = "/opt/sysavio/cms/plugins/content/com.sysavio.metadata.ecmf.ui/resources/definition.xml";
		String oldPropertiesPath = "/opt/sysavio/cms/plugins/content/com.sysavio.metadata.ecmf.ui/resources/ecmf.properties";
		String outpath = "out";

		// Arguments are positional, so the properties path can only be given along with the spec
		// path, and the output folder only with both; no arguments runs with all defaults.
		if (args.length == 1) {
			// Help is recognised only as the sole argument; any other single argument is taken as
			// the spec path.
			if (args[0].equals("--help") || args[0].equals("-help")) {
				printHelp();
				return;
			}
			oldSpecPath = args[0];
		} else if (args.length == 2) {
			oldSpecPath = args[0];
			oldPropertiesPath = args[1];
		} else if (args.length == 3) {
			oldSpecPath = args[0];
			oldPropertiesPath = args[1];
			outpath = args[2];
		} else if (args.length > 3) {
			printHelp();
			return;
		} 

		SpecConverter converter = new SpecConverter(oldSpecPath, oldPropertiesPath, outpath);
		converter.run();
	}

	private static void printHelp() {
		System.out.println("Usage:");
		System.out.println("    ConvertSpecMain [<oldSpecPath>] [<oldPropertiesPath>] [<outputDir>]");
		System.out.println("where");
		System.out.println("    <oldSpecPath> - path to old spec (definition.xml). Parameter is optional.");
		System.out.println("        Default file name is: /opt/sysavio/cms/plugins/content/com.sysavio.metadata.ecmf.ui/resources/definition.xml");
		System.out.println("    <oldPropertiesPath> - path to old properties (ecmf.properties). Parameter is optional.");
		System.out.println("        Default file name is: /opt/sysavio/cms/plugins/content/com.sysavio.metadata.ecmf.ui/resources/ecmf.properties");
		System.out.println("    <outputDir> - output folder, e.g. /home/cms/out. Parameter is optional.");
		System.out.println("        Default value is 'out'");
	}
}
