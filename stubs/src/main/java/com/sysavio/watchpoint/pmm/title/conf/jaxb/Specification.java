package com.sysavio.watchpoint.pmm.title.conf.jaxb;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlRootElement;

/**
 * Stand-in for the title-configuration model's root element: the autofill providers and the root
 * title.
 */
@XmlRootElement(name = "specification")
public class Specification {
	private AutofillProviders autofillProviders;
	private TitleType title;

	public AutofillProviders getAutofillProviders() {
		return autofillProviders;
	}

	public TitleType getTitle() {
		return title;
	}

	public static class AutofillProviders {
		private List<AutofillProviderType> provider = new ArrayList<>();

		public List<AutofillProviderType> getProvider() {
			return provider;
		}
	}
}
