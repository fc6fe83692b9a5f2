/*
 * Runnable that, when run, refreshes the activity's consult adapter with the activity's consults
 * and its current tab.
 */
package com.landatro.doctormrb.services.netrevisit;

class NetReVisitLoader implements Runnable {

    final NetReVisitActivity activity;

    NetReVisitLoader(NetReVisitActivity activity){
        this.activity=activity;
    }

    @Override
    public void run() {
        activity.consultAdapter.updateData(activity.consults,activity.currentTab);
    }
}
