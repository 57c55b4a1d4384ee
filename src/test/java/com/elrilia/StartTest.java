/*
 * Robolectric tests of the app's start and main screen: the songs are seeded once however often
 * the App is created, refusing permissions on the splash screen shows a dialog that either asks
 * again or closes the screen, and the main screen's tabs swap fragments while two back presses
 * quit. Screens.start gives a started MainActivity for the tests that need one.
 */
package com.elrilia;

import android.app.Dialog;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.ViewGroup;

import com.elrilia.db.impl.MusicDaoImpl;
import com.elrilia.ui.activity.MainActivity;
import com.elrilia.ui.activity.SplashActivity;
import com.elrilia.ui.dialog.CommonDialog;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class StartTest {

    @Test
    public void seedsTheSongsOnceAndOpensMainWhenPermissionsAreGranted() throws Exception {
        MainActivity main = Screens.start();
        MusicDaoImpl dao = new MusicDaoImpl(RuntimeEnvironment.getApplication());
        // Six songs are seeded by the start.
        assertEquals(6, dao.size());

        ((App) RuntimeEnvironment.getApplication()).onCreate();
        // The App's onCreate has just been run a second time; after its tasks finish the count
        // must still be six, so seeding does not repeat.
        Screens.flushAsyncTasks();
        assertEquals(6, dao.size());

        // The home tab is the one shown first.
        assertFalse(main.getSupportFragmentManager().findFragmentByTag("HomeFragment").isHidden());
    }

    @Test
    public void refusedPermissionsShowTheDialogThatAsksAgainOrQuits() {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        // Denying the permissions must bring up a CommonDialog that is already showing.
        Screens.answerPermissions(splash, false);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog instanceof CommonDialog && dialog.isShowing());

        Object firstRequest = shadowOf(splash).getLastRequestedPermission();
        dialog.findViewById(R.id.btn_dialog_positive).performClick();
        // The positive button asks for the permissions again, which leaves a new request object,
        // not the one remembered above; the splash screen stays open.
        assertNotSame(firstRequest, shadowOf(splash).getLastRequestedPermission());
        assertFalse(splash.isFinishing());

        Screens.answerPermissions(splash, false);
        // After a second refusal the negative button closes the splash screen.
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_dialog_negative).performClick();
        assertTrue(splash.isFinishing());
    }

    @Test
    public void tabsSwitchFragmentsAndTwoBacksQuit() throws Exception {
        MainActivity main = Screens.start();
        ViewGroup tabs = main.findViewById(R.id.main_tab_bar);
        tabs.getChildAt(1).performClick();
        // Tab clicks commit fragment changes through the main looper, so it is idled before each
        // isHidden check; tab 1 shows the music fragment and tab 2 the mine fragment.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(main.getSupportFragmentManager().findFragmentByTag("HomeFragment").isHidden());
        assertFalse(main.getSupportFragmentManager().findFragmentByTag("MusicFragment").isHidden());
        tabs.getChildAt(2).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(main.getSupportFragmentManager().findFragmentByTag("MusicFragment").isHidden());
        assertFalse(main.getSupportFragmentManager().findFragmentByTag("MineFragment").isHidden());

        KeyEvent back = new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK);
        // The first back press only shows the "press again to quit" toast; the second one finishes
        // the activity.
        main.onKeyDown(KeyEvent.KEYCODE_BACK, back);
        assertEquals("再按一次退出程序", ShadowToast.getTextOfLatestToast());
        assertFalse(main.isFinishing());
        main.onKeyDown(KeyEvent.KEYCODE_BACK, back);
        assertTrue(main.isFinishing());
    }
}
