/*
 * Handles the JSON result string from the signing SDK listener by reading its "status" field. For
 * status "0" it starts the consult flow through the fragment's presenter. Any other status, or a
 * string that fails to parse, ends with no action.
 */
package com.landatro.doctormrb.ui.main.home;

import cn.org.bjca.sdk.core.kit.YWXListener;

import com.dorredor.baseframe.utils.SpUtils;

import org.json.JSONException;
import org.json.JSONObject;

class CaCallback implements YWXListener {
    private final HomeFragment fragment;

    CaCallback(HomeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void callback(String ywRetJson) {
        // If parsing fails or "status" is absent, getString throws JSONException and this initial
        // value is kept, which matches no case and falls to default.
        String code = "";
        try {
            JSONObject jsonObject = new JSONObject(ywRetJson);
            code = jsonObject.getString("status");
        } catch (JSONException e) {
            e.printStackTrace();
        }

        switch (code) {
            // Status "0" records the net-revisit serve module before calling presenter.openConsult with
            // loginInfo.
            case "0":
                SpUtils.getDefault().putString2("servemodule", "servemodule_netrevisit");

                fragment.presenter.openConsult(fragment.loginInfo);
                break;

            default:
                break;
        }
    }
}
