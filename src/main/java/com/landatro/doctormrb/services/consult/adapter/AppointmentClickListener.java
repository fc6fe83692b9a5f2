/*
 * Handles a tap on a whole appointment row by passing the appointment captured at bind time to the
 * adapter's item listener. The listener is looked up at click time, and the tap is ignored while
 * it is null.
 */
package com.landatro.doctormrb.services.consult.adapter;

import android.view.View;

import com.landatro.doctormrb.services.consult.bean.DoctorAppointment;

class AppointmentClickListener implements View.OnClickListener {
    final AppointmentAdapter adapter;
    final DoctorAppointment appointment;

    AppointmentClickListener(AppointmentAdapter adapter, DoctorAppointment appointment) {
        this.adapter = adapter;
        this.appointment = appointment;
    }

    @Override
    public void onClick(View v) {
        if (adapter.itemListener != null) {
            adapter.itemListener.onItemClick(appointment);
        }
    }
}
