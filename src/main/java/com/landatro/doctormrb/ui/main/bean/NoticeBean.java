/*
 * Serializable bean read by property name when NoticeDetailHtmlActivity parses its "data" extra,
 * so renaming a property breaks that parse.
 */
package com.landatro.doctormrb.ui.main.bean;

import java.io.Serializable;

/**
 * 通知公告
 *
 * One entry of the hospital notice list: its title, its date text and the address of its detail,
 * which answers a JSON object with the HTML body under "content".
 */
public class NoticeBean implements Serializable {

    private String title;
    private String date;
    /**
     * Requested with GET by NoticeDetailHtmlActivity; when it is null, no request is made and the
     * detail stays blank.
     */
    private String url;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
