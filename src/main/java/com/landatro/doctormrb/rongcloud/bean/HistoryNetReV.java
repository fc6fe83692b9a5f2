/*
 * Bundles a list of HistoryMessage records with two String values, replyState and second, in one
 * Serializable holder. The getters hand back the stored references directly.
 */
package com.landatro.doctormrb.rongcloud.bean;

import java.io.Serializable;
import java.util.ArrayList;

public class HistoryNetReV implements Serializable {
    private String replyState;
    /**
     * This list stays null until setRongcloudMessageHistoryVos is called, so readers must check
     * for null before iterating. The getter returns this same list, so changes made through it
     * change this object.
     */
    private ArrayList<HistoryMessage> rongcloudMessageHistoryVos;
    private String second;

    public String getReplyState() {
        return replyState;
    }

    public ArrayList<HistoryMessage> getRongcloudMessageHistoryVos() {
        return rongcloudMessageHistoryVos;
    }

    public String getSecond() {
        return second;
    }

    public void setReplyState(String replyState) {
        this.replyState = replyState;
    }

    public void setRongcloudMessageHistoryVos(ArrayList<HistoryMessage> rongcloudMessageHistoryVos) {
        this.rongcloudMessageHistoryVos = rongcloudMessageHistoryVos;
    }

    public void setSecond(String second) {
        this.second = second;
    }
}
