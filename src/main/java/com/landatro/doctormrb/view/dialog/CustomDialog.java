/*
 * Builds a non-cancelable dialog with a title, a message or custom content, and zero, one or two
 * buttons, all from one inflated layout. The Builder inflates and attaches the layout in its
 * constructor, and its setters only store values. One of create(), buildSingleButtonDialog() or
 * buildTwoButtonDialog() then sets up the matching button area, and applyLayout() fills in the
 * title and content. Each build call works on the same dialog and view.
 */
package com.landatro.doctormrb.view.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dorredor.baseframe.utils.StringUtils;

import io.rong.callkit.R;

/**
 * 使用 {@link Builder#buildTwoButtonDialog()} 创建标准双按钮dialog；
 * 使用 {@link Builder#buildSingleButtonDialog()} 创建标准单按钮dialog；
 *  如果自定义，可在setMessage-->setTitle-->setSingleButton(可选)-->setEnsureButton-->setCancelButton--->创建按钮-->生成dialog
 */
public class CustomDialog extends Dialog {
    public CustomDialog(Context context, int theme) {
        super(context, theme);
    }

    public static class Builder {
        private View view;
        private View customView;
        private CustomDialog dialog;
        private String title;
        private String ensureText,cancelText,singleText;
        private View.OnClickListener ensureListener, cancelListener, singleListener;

        private String message;

        public Builder(Context context) {
            dialog = new CustomDialog(context, R.style.Dialog);
            LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            View layout = inflater.inflate(com.JXZLDoctor.hessian.R.layout.dialog_custom_layout, null);
            view = layout;
            dialog.addContentView(view, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        }

        /**
         * The title is hidden when StringUtils.isEmpty reports it empty; otherwise it is shown as
         * given.
         */
        private void applyLayout() {
            if (!StringUtils.isEmpty(title)) {
                ((TextView) view.findViewById(butterknife.R.id.title)).setText(title);
            } else {
                ((TextView) view.findViewById(butterknife.R.id.title)).setVisibility(View.GONE);
            }

            // A non-null message wins over the custom view, so if both are set the custom view is
            // never added. Otherwise the custom view replaces all children of the content
            // container and fills it.
            if (message != null) {
                ((TextView) view.findViewById(R.id.message)).setText(message);
            } else if (customView != null) {
                ((LinearLayout)view.findViewById(R.id.content)).removeAllViews();
                ((LinearLayout)view.findViewById(R.id.content)).addView(customView, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            }

            // The view was already added in the constructor; setting it as content again replaces
            // the content area with it. Back presses and outside touches are then disabled.
            dialog.setContentView(view);
            dialog.setCancelable(false);
            dialog.setCanceledOnTouchOutside(false);
        }

        private void hideButtonContainer() {
            // Used by create() for button-less dialogs. Nothing in this builder makes
            // btn_container visible again, so create() should not be combined with the other build
            // methods on one builder.
            view.findViewById(R.id.btn_container).setVisibility(View.GONE);
            ((TextView) view.findViewById(R.id.message)).setGravity(Gravity.CENTER);
        }

        private void showSingleButton() {
            view.findViewById(R.id.singleButtonLayout).setVisibility(View.VISIBLE);
            view.findViewById(R.id.twoButtonLayout).setVisibility(View.GONE);
        }

        private void showTwoButtons() {
            view.findViewById(R.id.singleButtonLayout).setVisibility(View.GONE);
            view.findViewById(R.id.twoButtonLayout).setVisibility(View.VISIBLE);
        }

        public Builder setMessage(String message) {
            this.message = message;
            return this;
        }

        public Builder setTitle(String title) {
            this.title = title;
            return this;
        }

        public Builder setSingleButton(String text, View.OnClickListener listener) {
            this.singleText = text;;
            this.singleListener = listener;
            return this;
        }

        public CustomDialog create() {
            hideButtonContainer();
            applyLayout();
            return dialog;
        }

        public Builder setEnsureButton(String text, View.OnClickListener listener) {
            this.ensureText = text;
            this.ensureListener = listener;
            return this;
        }

        public CustomDialog buildTwoButtonDialog() {
            showTwoButtons();
            // Listeners are attached as currently stored, so setEnsureButton and setCancelButton
            // must be called before this. A null listener leaves its button without a handler.
            view.findViewById(R.id.ensure).setOnClickListener(ensureListener);
            view.findViewById(R.id.cancle).setOnClickListener(cancelListener);
            // Null text falls back to default labels; for example, with no setCancelButton call
            // the cancel button reads 否.
            if (ensureText != null) {
                ((TextView) view.findViewById(R.id.ensure)).setText(ensureText);
            } else {
                ((TextView) view.findViewById(R.id.ensure)).setText("是");
            }
            if (cancelText != null) {
                ((TextView) view.findViewById(R.id.cancle)).setText(cancelText);
            } else {
                ((TextView) view.findViewById(R.id.cancle)).setText("否");
            }
            applyLayout();
            return dialog;
        }

        public CustomDialog buildSingleButtonDialog() {
            showSingleButton();
            view.findViewById(R.id.single_ensure).setOnClickListener(singleListener);
            // Without setSingleButton, the label falls back to 返回 and the button gets no click
            // handler.
            if (singleText != null) {
                ((TextView) view.findViewById(R.id.single_ensure)).setText(singleText);
            } else {
                ((TextView) view.findViewById(R.id.single_ensure)).setText("返回");
            }
            applyLayout();
            return dialog;
        }

        public Builder setCancelButton(String text, View.OnClickListener listener) {
            this.cancelText = text;
            this.cancelListener = listener;
            return this;
        }
    }
}
