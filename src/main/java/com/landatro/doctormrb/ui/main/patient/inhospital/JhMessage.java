/*
 * Serializable page bean: setters store pages and list as given, and getters return them
 * unchanged, with list returned without a copy.
 */
package com.landatro.doctormrb.ui.main.patient.inhospital;

import java.io.Serializable;
import java.util.List;

/**
 * 在院患者分页
 *
 * One page of in-hospital patients: the page count and the patients of this page.
 */
public class JhMessage implements Serializable {

    private int pages;
    /**
     * Null until set or parsed; callers must check it before iterating.
     */
    private List<PatientInfo> list;

    public int getPages() {
        return pages;
    }

    public void setPages(int pages) {
        this.pages = pages;
    }

    public List<PatientInfo> getList() {
        return list;
    }

    public void setList(List<PatientInfo> list) {
        this.list = list;
    }
}
