/*
 * Handles a tap on an appointment row's operation button by passing the appointment captured at
 * bind time to the adapter's operation listener. The listener is looked up at click time, and
 * nothing happens while it is null.
 */
package com.landatro.doctormrb.services.consult.adapter;

import android.view.View;

import com.landatro.doctormrb.services.consult.bean.DoctorAppointment;

class AppointmentOperationClickListener implements View.OnClickListener {
    final AppointmentAdapter adapter;
    final DoctorAppointment appointment;

    AppointmentOperationClickListener(AppointmentAdapter adapter, DoctorAppointment appointment) {
        this.adapter = adapter;
        this.appointment = appointment;
    }

    @Override
    public void onClick(View v) {
        if (adapter.operationListener != null) {
            adapter.operationListener.onOperationClick(appointment);
        }
    }
}
