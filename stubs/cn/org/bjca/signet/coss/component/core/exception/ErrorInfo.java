package cn.org.bjca.signet.coss.component.core.exception;

/**
 * Part of the stand-in for the BJCA signet SDK: an error raised inside a signing step.
 */
public class ErrorInfo {
    public static final String CODE = "0x12200000";

    final String errMsg;

    public ErrorInfo(String errMsg) {
        this.errMsg = errMsg;
    }

    public String getErrMsg() {
        return errMsg;
    }
}
