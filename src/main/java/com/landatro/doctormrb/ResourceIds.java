/*
 * Holds int arrays of custom attribute ids for obtainStyledAttributes. A view reads each value by
 * its array index, so reordering an array changes which attribute each index returns.
 */
package com.landatro.doctormrb;

import com.JXZLDoctor.hessian.R;

/**
 * Attribute sets of the app's own custom views, in the order the views read them (each array is
 * in ascending id order, as obtainStyledAttributes needs).
 */
public final class ResourceIds {

    /**
     * Banner dots: 0 radius, 1 active colour, 2 spacing, 3 inactive colour.
     */
    public static final int[] BannerIndicator = {
            R.attr.bannerDotRadius, R.attr.bannerDotSelectedColor,
            R.attr.bannerDotSpacing, R.attr.bannerDotUnselectedColor
    };

    /**
     * Banner pills: 0 item margin, 1 location, 2 item size, 3 selected size.
     */
    public static final int[] BannerIndicators = {
            R.attr.bannerItemMargin, R.attr.bannerLocation,
            R.attr.bannerPillSize, R.attr.bannerSelectedSize
    };

    /**
     * Not instantiable; only the static arrays are used.
     */
    private ResourceIds() {
    }
}
