package cn.org.bjca.signet.coss.interfaces;

import cn.org.bjca.signet.coss.bean.CossBatchSignResult;

/**
 * Part of the stand-in for the BJCA signet SDK: receives the result of a batch sign.
 */
public interface CossBatchSignCallBack {
    void onCossBatchSignResult(CossBatchSignResult result);
}
