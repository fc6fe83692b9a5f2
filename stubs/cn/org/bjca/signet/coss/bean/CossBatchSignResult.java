package cn.org.bjca.signet.coss.bean;

import java.util.List;

/**
 * Part of the stand-in for the BJCA signet SDK: result of a batch sign, one signature per text.
 */
public class CossBatchSignResult extends CossResultBase {
    private final List<String> signatures;

    public CossBatchSignResult(String errCode, String errMsg, List<String> signatures) {
        super(errCode, errMsg);
        this.signatures = signatures;
    }
}
