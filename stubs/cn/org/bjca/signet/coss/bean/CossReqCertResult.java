package cn.org.bjca.signet.coss.bean;

/**
 * Part of the stand-in for the BJCA signet SDK: result of a certificate request.
 */
public class CossReqCertResult extends CossResultBase {
    public CossReqCertResult(String errCode, String errMsg) {
        super(errCode, errMsg);
    }
}
