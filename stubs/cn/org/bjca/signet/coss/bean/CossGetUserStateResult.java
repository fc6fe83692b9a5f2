package cn.org.bjca.signet.coss.bean;

/**
 * Part of the stand-in for the BJCA signet SDK: result of a user-state query, with the state code.
 */
public class CossGetUserStateResult extends CossResultBase {
    private final String userStateCode;

    public CossGetUserStateResult(String errCode, String errMsg, String userStateCode) {
        super(errCode, errMsg);
        this.userStateCode = userStateCode;
    }

    public String getUserStateCode() {
        return userStateCode;
    }
}
