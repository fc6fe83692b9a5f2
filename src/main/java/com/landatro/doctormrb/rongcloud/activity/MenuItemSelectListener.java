/*
 * Turns the position picked in the order popup into an action on the conversation activity: the
 * position indexes the menu label list, the label becomes an action code, and the code picks one
 * activity method. Labels not in the switch get -1 and nothing happens.
 */
package com.landatro.doctormrb.rongcloud.activity;

import com.landatro.doctormrb.services.netrevisit.popup.OrderCancelPopup;

import java.util.ArrayList;

class MenuItemSelectListener implements OrderCancelPopup.OnReasonSelectedListener {
        final ConversationActivity activity;
        final ArrayList items;

        MenuItemSelectListener(ConversationActivity conversationActivity, ArrayList arrayList) {
            this.activity = conversationActivity;
            this.items = arrayList;
        }

        @Override
        public void onReasonSelected(Object item) {
            // The item is an Integer position into items; for example, if position 2 holds the
            // cancel-visit label, the code becomes 3 and the cancel consult dialog opens.
            String menuItem = (String) this.items.get((Integer) item);
            int action;
            switch (menuItem) {
                case "提醒下一患者就诊":
                    action = 1;
                    break;
                case "发送申请单":
                    action = 5;
                    break;
                case "取消接诊":
                    action = 3;
                    break;
                case "完成就诊":
                    action = 0;
                    break;
                case "用户爽约":
                    action = 2;
                    break;
                case "历史就诊记录":
                    action = 4;
                    break;
                default:
                    action = -1;
                    break;
            }
            switch (action) {
                case 0:
                    // The complete-visit label opens the refuse dialog rather than completing
                    // anything directly.
                    this.activity.showRefuseDialog();
                    return;
                // Reminding the next patient and marking a no-show both go to showConfirmAction
                // with the raw label.
                case 1:
                case 2:
                    this.activity.showConfirmAction(menuItem);
                    return;
                case 3:
                    this.activity.showCancelConsultDialog();
                    return;
                case 4:
                    // The history label opens the activity's history list.
                    this.activity.openHistoryList();
                    return;
                case 5:
                    // The send-application-form action proceeds only when the logged-in doctor's
                    // open hospital number equals this exact string; for any other number it
                    // returns without effect.
                    if (this.activity.loginDto.getOpenHospitalInfo().getHospitalNo().equals("400686312")) {
                        this.activity.fetchFurthConsultStatus();
                        return;
                    }
                    return;
                default:
                    return;
            }
        }
    }
