/*
 * Starts the app's screens from one shared instance. Each go method asks the target activity for
 * its intent and passes it to startActivity, which does nothing when the context is null.
 * goPreviewImageActivity adds its own checks and turns off the transition animation. The instance
 * is created lazily by a nested holder class.
 */
package com.elrilia.manager;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.elrilia.ui.activity.AboutUsActivity;
import com.elrilia.ui.activity.AdminActivity;
import com.elrilia.ui.activity.FeedbackActivity;
import com.elrilia.ui.activity.MainActivity;
import com.elrilia.ui.activity.MyCollectionActivity;
import com.elrilia.ui.activity.PayActivity;
import com.elrilia.ui.activity.PreviewImageActivity;
import com.elrilia.ui.activity.WebActivity;
import com.neo.duan.manager.ImageManager;
import com.neo.duan.utils.ListUtils;

import java.util.List;

public class IntentManager {
    private final String TAG = "IntentManager";

    private IntentManager() {}

    /**
     * The holder class is loaded on the first call, and the JVM's class initialization creates
     * exactly one instance without any locking.
     */
    public static final IntentManager getInstance() {
        return IntentManagerHolder.INSTANCE;
    }

    /**
     * A null context is ignored silently, so callers get no error and no screen.
     */
    private void startActivity(Context context, Intent intent) {
        if (context != null) {
            context.startActivity(intent);
        }
    }

    /**
     * A null activity is ignored, and no result request is made.
     */
    private void startActivityForResult(Activity activity, Intent intent, int requestCode) {
        if (activity != null) {
            activity.startActivityForResult(intent, requestCode);
        }
    }

    /**
     * For intents that the caller builds, for example ones that carry extra data.
     */
    public void goActivity(Context context, Intent intent) {
        startActivity(context, intent);
    }

    public void goMainActivity(Context context) {
        startActivity(context, MainActivity.getActivityIntent(context));
    }

    public void goWebActivity(Context context, String title, String url) {
        startActivity(context, WebActivity.getActivityIntent(context, title, url));
    }

    /**
     * The preview opens only when all four checks pass: the context is an Activity (needed for the
     * cast below), the list is non-empty, the position is below the list size, and ImageManager
     * reports the image at that position as cached. Otherwise nothing happens.
     */
    public void goPreviewImageActivity(Context context, View view, List<String> imgUrls, int position) {
        if (context instanceof Activity && !ListUtils.isEmpty(imgUrls) && position < imgUrls.size() && ImageManager.getInstance().isCache(imgUrls.get(position))) {
            startActivity(context, PreviewImageActivity.getActivityIntent(context, view, imgUrls, position));
            ((Activity) context).overridePendingTransition(0, 0);
        }
    }

    public void goPayActivity(Context context) {
        startActivity(context, PayActivity.getActivityIntent(context));
    }

    public void goFeedbackActivity(Context context) {
        startActivity(context, FeedbackActivity.getActivityIntent(context));
    }

    public void goAboutUsActivity(Context context) {
        startActivity(context, AboutUsActivity.getActivityIntent(context));
    }

    public void goMyCollectionActivity(Context context) {
        startActivity(context, MyCollectionActivity.getActivityIntent(context));
    }

    public void goAdminActivity(Context context) {
        startActivity(context, AdminActivity.getActivityIntent(context));
    }

    /**
     * Holds the single instance returned by getInstance.
     */
    private static class IntentManagerHolder {
        private static final IntentManager INSTANCE = new IntentManager();
    }
}
