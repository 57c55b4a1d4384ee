/* Stand-in for the maker's base library com.neo.duan (not served, not fetched): written from this project's calls. */
package com.neo.duan.manager;

import android.app.Activity;

import com.neo.duan.BaseAppApplication;

import java.util.ArrayList;

/**
 * Closes the open activities that BaseAppApplication keeps.
 */
public class ScreenManager {
    private static final ScreenManager INSTANCE = new ScreenManager();

    public static ScreenManager getInstance() {
        return INSTANCE;
    }

    public void popAllActivity() {
        for (Activity activity : new ArrayList<>(BaseAppApplication.getInstance().getActivities())) {
            activity.finish();
        }
    }
}
