/*
 * Keeps one shared set of UI kit settings: twenty-one boolean feature switches plus general,
 * custom face and SDK configuration objects. Callers reach it through getConfigs, which creates
 * the instance on first use and returns that same instance afterwards, so every setter call
 * changes what all later readers see. The object configs are set with chainable setters that
 * return the instance, while each boolean switch has a void setter and an is-prefixed getter.
 * setEnableAllAction resets a fixed group of switches in one call.
 */
package com.tencent.qcloud.tim.uikit.config;

import com.tencent.imsdk.v2.V2TIMSDKConfig;

public class TUIKitConfigs {
    /**
     * Single shared instance; null until getConfigs first runs.
     */
    private static TUIKitConfigs sConfigs;
    /**
     * All switches start false, so a feature stays off until its setter passes true.
     */
    private boolean mEnableGroupLiveEntry = false;//是否展示录播直播
    private boolean mEnableWMedical = false;
    private boolean mEnableContinue = false;
    private boolean mEnableInspection = false;
    private boolean mEnableCheckout = false;//结算
    private boolean mEnableRepice = false;//电子处方
    private boolean mEnableVideoCall = false;//视频通话
    private boolean mEnableAudioCall = false;//音频通话
    private boolean mEnableRisReserve = false;
    private boolean mEnableApplyHospital = false;
    private boolean mEnableChnRecipeFlag = false;//中药电子处方
    private boolean mEnableThePhrase = false;//是否显示常用语
    /**
     * Read back through ismEnableAuditInitial while set through setEnableAuditInitial.
     */
    private boolean mEnableAuditInitial = false;
    private boolean mEnablePatientInfo = false;//患者信息
    private boolean mEnableHistoryConsult = false;//历史问诊
    private boolean mEnableEndDialogue = false;//结束对话
    /**
     * Read back through isEnableCnRepicet and set through setEnableCnRepice; mEnableCnPatRepice
     * and mEnableRepice follow the same naming.
     */
    private boolean mEnableCnRepice = false;//本地中成药方
    private boolean mEnableCnPatRepice = false;//患者中成药方
    private boolean mEnableChronic = false;//慢病认证
    private boolean mEnableDiagnosis = false;
    private boolean mEnableFurlough = false;
    /**
     * The three config objects below stay null until their setters run, so their getters can
     * return null before setup.
     */
    private GeneralConfig generalConfig;
    private CustomFaceConfig customFaceConfig;
    private V2TIMSDKConfig sdkConfig;

    /**
     * Private so the only instance comes from getConfigs.
     */
    private TUIKitConfigs() {
    }

    /**
     * Lazily creates the instance: the first call builds it with every switch false and every
     * config null, and later calls return that object, e.g. two calls give the same reference, so
     * a flag set via one is seen via the other.
     */
    public static TUIKitConfigs getConfigs() {
        if (sConfigs == null) {
            sConfigs = new TUIKitConfigs();
        }
        return sConfigs;
    }

    public CustomFaceConfig getCustomFaceConfig() {
        return customFaceConfig;
    }

    public GeneralConfig getGeneralConfig() {
        return generalConfig;
    }

    public V2TIMSDKConfig getSdkConfig() {
        return sdkConfig;
    }

    public boolean isEnableApplyHospital() {
        return mEnableApplyHospital;
    }

    public boolean isEnableAudioCall() {
        return mEnableAudioCall;
    }

    public boolean isEnableCheckout() {
        return mEnableCheckout;
    }

    public boolean isEnableChnRecipeFlag() {
        return mEnableChnRecipeFlag;
    }

    public boolean isEnableChronic() {
        return mEnableChronic;
    }

    public boolean isEnableCnPatRepicet() {
        return mEnableCnPatRepice;
    }

    public boolean isEnableCnRepicet() {
        return mEnableCnRepice;
    }

    public boolean isEnableContinue() {
        return mEnableContinue;
    }

    public boolean isEnableDiagnosis() {
        return mEnableDiagnosis;
    }

    public boolean isEnableEndDialogue() {
        return mEnableEndDialogue;
    }

    public boolean isEnableFurlough() {
        return mEnableFurlough;
    }

    public boolean isEnableGroupLiveEntry() {
        return mEnableGroupLiveEntry;
    }

    public boolean isEnableHistoryConsult() {
        return mEnableHistoryConsult;
    }

    public boolean isEnableInspection() {
        return mEnableInspection;
    }

    public boolean isEnablePatientInfo() {
        return mEnablePatientInfo;
    }

    public boolean isEnableRepicet() {
        return mEnableRepice;
    }

    public boolean isEnableRisReserve() {
        return mEnableRisReserve;
    }

    public boolean isEnableThePhrase() {
        return mEnableThePhrase;
    }

    public boolean isEnableVideoCall() {
        return mEnableVideoCall;
    }

    public boolean isEnableWMedical() {
        return mEnableWMedical;
    }

    public boolean ismEnableAuditInitial() {
        return mEnableAuditInitial;
    }

