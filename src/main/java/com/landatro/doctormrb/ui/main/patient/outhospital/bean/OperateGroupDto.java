/*
 * Serializable holder pairing a group id with an operate type, both kept as plain strings. It is
 * filled either through the two-argument constructor or through the empty constructor followed by
 * setters, and toString prints both values in quotes.
 */
package com.landatro.doctormrb.ui.main.patient.outhospital.bean;

import java.io.Serializable;

public class OperateGroupDto implements Serializable {

    private String groupId;
    private String operateType;

    public String getGroupId() {
        return groupId;
    }

    public String getOperateType() {
        return operateType;
    }

    public void setGroupId(String groupId) {
        this.groupId = groupId;
    }

    public void setOperateType(String operateType) {
        this.operateType = operateType;
    }

    @Override
    public String toString() {
        return "OperateGroupDto{" +
                "groupId='" + groupId + '\'' +
                ", operateType='" + operateType + '\'' +
                '}';
    }

    public OperateGroupDto(String groupId, String operateType) {
        this.groupId = groupId;
        this.operateType = operateType;
    }

    /**
     * The empty constructor leaves both fields null until the setters run.
     */
    public OperateGroupDto() {
    }
}
