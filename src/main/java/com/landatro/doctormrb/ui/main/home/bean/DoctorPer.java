/*
 * Plain serializable bean holding the two text codes of the account check; nothing here validates
 * or converts them.
 */
package com.landatro.doctormrb.ui.main.home.bean;

import java.io.Serializable;

/**
 * 医生服务权限
 *
 * Account check of a doctor for a consult service: code "0".."5" tells the account state, type
 * "1".."3" the kind of consult the doctor may open.
 */
public class DoctorPer implements Serializable {

    /**
     * Stored as text, so callers compare against strings such as "0", not numbers.
     */
    private String code;
    private String type;

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }
}
