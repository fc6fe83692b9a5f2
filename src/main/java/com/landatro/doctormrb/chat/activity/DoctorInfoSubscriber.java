/*
 * Applies a doctor's per-feature write flags from the doctor-info reply to the global TUIKit
 * configs, then asks the activity's conversation fragment to refresh. Flags are applied only when
 * the reply is non-null, valid and carries data. CacheManager must also hold a cached net-revisit
 * consult whose status is "20", "30" or "40". In every other case the existing configs stay as
 * they were, and nothing is shown to the user.
 */
package com.landatro.doctormrb.chat.activity;

import android.content.Context;

import com.landatro.doctormrb.common.CacheManager;
import com.landatro.doctormrb.common.net.model.BaseModel;
import com.landatro.doctormrb.common.observer.BaseObserver;
import com.landatro.doctormrb.rongcloud.bean.DoctorInfo;
import com.landatro.doctormrb.services.netrevisit.bean.ListFurthConsult;
import com.tencent.qcloud.tim.uikit.TUIKit;

class DoctorInfoSubscriber extends BaseObserver<BaseModel<DoctorInfo>> {
    final   NetRevistConversationActivity activity;

    DoctorInfoSubscriber(NetRevistConversationActivity activity, Context context) {
        super(context);
        this.activity = activity;
    }

    @Override
    public void onNext(BaseModel<DoctorInfo> model) {
        if (null != model && model.isDataRight() && null != model.getData()) {
            DoctorInfo doctorInfo = model.getData();
            ListFurthConsult consult = CacheManager.getInstance().getNetRevisit();
            if (consult != null) {
                if ("20".equals(consult.getStatus())
                        || "30".equals(consult.getStatus())
                        || "40".equals(consult.getStatus())) {
                    // Each feature counts as enabled only when its flag equals exactly 1. Zero, 2
                    // or any other value disables it; for example, getWriteCheckoutFlag()
                    // returning 2 turns checkout off.
                    TUIKit.getConfigs().setEnableWMedical(doctorInfo.getWriteMedrecordFlag() == 1);
                    TUIKit.getConfigs().setEnableCheckout(doctorInfo.getWriteCheckoutFlag() == 1);
                    TUIKit.getConfigs().setEnableContinue(doctorInfo.getWriteContinueFlag() == 1);
                    TUIKit.getConfigs().setEnableRepice(doctorInfo.getWriteRepiceFlag() == 1);
                    TUIKit.getConfigs().setEnableCnRepice(doctorInfo.getWriteChnPatRecipeFlag() == 1);
                    TUIKit.getConfigs().setEnableInspection(doctorInfo.getWriteInspectionFlag() == 1);
                    TUIKit.getConfigs().setEnableRisReserve(doctorInfo.getWriteRisReserveFlag() == 1);
                    TUIKit.getConfigs().setEnableApplyHospital(doctorInfo.getWriteAdminpFlag() == 1);
                    TUIKit.getConfigs().setEnableChronic(doctorInfo.getWriteSlowRecipeFlag() == 1);
                    TUIKit.getConfigs().setEnableCnPatRepice(doctorInfo.getWriteChnRecipeFlag() == 1);
                    // The fragment is notified only after all ten flags are written, so it sees
                    // the full set. If no fragment exists yet, the configs are still updated and
                    // only the refresh call is skipped.
                    if (null != activity.conversationFragment) activity.conversationFragment.onConfigsChanged();
                }
            }
        }
    }
}
