/*
 * Reacts to the doctor CA SDK configuration response by downloading a signing certificate when the
 * device has none. It stores the client id in shared preferences and caches the whole
 * configuration before requesting the certificate. The result is reported by a CaDownloadListener,
 * which toasts on success.
 */
package com.landatro.doctormrb.ui.main.mine;

import android.content.Context;
import android.text.TextUtils;

import cn.org.bjca.sdk.core.kit.BJCASDK;

import app.signet.CossManager;

import com.landatro.doctormrb.common.CacheManager;
import com.landatro.doctormrb.common.net.model.BaseModel;
import com.landatro.doctormrb.common.observer.LoadingObserver;
import com.landatro.doctormrb.ui.main.home.bean.DoctorCaSdk;
import com.dorredor.baseframe.utils.SpUtils;

class CaSdkSubscriber extends LoadingObserver<BaseModel<DoctorCaSdk>> {
    final MineFragment fragment;

    CaSdkSubscriber(MineFragment fragment, Context context) {
        super(context);
        this.fragment = fragment;
    }

    @Override
    public void onNext(BaseModel<DoctorCaSdk> doctorCaSdkBaseModel) {
        // Runs the base loading observer's handling first, before any certificate work.
        super.onNext(doctorCaSdkBaseModel);
        if (doctorCaSdkBaseModel.isDataRight()) {
            // Skips the whole download if a certificate already exists for the host activity, so
            // repeated responses do not request it again.
            if (!BJCASDK.getInstance().existsCert(fragment.homeActivity)) {
                SpUtils.getDefault().putString2("BJCA_SDK_CLIENTID", doctorCaSdkBaseModel.getData().getClientId());
                CacheManager.getInstance().saveCaSdk(doctorCaSdkBaseModel.getData());
                String url;
                // Prefers the external API address. For example, an empty apiOutUrl falls through
                // to apiUrl.
                if (!TextUtils.isEmpty(doctorCaSdkBaseModel.getData().getApiOutUrl())) {
                    url = doctorCaSdkBaseModel.getData().getApiOutUrl();
                } else {
                    url = doctorCaSdkBaseModel.getData().getApiUrl();
                }

                // The hospital number comes from the fragment's login data, so that data must be
                // loaded before this response arrives.
                CossManager.getInstance().requestCert(fragment.getContext(), url,
                        doctorCaSdkBaseModel.getData().getClientId(),
                        doctorCaSdkBaseModel.getData().getQrNo(),
                        fragment.loginDto.getOpenHospitalInfo().getHospitalNo(), new CaDownloadListener(this));
            }
        }
    }
}
