/*
 * Confirms the cancel dialog. It reads the first cause picked there and, unless that is the
 * "other" option, submits at once; for "other" it checks the typed reason, rewrites the dialog's
 * cause list and then submits. Submitting passes the activity's refuse params to fetchOrderDetail
 * and dismisses the dialog.
 */
package com.landatro.doctormrb.rongcloud.activity;

import android.view.View;
import android.widget.EditText;

import com.JXZLDoctor.hessian.R;
import com.dorredor.baseframe.utils.StringUtils;
import com.dorredor.baseframe.utils.ToastUtils;

import java.util.ArrayList;
import java.util.List;

class CancelReasonClickListener implements View.OnClickListener {
        final ConversationActivity activity;

        CancelReasonClickListener(ConversationActivity conversationActivity) {
            this.activity = conversationActivity;
        }

        @Override
        public void onClick(View v) {
            String status = (String) this.activity.cancelDialog.getCauses().get(0);
            List<String> reasons;
            // Any label other than "other", including an empty one, skips the free-text field
            // entirely.
            if (StringUtils.isEmpty(status) || !"其他".equals(status)) {
                this.activity.fetchOrderDetail(this.activity.buildRefuseParams());
                this.activity.cancelDialog.dismiss();
                return;
            }
            String reason = ((EditText) this.activity.cancelDialog.findViewById(R.id.et_reasen)).getText().toString();
            // An empty or over-30-character reason only shows a toast and leaves the dialog open
            // for correction.
            if (StringUtils.isEmpty(reason)) {
                ToastUtils.showLong("请填写取消原因");
            } else if (reason.length() > 30) {
                ToastUtils.showLong("取消原因不能多于30个字");
            } else {
                this.activity.cachedValue = reason;
                reasons = new ArrayList<>();
                reasons.add(reason);
                // The list becomes reason, patient notice, code "4"; index 1 is the text
                // CancelRevisitSubscriber later sends into the chat.
                reasons.add("本次就诊已取消（" + reason + "），诊疗费将在3~5个工作日退回原账户");
                reasons.add("4");
                this.activity.cancelDialog.setCauses(reasons);
                // setCauses runs before building the params, so buildRefuseParams sees the
                // rewritten list.
                this.activity.fetchOrderDetail(this.activity.buildRefuseParams());
                this.activity.cancelDialog.dismiss();
            }
        }
    }
