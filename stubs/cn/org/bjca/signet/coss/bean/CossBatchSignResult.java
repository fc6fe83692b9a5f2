package cn.org.bjca.signet.coss.bean;

/**
 * Part of the stand-in for the BJCA signet SDK: result of a batch sign.
 */
public class CossBatchSignResult extends CossResultBase {
    public CossBatchSignResult(String errCode, String errMsg) {
        super(errCode, errMsg);
    }
}
