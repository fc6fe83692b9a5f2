/*
 * Builds a consent dialog that back presses and outside touches cannot dismiss. The Builder
 * creates the dialog and fills its notice text in the constructor, and its setters store click
 * listeners. create() attaches them to the cancel, ensure, service-agreement and privacy-policy
 * views. Listeners must be set before create(), since they are read only then, and create()
 * returns the same dialog instance each time.
 */
package com.landatro.doctormrb.view.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import io.rong.callkit.R;

public class AgreementDialog extends Dialog {
    public AgreementDialog(Context context, int themeResId) {
        super(context, themeResId);
    }

    public static class Builder {
        private View.OnClickListener cancelListener;

        public Builder setCancelListener(View.OnClickListener cancelListener) {
            this.cancelListener = cancelListener;
            return this;
        }

        public Builder setEnsureListener(View.OnClickListener ensureListener) {
            this.ensureListener = ensureListener;
            return this;
        }

        public Builder setPrivatePolicyListener(View.OnClickListener privatePolicyListener) {
            this.privatePolicyListener = privatePolicyListener;
            return this;
        }

        public Builder setServiceAgreeListener(View.OnClickListener serviceAgreeListener) {
            this.serviceAgreeListener = serviceAgreeListener;
            return this;
        }

        /**
         * Created eagerly by the Builder constructor, so each builder owns exactly one dialog.
         */
        private AgreementDialog dialog;
        private View.OnClickListener serviceAgreeListener;
        private View.OnClickListener privatePolicyListener;
        private View.OnClickListener ensureListener;

        private View contentView;

        public Builder(Context context) {
            dialog = new AgreementDialog(context, R.style.Dialog);
            LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            contentView = inflater.inflate(com.JXZLDoctor.hessian.R.layout.dialog_agree_layout, null);
            dialog.addContentView(contentView, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            TextView content = contentView.findViewById(R.id.message);
            // The notice text embeds the app name taken from string resources.
            content.setText("欢迎使用\"" + context.getResources().getString(R.string.app_name_mocire) + "\"，在您使用本软件过程中，我们可能会收集、使用您部分个人信息用于特定的流程。我们会重视用户隐私并严格遵守相关法律规定的要求。请仔细阅读《用户服务协议》和《隐私政策》后再使用。");
        }

        private void setupDialog() {
            // The view already added with addContentView is set again as the content;
            // setContentView replaces the content area, so the view appears once.
            dialog.setContentView(contentView);
            dialog.setCancelable(false);
            dialog.setCanceledOnTouchOutside(false);
        }

        public AgreementDialog create() {
            // A listener left null is passed as null, so that view gets no click handler.
            contentView.findViewById(R.id.cancle).setOnClickListener(cancelListener);
            contentView.findViewById(R.id.ensure).setOnClickListener(ensureListener);
            contentView.findViewById(com.JXZLDoctor.hessian.R.id.agree_group_service_agree).setOnClickListener(serviceAgreeListener);
            contentView.findViewById(com.JXZLDoctor.hessian.R.id.agree_group_private_policy).setOnClickListener(privatePolicyListener);
            setupDialog();
            return dialog;
        }


    }
}
