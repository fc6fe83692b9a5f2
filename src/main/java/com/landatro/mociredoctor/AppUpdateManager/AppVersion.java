/*
 * Serializable holder for a new version's update data: version, versionCode, title, message,
 * download URL and the force-update flag, all kept as strings. showUpdateDialog reads the title
 * and message, and the confirm callback receives the whole object.
 */
package com.landatro.mociredoctor.AppUpdateManager;

import java.io.Serializable;

public class AppVersion implements Serializable {
    private String version;
    private String versionCode;
    private String updateMsg;
    private String title;
    private String url;
    private String forceUpdate;
    /**
     * Fields start null and are filled through the setters.
     */
    public  AppVersion(){}
    public String getForceUpdate() {
        return forceUpdate;
    }

    public String getTitle() {
        return title;
    }

    public String getUpdateMsg() {
        return updateMsg;
    }

    public String getUrl() {
        return url;
    }

    public String getVersion() {
        return version;
    }

    public String getVersionCode() {
        return versionCode;
    }

    public void setForceUpdate(String forceUpdate) {
        this.forceUpdate = forceUpdate;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setUpdateMsg(String updateMsg) {
        this.updateMsg = updateMsg;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public void setVersion(String version) {
        this.version = version;
    }

    public void setVersionCode(String versionCode) {
        this.versionCode = versionCode;
    }

    /**
     * url is left out of the text.
     */
    @Override
    public String toString() {
        return "AppVersion{" +
                "version='" + version + '\'' +
                ", versionCode='" + versionCode + '\'' +
                ", updateMsg='" + updateMsg + '\'' +
                ", title='" + title + '\'' +
                ", forceUpdate='" + forceUpdate + '\'' +
                '}';
    }



    /**
     * Sets everything except url, which stays null until setUrl is called.
     */
    public AppVersion(String version, String versionCode, String updateMsg, String title, String forceUpdate) {
        this.version = version;
        this.versionCode = versionCode;
        this.updateMsg = updateMsg;
        this.title = title;
        this.forceUpdate = forceUpdate;
    }


}
