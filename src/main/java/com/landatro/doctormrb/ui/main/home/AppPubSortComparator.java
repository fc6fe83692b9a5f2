/*
 * Orders AppPubDto items by their numeric sort string, largest first. A sort string that
 * StringUtils.isEmpty reports as empty counts as -1, so those items follow any item sorted at zero
 * or above.
 */
package com.landatro.doctormrb.ui.main.home;

import com.landatro.doctormrb.ui.main.home.bean.AppPubDto;
import com.dorredor.baseframe.utils.StringUtils;

import java.util.Comparator;

class AppPubSortComparator implements Comparator<AppPubDto> {

    private final HomeFragment fragment;

    AppPubSortComparator(HomeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public int compare(AppPubDto o1, AppPubDto o2) {
        int sort1 = -1;
        int sort2 = -1;
        if (!StringUtils.isEmpty(o1.getSort())) {
            sort1 = Integer.parseInt(o1.getSort());
        }
        if (!StringUtils.isEmpty(o2.getSort())) {
            sort2 = Integer.parseInt(o2.getSort());
        }
        // Example: sorts "5" and "2" give 2 - 5 = -3, so the "5" item goes first. A non-numeric
        // sort string makes Integer.parseInt throw NumberFormatException.
        return sort2 - sort1;
    }
}
