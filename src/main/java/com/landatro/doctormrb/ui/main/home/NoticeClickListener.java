/*
 * Opens HomeNoticeActivity for the notice the flipper currently shows, passing its content and
 * title as extras.
 */
package com.landatro.doctormrb.ui.main.home;

import android.content.Intent;
import android.view.View;

import com.landatro.doctormrb.ui.main.home.activity.HomeNoticeActivity;
import com.landatro.doctormrb.ui.main.home.bean.AppNotesDto;

class NoticeClickListener implements View.OnClickListener {
    final MarqueeAnimationListener listener;

    NoticeClickListener(MarqueeAnimationListener listener) {
        this.listener = listener;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(listener.fragment.homeActivity, HomeNoticeActivity.class);
        // The displayed child index is used directly as the list index, so the flipper's children
        // must follow the list order. For example, child 2 shows the third AppNotesDto.
        intent.putExtra("noticeContent", ((AppNotesDto) listener.list.get(listener.fragment.marqueeView.getDisplayedChild())).getContent());
        intent.putExtra("noticeTitle", ((AppNotesDto) listener.list.get(listener.fragment.marqueeView.getDisplayedChild())).getTitle());
        listener.fragment.startActivity(intent);
    }
}
