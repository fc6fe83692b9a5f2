package cn.org.bjca.signet.coss.bean;

/**
 * Part of the stand-in for the BJCA signet SDK: the error code and message every result carries
 * ("0x00000000" is success).
 */
public class CossResultBase {
    private String errCode;
    private String errMsg;

    CossResultBase(String errCode, String errMsg) {
        this.errCode = errCode;
        this.errMsg = errMsg;
    }

    public String getErrCode() {
        return errCode;
    }

    public String getErrMsg() {
        return errMsg;
    }

    public void setErrMsg(String errMsg) {
        this.errMsg = errMsg;
    }
}
