package lib.picker.view.listener;

import android.view.View;

import java.util.Date;

/**
 * Stand-in for the date picker library's time listener: told the date the user picked.
 */
public interface OnTimeSelectListener {
    void onTimeSelect(Date date, View v);
}
