/*
 * Observer that shows a progress dialog when subscribed and dismisses it on the first item or on
 * an error; the error case also goes through BaseObserver's toast.
 */
package com.landatro.doctormrb.common.observer;

import android.content.Context;
import android.text.TextUtils;
import android.widget.ProgressBar;

import com.landatro.doctormrb.common.CommonUtils;
import com.landatro.doctormrb.view.CommonAlertDialog;
import com.dorredor.baseframe.utils.SpUtils;

import io.reactivex.disposables.Disposable;

public class LoadingObserver<T extends Object> extends BaseObserver<T> {

    private Context context;

    private CommonAlertDialog dialog;
    private String loadingText;

    public LoadingObserver(Context context) {
        this.context = context;
    }

    @Override
    public void onError(Throwable e) {
        super.onError(e);
        CommonUtils.dismissIfAlive(dialog,context);
    }

    @Override
    public void onNext(T o) {
        CommonUtils.dismissIfAlive(dialog,context);

    }

    @Override
    public void onSubscribe(Disposable d) {
        // The parent subscription is registered before the dialog opens; the text falls back to a
        // default loading message when none is set.
        super.onSubscribe(d);
        if (TextUtils.isEmpty(loadingText)) {
            loadingText = "数据加载中...";
        }
        //加载中状态的不重复显示
        String loading = SpUtils.getDefault().getString("is_loading");
        // A stored "is_loading" flag of "1" skips the dialog, so dialog stays null for this
        // observer.
        if (!loading.equals("1")) {
            dialog = CommonAlertDialog.createDialog(context, loadingText, new ProgressBar(context));
            dialog.show();
        }

    }
}
