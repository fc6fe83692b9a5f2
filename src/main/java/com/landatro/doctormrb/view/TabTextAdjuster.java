/*
 * Runs from the TabLayout's message queue over every tab view in the strip, which is taken to be
 * the layout's first child. For each tab it removes padding and sizes the tab to exactly its text
 * width, with the given margin on both sides.
 */
package com.landatro.doctormrb.view;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.android.material.tabs.TabLayout;

import java.lang.reflect.Field;

final class TabTextAdjuster implements Runnable {
    final TabLayout tabLayout;
    final int margin;

    TabTextAdjuster(TabLayout tabLayout, int margin) {
        this.tabLayout = tabLayout;
        this.margin = margin;
    }

    @Override
    public void run() {
        try {
            LinearLayout mTabStrip = (LinearLayout) tabLayout.getChildAt(0);
            for (int i = 0; i < mTabStrip.getChildCount(); i++) {
                View tabView = mTabStrip.getChildAt(i);

                //修改tab的padding
                Class<?> tabClass = tabView.getClass();
                // The text view is read by reflection from a field named textView, declared on the
                // tab view's own class. A missing field throws, which ends the whole loop in the
                // catch below and leaves later tabs unchanged.
                Field textViewField = tabClass.getDeclaredField("textView");
                textViewField.setAccessible(true);

                TextView textView = ((TextView) textViewField.get(tabView));
                tabView.setPadding(0, 0, 0, 0);

                //修改Text的宽度
                int width = textView.getWidth();
                if (width == 0) {
                    // A width of 0 means the text is not laid out yet. Measuring with unspecified
                    // specs gives its natural width instead.
                    textView.measure(0, 0);
                    width = textView.getMeasuredWidth();
                }

                //修改tab的left&right margin
                LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) tabView.getLayoutParams();
                // For example, a text 120 px wide with margin 16 gives a tab 120 px wide that
                // takes 152 px in the strip.
                params.width = width;
                params.leftMargin = margin;
                params.rightMargin = margin;
                tabView.setLayoutParams(params);

                tabView.invalidate();
            }

        } catch (NoSuchFieldException | IllegalAccessException e) {
            e.printStackTrace();
        }
    }
}
