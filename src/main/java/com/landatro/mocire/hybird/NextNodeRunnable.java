/*
 * Opens the next web page in a new WebviewBridgeActivity, passing the extras web_type "nextNode"
 * and webUrl, then finishes the current page.
 */
package com.landatro.mocire.hybird;

import android.content.Intent;

class NextNodeRunnable implements Runnable

{

    final WebviewBridgeActivity.JsBridge owner;

    final String url;



    NextNodeRunnable(WebviewBridgeActivity.JsBridge jsBridge, String url)

    {

        super();

        owner = jsBridge;

        this.url = url;

    }



    public void run()

    {

        Intent intent = new Intent(owner.activity.activity, WebviewBridgeActivity.class);

        intent.putExtra("web_type", "nextNode");

        intent.putExtra("webUrl", url);

        owner.activity.activity.startActivity(intent);

        // finish is called only after startActivity, while the bridge's activity is still
        // available as the launch context.
        owner.activity.finish();

    }

}
