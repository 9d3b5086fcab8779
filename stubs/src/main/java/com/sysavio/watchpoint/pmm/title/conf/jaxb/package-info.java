/**
 * Stand-in for the title-configuration model's XML classes, bound by JAXB field by field.
 */
@XmlAccessorType(XmlAccessType.FIELD)
package com.sysavio.watchpoint.pmm.title.conf.jaxb;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
