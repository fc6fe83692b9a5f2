/*
 * On a successful Rong IM client connection, opens the fragment's remote visit. Connection errors
 * are only logged with their code, and the database-opened event is ignored.
 */
package com.landatro.doctormrb.ui.main.home;

import android.util.Log;

import io.rong.imlib.RongIMClient;

class RongConnectListener extends RongIMClient.ConnectCallback {
    private final HomeFragment fragment;

    RongConnectListener(HomeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onSuccess(String s) {
        fragment.openRemoteVisit();
    }

    @Override
    public void onError(RongIMClient.ConnectionErrorCode e) {
        Log.e("融云连接----" , e + "");
    }

    @Override
    public void onDatabaseOpened(RongIMClient.DatabaseOpenStatus databaseOpenStatus) {

    }
}
