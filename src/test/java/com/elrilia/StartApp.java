package com.elrilia;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import com.elrilia.service.UpdateMusicService;
import com.elrilia.ui.activity.MainActivity;
import com.elrilia.ui.activity.SplashActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.PrintStream;
import java.time.Duration;

import static org.robolectric.Shadows.shadowOf;

/**
 * The app's start, as Android does it, under Robolectric: the App, then the launcher screen, the
 * permissions granted as a user would, the main screen and its tabs, against the local stand-in of
 * the servers. Prints the screen in front after each step and saves a picture of it under
 * target/screens; what else the app and its libraries print goes to target/start.log.
 * Run: mvn -B test -Dtest=StartApp -Dmaven.test.redirectTestOutputToFile=false
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {

    private static PrintStream console;

    @Test
    public void start() throws Exception {
        console = System.out;
        PrintStream err = System.err;
        new File("target/screens").mkdirs();
        try (LocalServer ignored = new LocalServer();
             PrintStream log = new PrintStream(new FileOutputStream("target/start.log"), true)) {
            System.setOut(log);
            System.setErr(log);
            Screens.flushAsyncTasks();
            SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
            step("1-splash", splash);

            Intent service = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService();
            Screens.runService(UpdateMusicService.class, service);
            Screens.answerPermissions(splash, true);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1500));
            MainActivity main = Screens.open(splash, MainActivity.class);
            RecyclerView home = main.findViewById(R.id.rcv_home_recycle);
            Screens.idleUntil(() -> home.getAdapter().getItemCount() > 0);
            settle();
            step("2-main-home", main);

            ViewGroup tabs = main.findViewById(R.id.main_tab_bar);
            tabs.getChildAt(1).performClick();
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));
            RecyclerView music = main.findViewById(R.id.rcv_music_recycle);
            Screens.idleUntil(() -> music.getAdapter().getItemCount() > 0);
            settle();
            step("3-main-music", main);

            tabs.getChildAt(2).performClick();
            settle();
            step("4-main-mine", main);
        } finally {
            System.setOut(console);
            System.setErr(err);
        }
    }

    /**
     * Gives the images a moment to arrive from the local server and be drawn.
     */
    private static void settle() throws InterruptedException {
        for (int i = 0; i < 25; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(40);
        }
    }

    private static void step(String name, Activity front) throws IOException {
        console.println("front: " + front.getClass().getSimpleName() + " -> target/screens/" + name + ".png");
        View decor = front.getWindow().getDecorView();
        Bitmap bitmap = Bitmap.createBitmap(decor.getWidth(), decor.getHeight(), Bitmap.Config.ARGB_8888);
        decor.draw(new Canvas(bitmap));
        try (FileOutputStream out = new FileOutputStream("target/screens/" + name + ".png")) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }
}
