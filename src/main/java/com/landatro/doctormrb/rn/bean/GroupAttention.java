/*
 * Serializable holder for a group id and a group order value, both kept as strings with plain
 * getters and setters and no checks; unset fields stay null.
 */
package com.landatro.doctormrb.rn.bean;

import java.io.Serializable;

public class GroupAttention implements Serializable {

    private String groupId;
    private String groupOrder;


    public String getGroupId() {
        return groupId;
    }

    public String getGroupOrder() {
        return groupOrder;
    }


    public void setGroupId(String groupId) {
        this.groupId = groupId;
    }

    public void setGroupOrder(String groupOrder) {
        this.groupOrder = groupOrder;
    }
}
