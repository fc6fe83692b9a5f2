/*
 * Serializable page bean filled from the consult list response; list stays null until setList is
 * called, so readers must check it before iterating over the rows.
 */
package com.landatro.doctormrb.chat.bean;

import java.io.Serializable;
import java.util.List;

/**
 * One page of first-visit consult orders: the rows and the total number of pages.
 */
public class InitialConsultInfo implements Serializable {
    private int pages;
    private List<InitialConsultList> list;

    public int getPages() {
        return pages;
    }

    public void setPages(int pages) {
        this.pages = pages;
    }

    public List<InitialConsultList> getList() {
        return list;
    }

    public void setList(List<InitialConsultList> list) {
        this.list = list;
    }
}
