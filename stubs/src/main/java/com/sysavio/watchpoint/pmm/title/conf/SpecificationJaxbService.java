package com.sysavio.watchpoint.pmm.title.conf;

import com.sysavio.watchpoint.pmm.title.conf.jaxb.Specification;

import java.io.File;
import java.net.URL;

import javax.xml.bind.JAXBContext;
import javax.xml.bind.Marshaller;

/**
 * Stand-in for the title-configuration model's XML service: reads and writes a spec through JAXB.
 */
public class SpecificationJaxbService {
	private final JAXBContext context;

	public SpecificationJaxbService() throws Exception {
		context = JAXBContext.newInstance(Specification.class);
	}

	public Specification unmarshal(URL url) throws Exception {
		return (Specification) context.createUnmarshaller().unmarshal(url);
	}

	public void marshal(Specification spec, String path) throws Exception {
		Marshaller marshaller = context.createMarshaller();
		marshaller.setProperty(Marshaller.JAXB_FORMATTED_OUTPUT, Boolean.TRUE);
		marshaller.marshal(spec, new File(path));
	}
}
