/*
 * Callback for a Rong IM client connection attempt. All three overrides have empty bodies, so
 * success, error and database-open reports cause no action here.
 */
package com.landatro.doctormrb.rongcloud.activity;

import io.rong.imlib.RongIMClient;

class RongConnectCallback extends RongIMClient.ConnectCallback {
    final ConversationActivity activity;

    RongConnectCallback(ConversationActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(String s) {

    }

    @Override
    public void onError(RongIMClient.ConnectionErrorCode connectionErrorCode) {

    }

    @Override
    public void onDatabaseOpened(RongIMClient.DatabaseOpenStatus databaseOpenStatus) {

    }
}
