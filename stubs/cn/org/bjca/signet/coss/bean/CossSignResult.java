package cn.org.bjca.signet.coss.bean;

/**
 * Part of the stand-in for the BJCA signet SDK: result of signing one text, with the signature
 * (the app hands the whole result on as JSON, so the field is read through Gson).
 */
public class CossSignResult extends CossResultBase {
    private final String signature;

    public CossSignResult(String errCode, String errMsg, String signature) {
        super(errCode, errMsg);
        this.signature = signature;
    }
}
