/*
 * Runnable that registers the activity as RongIM's user-info provider, with caching of the
 * returned info turned on.
 */
package com.landatro.doctormrb.rongcloud.main;

import io.rong.imkit.RongIM;

class SetUserInfoProviderTask implements Runnable {
  SetUserInfoProviderTask(CaseDiscussionActivity activity) {
    this.activity = activity;
  }
  
  @Override
  public void run() {
    RongIM.setUserInfoProvider(this.activity, true);
  }
  
  final CaseDiscussionActivity activity;
}
