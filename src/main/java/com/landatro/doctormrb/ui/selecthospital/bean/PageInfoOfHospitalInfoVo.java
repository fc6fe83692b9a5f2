/*
 * Serializable page bean from the hospital-list query: the setters store the page count and the
 * hospitals as given, and the getters return them uncopied.
 */
package com.landatro.doctormrb.ui.selecthospital.bean;

import java.io.Serializable;
import java.util.List;

/**
 * One page of the hospital list (queryhospitalinfoconfpage): the hospitals on the page and the
 * number of pages.
 */
public class PageInfoOfHospitalInfoVo implements Serializable {

    private int pages;
    /**
     * Stays null when nothing sets it, so callers should check before using it.
     */
    private List<HospitalInfoVo> list;

    public int getPages() {
        return pages;
    }

    public void setPages(int pages) {
        this.pages = pages;
    }

    public List<HospitalInfoVo> getList() {
        return list;
    }

    public void setList(List<HospitalInfoVo> list) {
        this.list = list;
    }
}
