/*
 * Opens the chat conversation for a tapped order. It first writes the order's fields into SpUtils
 * storage under fixed keys. It then builds a ChatInfo titled with the patient's name, sex and age
 * and passes it to ImManager.openConversation.
 */
package com.landatro.doctormrb.services.piececonsult.finishorder;

import android.os.Bundle;

import com.landatro.doctormrb.im.ImManager;
import com.landatro.doctormrb.services.consult.bean.OrderViewVo;
import com.landatro.doctormrb.services.piececonsult.unfinish.adapter.UnfinishAdapter;
import com.tencent.qcloud.tim.uikit.modules.chat.base.ChatInfo;
import com.dorredor.baseframe.utils.SpUtils;
import com.dorredor.baseframe.utils.StringUtils;

class OrderClickListener implements UnfinishAdapter.OnItemClickListener {

    final FinishFragment fragment;

    OrderClickListener(FinishFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onItemClick(OrderViewVo orderVo) {
        SpUtils.getDefault().putString2("hisuserid", orderVo.getUserId());
        SpUtils.getDefault().putString2("medical_pid", orderVo.getPid());
        // Status "20" or "40" stores consult_order_type "1", and any other status stores "0";
        // getStatus must not return null here.
        if (orderVo.getStatus().equals("20") || orderVo.getStatus().equals("40")) {
            SpUtils.getDefault().putString2("consult_order_type", "1");
        } else {
            SpUtils.getDefault().putString2("consult_order_type", "0");
        }

        SpUtils.getDefault().putString2("consult_order_statue", orderVo.getStatus());
        SpUtils.getDefault().putString2("hisuserid", orderVo.getUserId());
        SpUtils.getDefault().putString2("medical_pid", orderVo.getPid());
        SpUtils.getDefault().putString2("appName", orderVo.getAppCode());
        SpUtils.getDefault().putString2("consult_billid", orderVo.getConsultBillId());
        SpUtils.getDefault().putBoolean2("consult_operflag", orderVo.isOperFlag());
        SpUtils.getDefault().putString2("consult_operdocurl", orderVo.getOperDocUrl());
        SpUtils.getDefault().putString2("issueFlag", orderVo.getIssueFlag());

        String sex = "";
        // Sex "1" adds ",男", any other non-empty value adds ",女", and an empty value adds nothing.
        if (!StringUtils.isEmpty(orderVo.getSex())) {
            if (orderVo.getSex().equals("1")) {
                sex = ",男";
            } else {
                sex = ",女";
            }
        }
        String age = "";
        if (!StringUtils.isEmpty(orderVo.getAge())) {
            age = "," + orderVo.getAge();
        }
        // For example, name A with sex "1" and age "30" gives "A,男,30"; when sex and age are both
        // empty, only the name remains.
        String callTitle = orderVo.getPatientName() + sex + age;
        Bundle bundle = new Bundle();
        bundle.putString("offlineVisitFlag", orderVo.getOfflineVisitFlag());
        bundle.putString("consultTypeId", orderVo.getConsultTypeId());
        ChatInfo info = new ChatInfo();
        SpUtils.getDefault().putString2("FromRnChat", "1");
        info.setChatName(callTitle);
        info.setType(2);
        // The doctor and patient user ids and the consult bill id from the order fill the ChatInfo
        // that is handed to ImManager.
        info.setdUserId(orderVo.getDoctorUserId());
        info.setpUserId(orderVo.getUserId());
        info.setId(orderVo.getConsultBillId());
        ImManager.openConversation(info);
    }
}
