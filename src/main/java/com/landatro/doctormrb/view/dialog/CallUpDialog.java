/*
 * Shows a full-width list of contacts anchored to the bottom of the screen and places a phone call
 * to the tapped entry's mobile number; the quit text closes it. The layout is set in onCreate
 * before views are bound and the adapter attached, so the list exists before it is used.
 */
package com.landatro.doctormrb.view.dialog;

import android.Manifest;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.JXZLDoctor.hessian.R;
import com.landatro.doctormrb.ui.bean.CallUpItem;
import com.dorredor.baseframe.utils.ToastUtils;

import java.util.ArrayList;
import java.util.List;

public class CallUpDialog extends Dialog implements AdapterView.OnItemClickListener, View.OnClickListener {

    private ListView listView;
    private ArrayList<Object> items = new ArrayList<>();
    private CallUpAdapter adapter;
    private List<CallUpItem> callUpItems;
    private TextView quitText;
    private Context context;

    public CallUpDialog(List<CallUpItem> list, Context context) {
        super(context, R.style.BottomDialogStyle);
        callUpItems = list;
        this.context = context;
        // Window attributes are set in the constructor, before the dialog is shown: full width,
        // pinned to the bottom and no decor padding.
        Window window = getWindow();
        window.getDecorView().setPadding(0, 0, 0, 0);
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.gravity = Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL;
        window.setAttributes(lp);
    }


    private void setupAdapter() {
        adapter = new CallUpAdapter(getContext(), callUpItems);
        listView.setAdapter(adapter);
    }

    private void bindViews() {
        listView = findViewById(R.id.lv_view_dialog);
        quitText = findViewById(R.id.tv_quit);
        listView.setOnItemClickListener(this);
        quitText.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // Only the quit text registers this handler, so any click here means cancel.
        ToastUtils.show("取消拨打");
        dismiss();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.view_dialog);
        bindViews();
        setupAdapter();
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int position, long l) {
        // The clicked position indexes callUpItems directly; this matches because no header views
        // are added to the list here.
        Intent intent = new Intent(Intent.ACTION_CALL,
                Uri.parse("tel:"
                        + callUpItems.get(position).getMobile()));

        // ACTION_CALL needs the CALL_PHONE permission. Without it the tap is ignored, with no
        // feedback and no permission request.
        if (ContextCompat.checkSelfPermission(context, Manifest.permission.CALL_PHONE) != PackageManager.PERMISSION_GRANTED) {
            return;
        }
        getContext().startActivity(intent);
    }

}
