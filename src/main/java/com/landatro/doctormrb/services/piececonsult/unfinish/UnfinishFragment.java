/*
 * Reuses the whole FinishFragment list and changes only the request type and the first load.
 */
package com.landatro.doctormrb.services.piececonsult.unfinish;

import com.landatro.doctormrb.services.piececonsult.finishorder.FinishFragment;

/**
 * Unfinished consult list at pager position 0: the FinishFragment list with request type "1"
 * (ongoing) instead of "0". As the first page it is shown before its view exists, so it also loads
 * page 1 once its view is set up.
 */
public class UnfinishFragment extends FinishFragment {

    @Override
    protected String orderType() {
        return "1";
    }

    @Override
    protected void initData() {
        super.initData();
        // buildParams(false) requests the first page. It runs after super.initData() so the base
        // set-up has run before the request goes out.
        presenter.loadOrders(buildParams(false));
    }
}
