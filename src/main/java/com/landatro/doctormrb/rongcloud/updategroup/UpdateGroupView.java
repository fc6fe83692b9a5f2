/*
 * View callback invoked once the server confirms a group update.
 */
package com.landatro.doctormrb.rongcloud.updategroup;

public interface UpdateGroupView {
    void onGroupUpdated();
}
