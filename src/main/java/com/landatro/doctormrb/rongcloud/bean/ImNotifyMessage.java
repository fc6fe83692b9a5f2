/*
 * Pairs an operator nickname with a target group name in a small, mutable, Serializable holder
 * whose toString prints both values in quotes.
 */
package com.landatro.doctormrb.rongcloud.bean;

import java.io.Serializable;

public class ImNotifyMessage implements Serializable{
    private String operatorNickname;
    private String targetGroupName;

    public String getOperatorNickname() {
        return operatorNickname;
    }

    public String getTargetGroupName() {
        return targetGroupName;
    }

    public void setOperatorNickname(String operatorNickname) {
        this.operatorNickname = operatorNickname;
    }

    public void setTargetGroupName(String targetGroupName) {
        this.targetGroupName = targetGroupName;
    }

    @Override
    public String toString() {
        // A null field prints as 'null'. For example, an instance with nothing set yields
        // ImNotifyMessage{operatorNickname='null', targetGroupName='null'}.
        return "ImNotifyMessage{" +
                "operatorNickname='" + operatorNickname + '\'' +
                ", targetGroupName='" + targetGroupName + '\'' +
                '}';
    }
}
