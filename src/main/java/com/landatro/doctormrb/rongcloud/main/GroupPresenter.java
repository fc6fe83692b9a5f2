/*
 * Connects GroupListView to GroupModel. Each load method asks the model for a request Observable
 * and subscribes a loading observer that reports back to this presenter's view; single-group loads
 * also carry the group id.
 */
package com.landatro.doctormrb.rongcloud.main;

import com.landatro.mvplib.base.BaseMvpActivity;
import com.landatro.mvplib.base.BasePresenter;

import java.util.Map;

public class GroupPresenter extends BasePresenter<GroupListView, GroupModel> {
  public GroupPresenter(BaseMvpActivity activity) {
    super(activity);
  }
  
  @Override
  public GroupModel createModel(com.trello.rxlifecycle2.components.support.RxFragment compatActivity) {
    return null;
  }
  
  @Override
  public GroupModel createModel(BaseMvpActivity activity) {
    return new GroupModel(activity);
  }
  
  /**
   * Each call subscribes a fresh GroupInfoSubscriber carrying its own groupId, so separate loads
   * report their own ids.
   */
  public void loadGroupInfo(Map<String, Object> params, String groupId) {
    ((GroupModel)getModel()).requestGroupInfo(params).subscribe(new GroupInfoSubscriber(this, this.context, groupId));
  }
  
  public void loadGroupList(Map<String, Object> params) {
    ((GroupModel)getModel()).requestGroupList(params).subscribe(new GroupListSubscriber(this, this.context));
  }
}
