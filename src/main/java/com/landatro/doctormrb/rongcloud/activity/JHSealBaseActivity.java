/*
 * Base activity that puts every screen inside a shared frame: a header with title, left image
 * button, right button and right text, above a ViewFlipper container. Each setContentView call is
 * routed into that container, so a subclass layout sits below the header. super.onCreate must run
 * before a subclass calls setContentView, because the container is looked up there. It also sends
 * volume keys to the music stream and hides the soft keyboard when a touch ends while a view has
 * focus.
 */
package com.landatro.doctormrb.rongcloud.activity;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.media.AudioManager;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.ViewFlipper;

import androidx.fragment.app.FragmentActivity;

import com.JXZLDoctor.hessian.R;

public abstract class JHSealBaseActivity extends FragmentActivity {
    public Context context;
    protected LinearLayout headLayout;
    protected ImageButton leftButton;
    protected Button rightButton;
    protected TextView rightTextView;
    protected TextView titleView;
    private ViewFlipper viewFlipper;
    private Drawable backIcon;

    @Override
    public void setTitle(int titleId) {
        // Resolves the string resource and hands it to setTitleText, which writes it into the
        // header title view.
        setTitleText(getString(titleId), false);
    }

    public void setTitleText(String title, boolean textVisible) {
        titleView.setText(title);
    }


    public void showTitle(String title) {
        setTitleText(title, false);
    }

    public Button getRightButton() {
        return rightButton;
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Calls the superclass setContentView directly, because the overrides below add into
        // viewFlipper, which is still null at this point.
        super.setContentView(R.layout.layout_base);
        // The hardware volume keys then change music volume while this screen is in front.
        setVolumeControlStream(AudioManager.STREAM_MUSIC);
        context = this;
        // Header views are looked up in the frame layout, some by app ids and some by Rong IMKit
        // ids.
        viewFlipper = (ViewFlipper) super.findViewById(R.id.layout_container);
        headLayout = (LinearLayout) super.findViewById(io.rong.imkit.R.id.layout_head);
        rightTextView = (TextView) findViewById(R.id.text_right);
        leftButton = (ImageButton) super.findViewById(R.id.btn_left);
        rightButton = (Button) super.findViewById(R.id.btn_right);
        titleView = (TextView) super.findViewById(io.rong.imkit.R.id.tv_title);

        backIcon = getResources().getDrawable(R.drawable.ico_back_nav);
        // A drawable has no size until its bounds are set; here they are its minimum width and
        // height.
        backIcon.setBounds(0, 0, backIcon.getMinimumWidth(), backIcon.getMinimumHeight());


    }

    /**
     * Finishing the activity is the default for the header's left button; onHeadRightButtonClick
     * does nothing unless overridden.
     */
    public void onHeadLeftButtonClick(View v) {
        finish();
    }

    public void onHeadRightButtonClick(View v) {

    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }


    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // On ACTION_UP with a focused view, the keyboard is hidden and the hide result is
        // returned, so the default touch handling is skipped.
        if (getCurrentFocus() != null && event.getAction() == MotionEvent.ACTION_UP) {
            return ((InputMethodManager) getSystemService(INPUT_METHOD_SERVICE)).hideSoftInputFromWindow(JHSealBaseActivity.this.getCurrentFocus().getWindowToken(), 0);
        }
        return super.onTouchEvent(event);
    }

    @Override
    public void setContentView(View view) {
        LinearLayout.LayoutParams l = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.MATCH_PARENT, 1);
        // Each call adds another child; a ViewFlipper shows one child at a time, so a second call
        // leaves the first view still displayed.
        viewFlipper.addView(view, l);
    }

    @Override
    public void setContentView(int layoutResID) {
        // Inflates with a null parent, so the XML root's layout params are dropped and the
        // match-parent params above apply.
        setContentView(LayoutInflater.from(this).inflate(layoutResID, null));
    }
}
