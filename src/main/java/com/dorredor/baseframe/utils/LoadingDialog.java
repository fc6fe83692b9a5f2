/*
 * Lays out its content in code rather than from a layout resource. Both create variants build the
 * dialog and pass their views to column. The static show and dismiss helpers only act when the
 * dialog's state requires it, so callers can call them repeatedly or with null.
 */
package com.dorredor.baseframe.utils;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

/**
 * A small modal loading dialog: a progress indicator, optionally with a message below it. It
 * cannot be cancelled by a touch outside.
 */
public class LoadingDialog extends Dialog {

    private LoadingDialog(Context context) {
        super(context);
        // Only touches outside the dialog are blocked; the back key can still cancel it, because
        // setCancelable is not changed.
        setCanceledOnTouchOutside(false);
    }

    /** A dialog showing the given progress view with paddingDp of padding around it. */
    public static LoadingDialog create(Context context, int paddingDp, ProgressBar progressBar) {
        LoadingDialog dialog = new LoadingDialog(context);
        dialog.setContentView(column(context, paddingDp, progressBar));
        return dialog;
    }

    /** A dialog showing a progress indicator above message. */
    public static LoadingDialog create(Context context, String message) {
        LoadingDialog dialog = new LoadingDialog(context);
        TextView text = new TextView(context);
        text.setText(message);
        text.setGravity(Gravity.CENTER);
        // The progress bar is added before the text, so it sits above it, with 16 dp of padding
        // all around.
        dialog.setContentView(column(context, 16, new ProgressBar(context), text));
        return dialog;
    }

    public static void show(Dialog dialog) {
        // show() is skipped when the dialog is already showing, and null is ignored.
        if (dialog != null && !dialog.isShowing()) dialog.show();
    }

    public static void dismiss(Dialog dialog) {
        // dismiss() is skipped when the dialog is not showing, and null is ignored.
        if (dialog != null && dialog.isShowing()) dialog.dismiss();
    }

    private static View column(Context context, int paddingDp, View... children) {
        LinearLayout layout = new LinearLayout(context);
        layout.setOrientation(LinearLayout.VERTICAL);
        layout.setGravity(Gravity.CENTER);
        // Padding uses the passed context's density rounded to the nearest pixel: for example, 16
        // dp at density 3 gives 48 px.
        int padding = (int) (paddingDp * context.getResources().getDisplayMetrics().density + 0.5f);
        layout.setPadding(padding, padding, padding, padding);
        for (View child : children) {
            layout.addView(child);
        }
        return layout;
    }
}
