/*
 * Serializable key and value pair whose getters never return null.
 */
package com.landatro.doctormrb.ui.Register.bean;

import java.io.Serializable;

public class PageConf implements Serializable {
    private String keyWord;
    private String value;

    /**
     * An unset or null field comes back as an empty string. The setters store null as given.
     */
    public String getKeyWord() {
        return keyWord == null ? "" : keyWord;
    }

    public String getValue() {
        return value == null ? "" : value;
    }

    public void setKeyWord(String keyWord) {
        this.keyWord = keyWord;
    }

    public void setValue(String value) {
        this.value = value;
    }
}
