/*
 * Serializable value object pairing a code and a name with a list of related entries. It is filled
 * either by the no-arg constructor plus setters, or all at once by the three-argument constructor.
 */
package com.landatro.doctormrb.chat.bean;

import java.io.Serializable;
import java.util.List;

public class QueryHaind implements Serializable {

    public QueryHaind() {
    }

    private String diseCodg;
    private String diseName;
    /**
     * Untyped list kept by reference: the constructor and setter store the caller's list and the
     * getter returns it, so edits made on either side show on both.
     */
    private List<Object> insHainDiseInfoVoList;

    public String getDiseCodg() {
        return this.diseCodg;
    }

    public String getDiseName() {
        return this.diseName;
    }

    public List<Object> getInsHainDiseInfoVoList() {
        return this.insHainDiseInfoVoList;
    }

    public void setDiseCodg(String diseCodg) {
        this.diseCodg = diseCodg;
    }

    public void setDiseName(String diseName) {
        this.diseName = diseName;
    }

    public void setInsHainDiseInfoVoList(List<Object> insHainDiseInfoVoList) {
        this.insHainDiseInfoVoList = insHainDiseInfoVoList;
    }

    public QueryHaind(String diseCodg, String diseName, List<Object> insHainDiseInfoVoList) {
        this.diseCodg = diseCodg;
        this.diseName = diseName;
        this.insHainDiseInfoVoList = insHainDiseInfoVoList;
    }
}
