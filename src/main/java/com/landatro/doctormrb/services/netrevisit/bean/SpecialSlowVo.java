/*
 * Serializable bean with plain accessors only. A new instance has selected false, so a freshly
 * built choice starts unticked.
 */
package com.landatro.doctormrb.services.netrevisit.bean;

import java.io.Serializable;

/**
 * One chronic-disease ("慢性病") choice of FurthConsultOrderMsgVo.specialSlowList. id and name come
 * from the server; selected is only the dialog's tick and is not sent back.
 */
public class SpecialSlowVo implements Serializable {

    private String id;
    private String name;
    /**
     * Toggled by the dialog; setters store values as given without checks.
     */
    private boolean selected;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }
}
