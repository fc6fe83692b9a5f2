package cn.org.bjca.signet.coss.interfaces;

import cn.org.bjca.signet.coss.bean.CossSignResult;

/**
 * Part of the stand-in for the BJCA signet SDK: receives the result of a sign.
 */
public interface CossSignCallBack {
    void onCossSign(CossSignResult result);
}