    /**
     * Returns this so setup can chain, e.g. getConfigs().setCustomFaceConfig(c).setSdkConfig(s).
     */
    public TUIKitConfigs setCustomFaceConfig(CustomFaceConfig customFaceConfig) {
        this.customFaceConfig = customFaceConfig;
        return this;
    }

    /**
     * Turns sixteen switches off and only mEnableChnRecipeFlag on; mEnableGroupLiveEntry,
     * mEnableThePhrase, mEnablePatientInfo, mEnableHistoryConsult and mEnableEndDialogue keep
     * their values, so call it before setting individual switches or earlier settings among the
     * sixteen are lost.
     */
    public void setEnableAllAction() {
        this.mEnableWMedical = false;
        this.mEnableContinue = false;
        this.mEnableInspection = false;
        this.mEnableCheckout = false;
        this.mEnableRepice = false;
        this.mEnableCnRepice = false;
        this.mEnableVideoCall = false;
        this.mEnableAudioCall = false;
        this.mEnableRisReserve = false;
        this.mEnableApplyHospital = false;
        // The one switch this method turns on, so afterwards isEnableChnRecipeFlag returns true.
        this.mEnableChnRecipeFlag = true;
        this.mEnableAuditInitial = false;
        this.mEnableChronic = false;
        this.mEnableCnPatRepice = false;
        this.mEnableDiagnosis = false;
        this.mEnableFurlough  = false;
    }

    /**
     * Void setter, unlike the config setters, so it cannot be chained.
     */
    public void setEnableApplyHospital(boolean mEnableApplyHospital) {
        this.mEnableApplyHospital = mEnableApplyHospital;
    }

    public void setEnableAudioCall(boolean mEnableAudioCall) {
        this.mEnableAudioCall = mEnableAudioCall;
    }

    public void setEnableAuditInitial(boolean mEnableAuditInitial) {
        this.mEnableAuditInitial = mEnableAuditInitial;
    }

    public void setEnableCheckout(boolean mEnableCheckout) {
        this.mEnableCheckout = mEnableCheckout;
    }

    public void setEnableChnRecipeFlag(boolean mEnableChnRecipeFlag) {
        this.mEnableChnRecipeFlag = mEnableChnRecipeFlag;
    }

    public void setEnableChronic(boolean mEnableChronic) {
        this.mEnableChronic = mEnableChronic;
    }

    public void setEnableCnPatRepice(boolean mEnableCnPatRepice) {
        this.mEnableCnPatRepice = mEnableCnPatRepice;
    }

    public void setEnableCnRepice(boolean mEnableCnRepice) {
        this.mEnableCnRepice = mEnableCnRepice;
    }

    public void setEnableContinue(boolean mEnableContinue) {
        this.mEnableContinue = mEnableContinue;
    }

    public void setEnableDiagnosis(boolean mEnableDiagnosis) {
        this.mEnableDiagnosis = mEnableDiagnosis;
    }

    public void setEnableEndDialogue(boolean mEnableEndDialogue) {
        this.mEnableEndDialogue = mEnableEndDialogue;
    }

    public void setEnableFurlough(boolean mEnableFurlough) {
        this.mEnableFurlough = mEnableFurlough;
    }

    public void setEnableGroupLiveEntry(boolean mEnableGroupLiveEntry) {
        this.mEnableGroupLiveEntry = mEnableGroupLiveEntry;
    }

    public void setEnableHistoryConsult(boolean mEnableHistoryConsult) {
        this.mEnableHistoryConsult = mEnableHistoryConsult;
    }

    public void setEnableInspection(boolean mEnableInspection) {
        this.mEnableInspection = mEnableInspection;
    }

    public void setEnablePatientInfo(boolean mEnablePatientInfo) {
        this.mEnablePatientInfo = mEnablePatientInfo;
    }

    public void setEnableRepice(boolean mEnableRepice) {
        this.mEnableRepice = mEnableRepice;
    }

    public void setEnableRisReserve(boolean mEnableRisReserve) {
        this.mEnableRisReserve = mEnableRisReserve;
    }

    public void setEnableThePhrase(boolean mEnableThePhrase) {
        this.mEnableThePhrase = mEnableThePhrase;
    }

    public void setEnableVideoCall(boolean mEnableVideoCall) {
        this.mEnableVideoCall = mEnableVideoCall;
    }

    public void setEnableWMedical(boolean mEnableWMedical) {
        this.mEnableWMedical = mEnableWMedical;
    }

    /**
     * Stores the reference as given and returns this for chaining; passing null clears it.
     */
    public TUIKitConfigs setGeneralConfig(GeneralConfig generalConfig) {
        this.generalConfig = generalConfig;
        return this;
    }

    /**
     * Holds the SDK config object for later reads through getSdkConfig; this class itself does not
     * use it.
     */
    public TUIKitConfigs setSdkConfig(V2TIMSDKConfig sdkConfig) {
        this.sdkConfig = sdkConfig;
        return this;
    }
}
