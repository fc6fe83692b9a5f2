/*
 * Serializable bean filled from the inpatient search response. Callers must null-check getList
 * before iterating over it.
 */
package com.landatro.doctormrb.rongcloud.searchpatient.bean;

import java.io.Serializable;
import java.util.List;

/**
 * One page of the inpatient search. Only the patients of the page are read.
 */
public class PageInfoOfHospitalInfoVo implements Serializable {

    /**
     * Patients on this page. Null if the response carried no list.
     */
    private List<PatVisitVo> list;

    public List<PatVisitVo> getList() {
        return list;
    }

    public void setList(List<PatVisitVo> list) {
        this.list = list;
    }
}
