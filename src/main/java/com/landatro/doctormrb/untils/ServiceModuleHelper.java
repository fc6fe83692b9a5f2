/*
 * Picks a two-element parameter pair according to the servemodule preference. servemodule_nurse
 * and servemodule_consult take the first two items of serviceParams, and servemodule_pharconsult
 * takes the first two of consultParams. Any other value returns an array of two nulls, and each
 * chosen input must hold at least two items.
 */
package com.landatro.doctormrb.untils;

import com.dorredor.baseframe.utils.SpUtils;

public class ServiceModuleHelper {
    public static ServiceModuleHelper instance;

    public static ServiceModuleHelper getInstance() {
        if (instance == null) {
            instance = new ServiceModuleHelper();
        }
        return instance;
    }

    public String[] selectModuleParams(String[] serviceParams, String[] consultParams) {
        String[] params = new String[2];
        switch (SpUtils.getDefault().getString("servemodule")) {
            case "servemodule_nurse":
            case "servemodule_consult":
                params[0] = serviceParams[0];
                params[1] = serviceParams[1];
                break;
            case "servemodule_pharconsult":
                params[0] = consultParams[0];
                params[1] = consultParams[1];
                break;
            default:
                break;
        }

        return params;
    }

}
