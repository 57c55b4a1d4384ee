/* Stand-in for the maker's base library com.neo.duan (not served, not fetched): written from this project's calls. */
package com.neo.duan.utils;

import android.os.Handler;
import android.os.Looper;
import android.widget.Toast;

import com.neo.duan.BaseAppApplication;

public class ToastUtil {
    /**
     * Shows a short toast; from another thread it is posted to the main thread.
     */
    public static void show(String msg) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            Toast.makeText(BaseAppApplication.getInstance(), msg, Toast.LENGTH_SHORT).show();
        } else {
            new Handler(Looper.getMainLooper()).post(() -> show(msg));
        }
    }
}
