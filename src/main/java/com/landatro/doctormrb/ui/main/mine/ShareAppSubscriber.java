/*
 * Opens the share-app screen once the page configuration response supplies a download QR address.
 * The address is passed to that screen under the same key it was looked up by.
 */
package com.landatro.doctormrb.ui.main.mine;

import android.content.Context;
import android.content.Intent;

import com.landatro.doctormrb.common.net.model.BaseModel;
import com.landatro.doctormrb.common.observer.LoadingObserver;
import com.landatro.doctormrb.ui.Register.bean.PageConf;
import com.landatro.doctormrb.ui.shareapp.ShareAppActivity;
import com.landatro.doctormrb.untils.AppHelper;
import com.dorredor.baseframe.utils.StringUtils;

import java.util.List;

class ShareAppSubscriber extends LoadingObserver<BaseModel<List<PageConf>>> {
    final MineFragment fragment;

    ShareAppSubscriber(MineFragment fragment, Context context) {
        super(context);
        this.fragment = fragment;
    }

    @Override
    public void onNext(BaseModel<List<PageConf>> listBaseModel) {
        // Runs the base loading observer's handling first, even when the data turns out to be
        // unusable.
        super.onNext(listBaseModel);
        if (listBaseModel.isDataRight()) {
            // Looks up the "app_download_qr_url" entry in the configuration list. If the entry is
            // missing or empty, nothing opens and the user gets no message.
            String qr_url = AppHelper.findPageConfValue(listBaseModel.getData(), "app_download_qr_url");
            if (!StringUtils.isEmpty(qr_url)) {
                Intent intent = new Intent(fragment.getActivity(), ShareAppActivity.class);
                intent.putExtra("app_download_qr_url", qr_url);
                fragment.startActivity(intent);
            }
        }
    }
}
