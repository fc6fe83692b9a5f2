/*
 * Serializable bean for a consult's message history, pairing a list of history messages with a
 * value named second.
 */
package com.landatro.doctormrb.rongcloud.bean;

import java.io.Serializable;
import java.util.List;

public class ConsultHistoryNew implements Serializable {
    /**
     * This value is held as text, not as a number.
     */
    private String second;
    private List<HistoryMessage> rongcloudMessageHistoryVo;

    /**
     * The accessor pair is named in the plural while the field is singular, and both read and
     * write the same list.
     */
    public List<HistoryMessage> getRongcloudMessageHistoryVos() {
        return rongcloudMessageHistoryVo;
    }

    public String getSecond() {
        return second;
    }

    public void setRongcloudMessageHistoryVos(List<HistoryMessage> rongcloudMessageHistoryVo) {
        this.rongcloudMessageHistoryVo = rongcloudMessageHistoryVo;
    }

    public void setSecond(String second) {
        this.second = second;
    }

}
