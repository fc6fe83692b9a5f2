/*
 * Orders GroupInfo entries by parsed message time, newest first. Equal times compare as 0, so a
 * stable sort keeps their relative order.
 */
package com.landatro.doctormrb.rongcloud.main;

import com.landatro.doctormrb.rongcloud.bean.GroupInfo;
import com.landatro.doctormrb.untils.DateUtils;

import java.util.Comparator;
import java.util.Date;

class GroupInfoComparator implements Comparator<GroupInfo> {
  GroupInfoComparator(CaseDiscussionActivity activity) {
    this.activity = activity;
  }
  
  // Newest message time first.
  @Override
  public int compare(GroupInfo first, GroupInfo second) {
    Date firstTime = DateUtils.parseDate(first.getMsgtime());
    Date secondTime = DateUtils.parseDate(second.getMsgtime());
    // Returning 1 when first is older puts it after second. For example, 09:00 against 10:00 gives
    // 1, so the 10:00 entry sorts first.
    if (firstTime.before(secondTime))
      return 1; 
    if (secondTime.before(firstTime))
      return -1; 
    return 0;
  }
  
  final CaseDiscussionActivity activity;
}
