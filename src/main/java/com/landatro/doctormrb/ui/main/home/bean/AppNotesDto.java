/*
 * Carries one announcement as four strings (id, title, body and sort key), filled either by
 * setters after the empty constructor or all at once by the four-argument constructor. No field is
 * checked or defaulted, so any of them may be null.
 */
package com.landatro.doctormrb.ui.main.home.bean;

import java.io.Serializable;

/**
 * 公告详情类
 */
public class AppNotesDto implements Serializable {
    private String noticeId;//公告编号
    private String title;//公告标题
    private String content;//公告内容
    /**
     * The sort key is a string, so ranking "10" after "9" needs a numeric parse rather than a
     * plain string comparison.
     */
    private String sort;//公告排序

    public AppNotesDto() {
    }

    public String getContent() {
        return content;
    }

    public String getNoticeId() {
        return noticeId;
    }

    public String getSort() {
        return sort;
    }

    public String getTitle() {
        return title;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setNoticeId(String noticeId) {
        this.noticeId = noticeId;
    }

    public void setSort(String sort) {
        this.sort = sort;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    @Override
    public String toString() {
        // The body is printed in full, so a long announcement makes this output just as long.
        return "AppNotesDto{" +
                "noticeId='" + noticeId + '\'' +
                ", title='" + title + '\'' +
                ", content='" + content + '\'' +
                ", sort='" + sort + '\'' +
                '}';
    }

    public AppNotesDto(String noticeId, String title, String content, String sort) {
        this.noticeId = noticeId;
        this.title = title;
        this.content = content;
        this.sort = sort;
    }
}
