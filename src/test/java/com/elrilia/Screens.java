package com.elrilia;

import android.app.Activity;
import android.app.Dialog;
import android.app.IntentService;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.os.AsyncTask;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import com.elrilia.ui.activity.MainActivity;
import com.elrilia.ui.activity.SplashActivity;
import com.neo.duan.manager.ImageManager;

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.util.Arrays;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/**
 * Drives the app as a user would: answers Android's permission request, follows the screens it
 * opens, and waits for background work to come back to the main thread.
 */
public final class Screens {
    private Screens() {
    }

    /**
     * Runs the main looper until the condition holds, 15 s at most.
     */
    public static void idleUntil(BooleanSupplier condition) throws InterruptedException {
        long end = System.currentTimeMillis() + 15000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) return;
            if (System.currentTimeMillis() > end) throw new AssertionError("timed out waiting");
            Thread.sleep(20);
        }
    }

    /**
     * Waits for the AsyncTasks started with execute() so far (App's seeding among them).
     */
    public static void flushAsyncTasks() throws InterruptedException {
        CountDownLatch latch = new CountDownLatch(1);
        AsyncTask.SERIAL_EXECUTOR.execute(latch::countDown);
        latch.await(15, TimeUnit.SECONDS);
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Answers the activity's last permission request: grants or refuses all it asked for.
     */
    public static void answerPermissions(Activity activity, boolean grant) {
        ShadowActivity.PermissionsRequest request = shadowOf(activity).getLastRequestedPermission();
        if (grant) shadowOf(activity.getApplication()).grantPermissions(request.requestedPermissions);
        int[] results = new int[request.requestedPermissions.length];
        Arrays.fill(results, grant ? PackageManager.PERMISSION_GRANTED : PackageManager.PERMISSION_DENIED);
        activity.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, results);
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Starts the launcher screen, grants the permissions and returns the main screen it opens.
     */
    public static MainActivity start() throws InterruptedException {
        flushAsyncTasks();
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        answerPermissions(splash, true);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1500));
        return open(splash, MainActivity.class);
    }

    /**
     * Runs the service as Android does, on its own thread, and the main looper until it has
     * stopped itself.
     */
    public static void runService(Class<? extends IntentService> clazz, Intent intent) throws InterruptedException {
        IntentService service = Robolectric.buildService(clazz, intent).create().startCommand(0, 1).get();
        idleUntil(() -> shadowOf(service).isStoppedBySelf());
    }

    /**
     * Taps the view and lets what it starts run.
     */
    public static void click(View view) {
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Opens the tab at this position of the main screen and lets it load.
     */
    public static void openTab(MainActivity main, int position) {
        ((ViewGroup) main.findViewById(R.id.main_tab_bar)).getChildAt(position).performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));
    }

    /**
     * Downloads this image into the image cache, as a list row showing it does.
     */
    public static void cache(String url) throws InterruptedException {
        ImageManager.getInstance().downLoad(url, new ImageManager.DownLoadImageListener() {
            @Override
            public void onSuccess(Bitmap bitmap) {
            }

            @Override
            public void onFailure(Throwable t) {
            }
        });
        idleUntil(() -> ImageManager.getInstance().isCache(url));
    }

    /**
     * Taps the item at this position of the menu dialog in front.
     */
    public static void chooseMenu(int position) {
        Dialog dialog = ShadowDialog.getLatestDialog();
        ViewGroup menu = (ViewGroup) ((ViewGroup) dialog.findViewById(R.id.fl_dialog_content)).getChildAt(0);
        menu.getChildAt(position).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Creates and shows the screen that the given one started last; it must be of this class.
     */
    public static <T extends Activity> T open(Activity from, Class<T> clazz) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        shadowOf(from).clearNextStartedActivities();
        assertEquals(clazz.getName(), intent.getComponent().getClassName());
        T activity = Robolectric.buildActivity(clazz, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }
}
