/*
 * On a successful friends response, it caches the list and makes it the activity's sourceFriends.
 * It then updates the friend list, removes existing members and refreshes the adapter, in that
 * order.
 */
package com.landatro.doctormrb.rongcloud.searchDoctor;

import android.content.Context;

import com.landatro.doctormrb.common.CacheManager;
import com.landatro.doctormrb.common.net.model.BaseModel;
import com.landatro.doctormrb.common.observer.BaseObserver;
import com.landatro.doctormrb.rongcloud.bean.SelectFriend;

import java.util.List;

class FriendsLoadCallback extends BaseObserver<BaseModel<List<SelectFriend>>> {
    final SelectFriendsActivity activity;

    FriendsLoadCallback(SelectFriendsActivity activity, Context context) {
        super(context);
        this.activity = activity;
    }

    @Override
    public void onNext(BaseModel<List<SelectFriend>> model) {
        List<SelectFriend> data = model.getData();
        CacheManager.getInstance().saveFriends(data);
        // clear() empties the old list object before the field is replaced, so any other holder of
        // that old list sees it emptied too.
        activity.sourceFriends.clear();
        // sourceFriends now refers to the same list object passed to saveFriends and
        // updateFriendList.
        activity.sourceFriends = data;
        activity.updateFriendList(data);
        activity.removeExistingMembers();
        activity.refreshAdapter();
    }
}
