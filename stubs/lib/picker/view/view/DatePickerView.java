package lib.picker.view.view;

import android.app.DatePickerDialog;
import android.content.Context;

import java.util.Calendar;

import lib.picker.view.listener.OnTimeSelectListener;

/**
 * Stand-in for the date picker library's picker view, on the platform DatePickerDialog: the date
 * set in the dialog (at midnight) goes to the listener.
 */
public class DatePickerView {

    private final DatePickerDialog dialog;

    public DatePickerView(Context context, OnTimeSelectListener listener) {
        Calendar now = Calendar.getInstance();
        dialog = new DatePickerDialog(context, (view, year, month, dayOfMonth) -> {
            Calendar picked = Calendar.getInstance();
            picked.clear();
            picked.set(year, month, dayOfMonth);
            listener.onTimeSelect(picked.getTime(), view);
        }, now.get(Calendar.YEAR), now.get(Calendar.MONTH), now.get(Calendar.DAY_OF_MONTH));
    }

    public void show() {
        dialog.show();
    }
}
