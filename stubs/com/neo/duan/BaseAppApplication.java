/* Stand-in for the maker's base library com.neo.duan (not served, not fetched): written from this project's calls. */
package com.neo.duan;

import android.app.Activity;
import android.app.Application;
import android.os.Build;
import android.os.Bundle;

import com.neo.duan.utils.LogUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * The application: one instance, and the list of open activities that ScreenManager closes.
 */
public abstract class BaseAppApplication extends Application {
    public static final String TAG = "App";

    private static BaseAppApplication sInstance;

    private final List<Activity> mActivities = new ArrayList<>();

    public static BaseAppApplication getInstance() {
        return sInstance;
    }

    public List<Activity> getActivities() {
        return mActivities;
    }

    /**
     * The permissions the app asks for at start.
     */
    public abstract String[] getPermissions();

    @Override
    public void onCreate() {
        super.onCreate();
        sInstance = this;
        registerActivityLifecycleCallbacks(new ActivityLifecycleCallbacks() {
            @Override
            public void onActivityCreated(Activity activity, Bundle bundle) {
                mActivities.add(activity);
            }

            @Override
            public void onActivityDestroyed(Activity activity) {
                mActivities.remove(activity);
            }

            @Override
            public void onActivityStarted(Activity activity) {
            }

            @Override
            public void onActivityResumed(Activity activity) {
            }

            @Override
            public void onActivityPaused(Activity activity) {
            }

            @Override
            public void onActivityStopped(Activity activity) {
            }

            @Override
            public void onActivitySaveInstanceState(Activity activity, Bundle bundle) {
            }
        });
    }

    /**
     * Called once the permissions are granted: logs the device and the app.
     */
    public void initDeviceAndApp() {
        LogUtils.d(TAG, "device " + Build.MANUFACTURER + " " + Build.MODEL + ", app " + getPackageName());
    }
}
