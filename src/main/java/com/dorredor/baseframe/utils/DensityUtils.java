/*
 * Converts dp to px with the application context's display density.
 */
package com.dorredor.baseframe.utils;

/**
 * dp/px conversion with the app's display density.
 */
public final class DensityUtils {

    private DensityUtils() {
    }

    public static int dp2px(float dp) {
        // Adding 0.5 before the int cast rounds to the nearest pixel: for example, 5 dp at density
        // 2.75 is 13.75, plus 0.5 gives 14.25, so 14 px.
        return (int) (dp * AppContextHolder.get().getResources().getDisplayMetrics().density + 0.5f);
    }
}
