package lib.picker.view.builder;

import android.content.Context;

import lib.picker.view.listener.OnTimeSelectListener;
import lib.picker.view.view.DatePickerView;

/**
 * Stand-in for the date picker library's builder: builds a picker that shows today's date and hands
 * the chosen date to the listener.
 */
public class DatePickerBuilder {

    private final Context context;
    private final OnTimeSelectListener listener;

    public DatePickerBuilder(Context context, OnTimeSelectListener listener) {
        this.context = context;
        this.listener = listener;
    }

    public DatePickerView build() {
        return new DatePickerView(context, listener);
    }
}
