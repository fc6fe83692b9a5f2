/*
 * Serializable holder for a report card's type, class name and report name, all Strings with plain
 * accessors; unset fields stay null.
 */
package com.landatro.doctormrb.services.DesignMessage;

import java.io.Serializable;

/**
 * The JSON content of a report card: report type, class and name.
 */
public class ReportData implements Serializable {

    private String reportType;
    /**
     * className is stored as given; nothing here loads or checks a class by it.
     */
    private String className;
    private String reportName;

    public String getReportType() {
        return reportType;
    }

    public void setReportType(String reportType) {
        this.reportType = reportType;
    }

    public String getClassName() {
        return className;
    }

    public void setClassName(String className) {
        this.className = className;
    }

    public String getReportName() {
        return reportName;
    }

    public void setReportName(String reportName) {
        this.reportName = reportName;
    }
}
