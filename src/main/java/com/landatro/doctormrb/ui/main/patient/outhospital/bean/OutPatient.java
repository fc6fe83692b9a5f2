/*
 * Serializable holder for one page of results: the list of Content entries plus paging data.
 * pageCount is an int, but currentPage and totalCount are kept as strings, so callers must parse
 * them before doing arithmetic. Values arrive through the four-argument constructor or through
 * setters after the empty constructor, and toString includes the whole content list.
 */
package com.landatro.doctormrb.ui.main.patient.outhospital.bean;

import java.io.Serializable;
import java.util.List;

public class OutPatient implements Serializable {

    private int pageCount;
    private String currentPage;
    private String totalCount;
    /**
     * Stored as given. It stays null when the object is built with the empty constructor and never
     * set, so getContent can return null.
     */
    private List<Content> content;

    public List<Content> getContent() {
        return content;
    }

    public String getCurrentPage() {
        return currentPage;
    }

    public int getPageCount() {
        return pageCount;
    }

    public String getTotalCount() {
        return totalCount;
    }

    public void setContent(List<Content> content) {
        this.content = content;
    }

    public void setCurrentPage(String currentPage) {
        this.currentPage = currentPage;
    }

    public void setPageCount(int pageCount) {
        this.pageCount = pageCount;
    }

    public void setTotalCount(String totalCount) {
        this.totalCount = totalCount;
    }

    @Override
    public String toString() {
        return "OutPatient{" +
                "pageCount=" + pageCount +
                ", currentPage='" + currentPage + '\'' +
                ", totalCount='" + totalCount + '\'' +
                ", content=" + content +
                '}';
    }

    public OutPatient(int pageCount, String currentPage, String totalCount, List<Content> content) {
        this.pageCount = pageCount;
        this.currentPage = currentPage;
        this.totalCount = totalCount;
        this.content = content;
    }

    public OutPatient() {
    }
}
