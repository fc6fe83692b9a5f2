/*
 * Handles the logout confirmation. It first removes any signing certificate stored for the host
 * activity, then logs out according to the user type.
 */
package com.landatro.doctormrb.ui.main.mine;

import android.view.View;

import cn.org.bjca.sdk.core.kit.BJCASDK;

import com.dorredor.baseframe.utils.ToastUtils;

class LogoutClickListener implements View.OnClickListener {
    final MineFragment fragment;
    LogoutClickListener(MineFragment fragment){
        this.fragment = fragment;
    }
    @Override
    public void onClick(View v) {
        if (BJCASDK.getInstance().existsCert(fragment.homeActivity)){
            BJCASDK.getInstance().clearCert(fragment.homeActivity);
        }
        // Type "2" logs out locally through the fragment, while type "1" asks the presenter to log
        // out on the server using the fragment's login parameters. Any other type only shows a
        // service error toast.
        if (fragment.loginDto.getUserType().equals("2")){
            fragment.logout();
        }else if (fragment.loginDto.getUserType().equals("1")){
            ((MinePresenter)fragment.presenter).requestLogout(fragment.getUserLoginInfoParams());
        }else{
            ToastUtils.showLong("服务异常！");
        }
    }
}
