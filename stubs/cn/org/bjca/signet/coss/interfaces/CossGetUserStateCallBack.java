package cn.org.bjca.signet.coss.interfaces;

import cn.org.bjca.signet.coss.bean.CossGetUserStateResult;

/**
 * Part of the stand-in for the BJCA signet SDK: receives the result of a user-state query.
 */
public interface CossGetUserStateCallBack {
    void onGetUserState(CossGetUserStateResult result);
}
