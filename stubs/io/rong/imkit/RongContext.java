/* Stand-in for the RongCloud IM kit (in-process, see io.rong.imlib.RongIMClient): the kit's context, which exists once RongIM.init has run. */
package io.rong.imkit;

import android.content.Context;
import android.content.ContextWrapper;

public class RongContext extends ContextWrapper {
    private static RongContext instance;

    private RongContext(Context base) {
        super(base);
    }

    /** Null until RongIM.init. */
    public static RongContext getInstance() {
        return instance;
    }

    static void init(Context context) {
        instance = new RongContext(context.getApplicationContext() != null ? context.getApplicationContext() : context);
    }
}
