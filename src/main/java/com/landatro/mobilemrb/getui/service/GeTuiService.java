package com.landatro.mobilemrb.getui.service;

import com.igexin.sdk.PushService;

/**
 * description: 个推推送服务，传给 PushManager.initialize
 */
public class GeTuiService extends PushService {
}
