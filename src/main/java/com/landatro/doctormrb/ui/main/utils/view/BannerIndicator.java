/*
 * Horizontal strip of BannerItemView pills tied to a ViewPager. setUpWidthViewPager builds one
 * child per page and registers a PageChangeListener, which calls updateSelection: the new page's
 * child grows wider and becomes fully opaque while the previous child shrinks and fades to 0.4
 * alpha. Sizes, margin and the grow direction (location) come from styled attributes. The
 * package-private selected field is shared state: the listener reads it as the previous page and
 * writes the new page after each update.
 */
package com.landatro.doctormrb.ui.main.utils.view;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import androidx.viewpager.widget.ViewPager;

import com.landatro.doctormrb.ResourceIds;

public class BannerIndicator extends LinearLayout {

    int selected;
    private int itemMargin;
    private int location;
    private int selectedSize;
    private int itemSize;
    private ViewPager viewPager;

    public BannerIndicator(Context context) {
        this(context, null);
    }

    public BannerIndicator(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public BannerIndicator(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setOrientation(HORIZONTAL);

        // Indices into ResourceIds.BannerIndicators are 0 margin, 1 location, 2 item size and 3
        // selected size. The defaults 3, 12 and 4 are raw pixels, because getDimension returns the
        // default unchanged.
        TypedArray array = context.obtainStyledAttributes(attrs, ResourceIds.BannerIndicators);
        itemMargin = (int) array.getDimension(0, 3);
        selectedSize = (int) array.getDimension(3, 12);
        itemSize = (int) array.getDimension(2, 4);
        location = array.getInt(1, 1);
        array.recycle();
    }

    final void updateSelection(int previousPosition, int newPosition) {
        // Grow is set up before shrink, and both animations start at once and last 618 ms.
        setLarge(newPosition);
        setSmall(previousPosition);
    }

    private ValueAnimator createShrinkAnimator(BannerItemView target) {
        return ObjectAnimator.ofFloat(target, "rectWidth", computeOffset(target), 0);
    }

    private ValueAnimator createGrowAnimator(BannerItemView target) {
        return ObjectAnimator.ofFloat(target, "rectWidth", 0, computeOffset(target));
    }

    /**
     * Extra width a pill gains when selected. With selectedSize 12 and itemSize 4, location 0
     * gives (12 - 4) / 2 = 4 on each side, while locations 1 and 2 give 8 on one side. Any other
     * location gives 0, so nothing visibly animates.
     */
    private int computeOffset(BannerItemView target) {
        int offset = 0;
        switch (target.getLocation()) {
            case 0:
                offset = (selectedSize - itemSize) / 2;
                break;
            case 1:
                offset = selectedSize - itemSize;
                break;
            case 2:
                offset = selectedSize - itemSize;
                break;
        }
        return offset;
    }


    private void setLarge(int position) {
        if (getChildAt(position) instanceof BannerItemView) {
            AnimatorSet set = new AnimatorSet();
            ValueAnimator va1 = createGrowAnimator((BannerItemView) getChildAt(position));
            ObjectAnimator va2 = ObjectAnimator.ofFloat(getChildAt(position), "alpha", 0.4f, 1.00f);
            set.play(va1).with(va2);
            set.setDuration(618);
            set.start();
        }
    }

    public void setSmall(int position) {
        if (getChildAt(position) instanceof BannerItemView) {
            AnimatorSet set = new AnimatorSet();
            ValueAnimator va1 = createShrinkAnimator((BannerItemView) getChildAt(position));
            // The alpha fade targets the child at selected. During updateSelection, selected still
            // holds the previous page, which is the same as position.
            ObjectAnimator va2 = ObjectAnimator.ofFloat(getChildAt(selected), "alpha", 1.0f, 0.4f);
            set.play(va1).with(va2);
            set.setDuration(618);
            set.start();
        }
    }

    public void setUpWidthViewPager(ViewPager viewPager) {
        removeAllViews();
        if (viewPager == null) {
            return;
        }

        // With no adapter or fewer than two pages, the strip stays empty after removeAllViews and
        // no listener is added.
        if (viewPager.getAdapter() == null || viewPager.getAdapter().getCount() < 2) {
            return;
        }
        selected = 0;
        this.viewPager = viewPager;
        for (int i = 0; i < viewPager.getAdapter().getCount(); i++) {
            BannerItemView imageView = new BannerItemView(getContext(), location);
            // Every child is selectedSize wide and itemSize tall. The pill drawn inside starts
            // itemSize wide and grows into the spare width.
            LayoutParams params = new LayoutParams(selectedSize, itemSize);
            if (i > 0) {
                params.setMargins(itemMargin, 0, 0, 0);
                imageView.setAlpha(0.4f);
            } else {
                params.setMargins(0, 0, 0, 0);
                imageView.setAlpha(1.0f);
            }

            imageView.setLayoutParams(params);
            addView(imageView);
            // This call sits inside the loop, so one grow animation for the first child is started
            // for each page added.
            setLarge(0);
        }
        // The listener keeps this indicator in step with page selection through the selected
        // field.
        viewPager.addOnPageChangeListener(new PageChangeListener(this));
    }

}
