/*
 * Builds a themed alert dialog from an inflated layout. The Builder collects text, listeners and
 * an optional custom view, and create() picks a layout, then fills or hides the title, buttons,
 * message and content area before returning the dialog. Button clicks go through separate listener
 * objects that hold both the builder and the dialog. For the negative button, the builder's
 * listener is looked up only when the click happens. createDialog wraps this into a dialog that
 * ignores back presses and outside touches.
 */
package com.landatro.doctormrb.view;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import io.rong.callkit.R;

public class CommonAlertDialog extends Dialog {
    public CommonAlertDialog(Context context, int theme) {
        super(context, theme);
    }

    // 创建不可取消的对话框，显示消息及自定义视图
    public static CommonAlertDialog createDialog(Context context, String message, View customView) {
        Builder builder = new Builder(context);
        builder.setMessage(message);
        builder.setCustomView(customView);
        // Only the message and custom view are set here, so the title stays null and both button
        // texts stay null. create() therefore hides the title, both buttons and the button bar.
        CommonAlertDialog dialog = builder.create();
        // With both flags off, the dialog closes only from code, such as a listener inside the
        // custom view calling dismiss().
        dialog.setCanceledOnTouchOutside(false);
        dialog.setCancelable(false);
        return dialog;
    }

    public static class Builder {
        private Context context;
        private View customView;
        /**
         * Selects the layout in create(). It starts at 0, and only the value 3 changes the choice.
         */
        private int type = 0;

        private String title;
        private String message;
        private String positiveText;
        private String negativeText;
        /**
         * Package-visible so the separate click listener classes can reach them when a button is
         * pressed.
         */
        DialogInterface.OnClickListener positiveListener;
        DialogInterface.OnClickListener negativeListener;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder setMessage(String message) {
            this.message = message;
            return this;
        }

        public Builder setCustomView(View customView) {
            this.customView = customView;
            return this;
        }

        public CommonAlertDialog create() {
            LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            // instantiate the dialog with the custom Theme
            final CommonAlertDialog dialog = new CommonAlertDialog(context, R.style.Dialog);
            // A null message uses dialog_common_alert. A non-null message uses
            // dialog_common_warning unless type is 3. For example, with the default type 0 and
            // message "Saved", the warning layout is inflated.
            View layout = null;
            if (null == message){
                layout = inflater.inflate(R.layout.dialog_common_alert, null);
            } else {
                if (type == 3){
                    layout = inflater.inflate(R.layout.dialog_common_alert, null);
                }else {
                    layout = inflater.inflate(R.layout.dialog_common_warning, null);
                }
            }
            dialog.addContentView(layout, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            if (title != null) {
                ((TextView) layout.findViewById(butterknife.R.id.title)).setVisibility(View.VISIBLE);
                ((TextView) layout.findViewById(butterknife.R.id.title)).setText(title);
            } else {
                ((TextView) layout.findViewById(butterknife.R.id.title)).setVisibility(View.GONE);
            }

            // Each flag stays true only while its button has no text. When both are still true, no
            // button shows, so the whole button bar is hidden below.
            boolean singleButtonVisible = true;
            boolean twoButtonVisible = true;

            if (positiveText != null) {
                Button button = ((Button) layout.findViewById(R.id.positive));
                button.setText(positiveText);
                button.setOnClickListener(new AlertPositiveClickListener(this, dialog));
                singleButtonVisible = false;
            } else {
                layout.findViewById(R.id.positive).setVisibility(View.GONE);
            }

            if (negativeText != null) {
                Button button = (Button) layout.findViewById(R.id.negative);
                button.setText(negativeText);
                button.setOnClickListener(new AlertNegativeClickListener(this, dialog));
                twoButtonVisible = false;
            } else {
                layout.findViewById(R.id.negative).setVisibility(View.GONE);
            }

            if (singleButtonVisible && twoButtonVisible) {
                layout.findViewById(R.id.btn_layout).setVisibility(View.GONE);
                if (layout.findViewById(R.id.delivertwo) != null) {
                    layout.findViewById(R.id.delivertwo).setVisibility(View.GONE);
                }
            } else {
                layout.findViewById(R.id.btn_layout).setVisibility(View.VISIBLE);
                layout.findViewById(R.id.delivertwo).setVisibility(View.VISIBLE);
            }

            // An empty message is skipped here, so the message view keeps its layout-defined
            // visibility. The layout choice above still counted an empty string as a message.
            if (!TextUtils.isEmpty(message)) {
                TextView messageView = ((TextView) layout.findViewById(R.id.message));
                messageView.setVisibility(View.VISIBLE);
                messageView.setText(message);
            }

            // The custom view is appended to the content container, so it must not already have a
            // parent.
            if (customView != null) {
                LinearLayout contentView = ((LinearLayout) layout.findViewById(R.id.content));
                contentView.setVisibility(View.VISIBLE);
                contentView.addView(customView);
            }

            return dialog;
        }
    }
}
