/* Stand-in for the RongCloud IM SDK (in-process, see io.rong.imlib.RongIMClient): a group's id, name and portrait, as the app hands them to the kit (whose plain conversation view shows none of them). */
package io.rong.imlib.model;

import android.net.Uri;

public class Group {
    /**
     * The id, name and portrait are dropped, unlike the SDK's Group, which keeps them for its
     * getters.
     */
    public Group(String id, String name, Uri portraitUri) {
    }
}
