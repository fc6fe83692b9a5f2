package cn.org.bjca.signet.coss.interfaces;

import cn.org.bjca.signet.coss.bean.CossReqCertResult;

/**
 * Part of the stand-in for the BJCA signet SDK: receives the result of a certificate request.
 */
public interface CossReqCertCallBack {
    void onCossReqCert(CossReqCertResult result);
}
