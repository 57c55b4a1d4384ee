/*
 * Submits feedback from the mine tab: an empty question is refused with a toast and the screen
 * stays open; with text the screen finishes and the test polls until Bugly's own database holds a
 * row in its t_cr table.
 */
package com.elrilia;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.widget.EditText;

import com.elrilia.ui.activity.FeedbackActivity;
import com.elrilia.ui.activity.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.io.File;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/**
 * Alone in its class: Bugly binds itself to the first application of a test JVM, and surefire
 * gives each test class a JVM of its own.
 */
@RunWith(RobolectricTestRunner.class)
public class FeedbackTest {

    @Test
    public void feedbackNeedsAQuestionAndThenGoesToBugly() throws Exception {
        MainActivity main = Screens.start();
        Screens.openTab(main, 2);
        Screens.click(main.findViewById(R.id.civ_mine_feedback));
        FeedbackActivity feedback = Screens.open(main, FeedbackActivity.class);
        Screens.click(feedback.findViewById(R.id.tv_feedback_up));
        assertEquals("请输入反馈,我将不断为你改进", ShadowToast.getTextOfLatestToast());
        assertTrue(!feedback.isFinishing());

        ((EditText) feedback.findViewById(R.id.edt_feedback_question)).setText("希望增加尤克里里谱");
        Screens.click(feedback.findViewById(R.id.tv_feedback_up));
        assertEquals("感谢您的反馈，我将不断为你改进", ShadowToast.getTextOfLatestToast());
        assertTrue(feedback.isFinishing());
        File bugly = feedback.getDatabasePath("bugly_db_");
        // Bugly writes on its own thread, so the file and table may not exist yet; a missing file
        // or any RuntimeException while querying counts as not yet, and idleUntil keeps polling
        // for up to 15 s.
        Screens.idleUntil(() -> {
            if (!bugly.exists()) return false;
            try (SQLiteDatabase db = SQLiteDatabase.openDatabase(bugly.getPath(), null, SQLiteDatabase.OPEN_READONLY);
                 Cursor rows = db.rawQuery("SELECT count(*) FROM t_cr", null)) {
                return rows.moveToFirst() && rows.getInt(0) > 0;
            } catch (RuntimeException e) {
                return false;
            }
        });
    }

}
