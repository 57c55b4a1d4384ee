/*
 * Robolectric tests of collecting songs and of the image preview, driven through Screens. Each
 * test starts the app from the launcher, switches tabs by position (1 is the song list, 2 the mine
 * tab), picks dialog menu items by position and checks toasts, views, the database and saved
 * files. The preview test runs a LocalServer so image downloads and the missing image are answered
 * locally.
 */
package com.elrilia;

import android.content.Intent;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.elrilia.db.impl.CollectionDaoImpl;
import com.elrilia.entity.CollectionInfo;
import com.elrilia.ui.activity.MainActivity;
import com.elrilia.ui.activity.MyCollectionActivity;
import com.elrilia.ui.activity.PreviewImageActivity;
import com.elrilia.utils.Constants;
import com.neo.duan.ui.adapter.XBaseAdapter;
import com.neo.duan.ui.widget.refreshlayout.XRefreshLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class CollectionTest {

    /**
     * Throws ClassCastException if the id does not name a TextView under root.
     */
    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    @Test
    public void aCollectedSongIsListedAndUncollectingLeavesTheEmptyView() throws Exception {
        MainActivity main = Screens.start();
        Screens.openTab(main, 1);
        RecyclerView songs = main.findViewById(R.id.rcv_music_recycle);
        // Row 1 is the second song; menu item 0 collects it.
        songs.getChildAt(1).findViewById(R.id.tv_home_item_more).performClick();
        Screens.chooseMenu(0);
        Screens.openTab(main, 2);
        main.findViewById(R.id.civ_mine_collection).performClick();
        MyCollectionActivity collection = Screens.open(main, MyCollectionActivity.class);

        RecyclerView rows = collection.findViewById(R.id.recycle_my_collection);
        // Exactly one row means the collection held only the song just added.
        assertEquals(1, rows.getAdapter().getItemCount());
        assertEquals("卡农", text(rows.getChildAt(0), R.id.tv_home_item_name));
        rows.getChildAt(0).findViewById(R.id.tv_home_item_more).performClick();
        Screens.chooseMenu(0);
        assertEquals("取消收藏成功", ShadowToast.getTextOfLatestToast());
        // A new DAO reads the database directly, confirming the row was deleted and not just
        // hidden.
        assertEquals(0, new CollectionDaoImpl(collection).size());
        XBaseAdapter<?> adapter = (XBaseAdapter<?>) rows.getAdapter();
        // After the last row goes, the adapter's only child is its empty view, compared by
        // identity.
        assertEquals(adapter.getEmptyView(), rows.getChildAt(0));

        CollectionInfo song = new CollectionInfo();
        song.setName("晴天");
        song.setImageUrl("https://data.example/ApiCenter/raw/master/gtp/img/qt_1.png");
        // Written straight to the database, so the list shows it only after a refresh.
        new CollectionDaoImpl(collection).insert(song);
        XRefreshLayout refresh = collection.findViewById(R.id.recycle_my_refresh);
        refresh.callRefresh();
        // Runs the reload posted to the main thread so the new row is bound and refreshing has
        // ended before the checks.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("晴天", text(rows.getChildAt(0), R.id.tv_home_item_name));
        assertTrue(!refresh.isRefreshing());
    }

    @Test
    public void thePreviewOpensForACachedImageFollowsThePagesAndSavesOne() throws Exception {
        MainActivity main = Screens.start();
        Screens.openTab(main, 1);
        RecyclerView songs = main.findViewById(R.id.rcv_music_recycle);
        songs.getChildAt(1).performClick();
        // With the image not yet cached, tapping the song starts no screen.
        assertNull(shadowOf(main).getNextStartedActivity());

        try (LocalServer server = new LocalServer()) {
            String kn1 = "https://data.example/ApiCenter/raw/master/gtp/img/kn_1.png";
            Screens.cache(kn1);
            songs.getChildAt(1).performClick();
            PreviewImageActivity preview = Screens.open(main, PreviewImageActivity.class);
            // The counters read the current page (1-based) and the total number of pictures for
            // this song.
            assertEquals("1", text(preview.getWindow().getDecorView(), R.id.tv_pic_current));
            assertEquals("3", text(preview.getWindow().getDecorView(), R.id.tv_pic_total));
            View bottom = preview.findViewById(R.id.ll_preview_bottom);
            // The bottom bar appears after a delay, so 400ms of looper time is run before checking
            // it.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(400));
            assertEquals(View.VISIBLE, bottom.getVisibility());

            ViewPager pager = preview.findViewById(R.id.vp_image);
            // Page index 2 without smooth scrolling shows as 3 in the counter.
            pager.setCurrentItem(2, false);
            assertEquals("3", text(preview.getWindow().getDecorView(), R.id.tv_pic_current));

            pager.getChildAt(0).performLongClick();
            Screens.chooseMenu(0);
            // Saving runs in the background, so the looper is run until its toast appears.
            Screens.idleUntil(() -> ("保存成功,图片路径为:" + Constants.FOLDER_PATH).equals(ShadowToast.getTextOfLatestToast()));
            assertEquals(1, new File(Constants.FOLDER_PATH).listFiles().length);
            // After a save the app broadcasts a media-scanner request for the new file.
            Intent scan = shadowOf(RuntimeEnvironment.getApplication()).getBroadcastIntents().get(0);
            assertEquals(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, scan.getAction());

            preview.onBackPressed();
            // Back does not finish at once; the screen finishes only after 400ms of looper time.
            assertTrue(!preview.isFinishing());
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(400));
            assertTrue(preview.isFinishing());

            String missing = "data.example/ApiCenter/raw/master/gtp/img/none.png";
            // The key is host plus path with no scheme, matching how LocalServer looks up answers.
            server.answer(missing, 404, "");
            ArrayList<String> pictures = new ArrayList<>(Arrays.asList(kn1, "https://" + missing));
            PreviewImageActivity second = Robolectric.buildActivity(PreviewImageActivity.class,
                    PreviewImageActivity.getActivityIntent(main, songs.getChildAt(1), pictures, 1)).setup().get();
            // The intent's start index 1 opens the second picture, shown as 2.
            assertEquals("2", text(second.getWindow().getDecorView(), R.id.tv_pic_current));
            ((ViewPager) second.findViewById(R.id.vp_image)).getChildAt(0).performLongClick();
            Screens.chooseMenu(0);
            Screens.idleUntil(() -> "图片保存失败".equals(ShadowToast.getTextOfLatestToast()));
            // The failed save leaves the folder with only the first file.
            assertEquals(1, new File(Constants.FOLDER_PATH).listFiles().length);
        }
    }
}
