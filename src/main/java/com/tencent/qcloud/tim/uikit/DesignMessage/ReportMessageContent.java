/*
 * Holds four string fields describing a report, each read and written through a plain getter and
 * setter pair with no checks or conversion.
 */
package com.tencent.qcloud.tim.uikit.DesignMessage;

public class ReportMessageContent {

    /**
     * Every field starts as null and stays null until its setter is called; setters accept null
     * and empty strings alike.
     */
    private String extraParam;
    private String reportClass;
    private String reportName;
    private String reportType;

    public String getExtraParam() {
        return extraParam;
    }

    public String getReportClass() {
        return reportClass;
    }

    public String getReportName() {
        return reportName;
    }

    public String getReportType() {
        return reportType;
    }

    public void setExtraParam(String extraParam) {
        this.extraParam = extraParam;
    }

    public void setReportClass(String reportClass) {
        this.reportClass = reportClass;
    }

    public void setReportName(String reportName) {
        this.reportName = reportName;
    }

    public void setReportType(String reportType) {
        this.reportType = reportType;
    }
}
