/*
 * Holds the List<SelectFriend> generic type so Gson can rebuild the cached friend list.
 */
package com.landatro.doctormrb.common;

import com.landatro.doctormrb.rongcloud.bean.SelectFriend;
import com.google.gson.reflect.TypeToken;

import java.util.List;

class SelectFriendListType  extends  TypeToken<List<SelectFriend>> {
}
