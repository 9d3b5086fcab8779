package com.sysavio.watchpoint.pmm.title.conf;

import com.sysavio.watchpoint.pmm.title.conf.jaxb.Specification;

/**
 * Stand-in for the title-configuration model's UI view of a spec, which the converter reads for the
 * fields' options.
 */
public class UISpecification {
	private final Specification specification;

	public UISpecification(Specification specification) {
		this.specification = specification;
	}

	public Specification getSpecification() {
		return specification;
	}
}
