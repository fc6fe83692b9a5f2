// Stand-in for the rest of the yhao FloatWindow library (com.yhao.floatwindow; two of its files are in the repo).
// The library's log helper.
package com.yhao.floatwindow;

import android.util.Log;

class UpdateConsumer {
    static void version(String msg) {
        Log.e("FloatWindow", msg);
    }
}
