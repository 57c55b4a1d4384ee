/*
 * Robolectric tests of the app's network paths, each run against a LocalServer made in setUp and
 * closed in tearDown, with one MusicDaoImpl over the application's database for the checks. Two
 * tests run UpdateMusicService and check the stored song count and the version kept in
 * preferences, using server.answer to swap the update response for an empty list, an error status
 * or a body that is not JSON. One test drives the home tab: banners, song rows, the row menu that
 * collects a song, the picture preview and the page a banner opens. The last sends twenty
 * music-list requests and checks the parsed result and the count of pool threads.
 */
package com.elrilia;

import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;

import com.elrilia.db.impl.CollectionDaoImpl;
import com.elrilia.db.impl.MusicDaoImpl;
import com.elrilia.entity.MusicInfo;
import com.elrilia.entity.MusicListInfo;
import com.elrilia.mvp.interactor.AppInteractorImpl;
import com.elrilia.service.UpdateMusicService;
import com.elrilia.ui.activity.MainActivity;
import com.elrilia.ui.activity.PreviewImageActivity;
import com.elrilia.ui.activity.WebActivity;
import com.elrilia.utils.preferences.PreferencesUtils;
import com.neo.duan.manager.ImageManager;
import com.neo.duan.net.listener.HttpResponseListener;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class ServerTest {
    /**
     * Path whose response server.answer replaces in the second test; the first test uses whatever
     * the server serves for it by default.
     */
    private static final String UPDATE = "gtp.example/ApiCenter/gtp/update_music.json";
    /**
     * Preferences key under which the update service keeps the last version it applied;
     * storedVersion reads 0 when the key is absent.
     */
    private static final String VERSION = "update_music_version";

    private LocalServer server;
    private MusicDaoImpl music;

    @Before
    public void setUp() throws Exception {
        server = new LocalServer();
        // Drains the async tasks queued so far before the DAO is read, so each test starts from
        // the seeded songs; the second test expects six of them before any update adds one.
        Screens.flushAsyncTasks();
        music = new MusicDaoImpl(RuntimeEnvironment.getApplication());
    }

    @After
    public void tearDown() throws Exception {
        // Each test gets a new server in setUp, so this one must be closed before the next is
        // made.
        server.close();
    }

    /**
     * Song names in the order the DAO returns them.
     */
    private List<String> names() {
        List<String> names = new ArrayList<>();
        for (MusicInfo song : music.getAll()) names.add(song.getName());
        return names;
    }

    private void runUpdate() throws InterruptedException {
        Screens.runService(UpdateMusicService.class, new Intent());
    }

    private int storedVersion() {
        return PreferencesUtils.getInt(RuntimeEnvironment.getApplication(), VERSION, 0);
    }

    @Test
    public void aNewerVersionAddsTheSongsNotYetStoredAndThenItsVersion() throws Exception {
        // The served update is newer than the default stored version 0, so one song is added (6 to
        // 7) and version 2 is recorded.
        runUpdate();
        assertEquals(2, storedVersion());
        assertEquals(7, music.size());
        assertTrue(names().contains("送别"));
        // Index 6 is the seventh song, the one added after the six seeded ones.
        MusicInfo added = music.getAll().get(6);
        // The added song's image field holds URLs from the data server joined by commas, not a
        // single URL.
        assertTrue(added.getImageUrl().startsWith("https://data.example/") && added.getImageUrl().contains(","));

        // Running again with the same served data must not add the song twice: the count stays 7.
        runUpdate();
        assertEquals(7, music.size());
    }

    @Test
    public void anOldVersionAnEmptyListAndAFailedFetchChangeNothing() throws Exception {
        // A stored version of 2 equals the served one, so this run must add nothing and the count
        // stays 6.
        PreferencesUtils.putInt(RuntimeEnvironment.getApplication(), VERSION, 2);
        runUpdate();
        assertEquals(6, music.size());

        PreferencesUtils.putInt(RuntimeEnvironment.getApplication(), VERSION, 0);
        // Version 3 is newer than 0 but brings no songs; the check below shows an empty list must
        // not record the version either.
        server.answer(UPDATE, 200, "{\"data\": {\"version\": 3, \"music\": []}}");
        runUpdate();
        assertEquals(0, storedVersion());

        // An error status and then a 200 whose body is not JSON: neither may add songs or move the
        // stored version from 0.
        server.answer(UPDATE, 500, "");
        runUpdate();
        server.answer(UPDATE, 200, "Service unavailable");
        runUpdate();
        assertEquals(6, music.size());
        assertEquals(0, storedVersion());
    }

    @Test
    public void theHomeTabShowsBannersAndSongsAndABannerOpensItsPage() throws Exception {
        MainActivity main = Screens.start();
        RecyclerView list = main.findViewById(R.id.rcv_home_recycle);
        // Waits for both rows to be bound and laid out, since the clicks below reach them through
        // getChildAt.
        Screens.idleUntil(() -> list.getAdapter().getItemCount() == 2 && list.getChildCount() == 2);
        ViewPager banners = main.findViewById(R.id.vp_home_banner);
        assertEquals(2, banners.getAdapter().getCount());
        assertEquals("平凡之路", ((TextView) list.getChildAt(0).findViewById(R.id.tv_home_item_name)).getText().toString());

        // The second row's "more" button opens a menu; choosing entry 0 collects that song, which
        // the toast and the collection table then confirm.
        list.getChildAt(1).findViewById(R.id.tv_home_item_more).performClick();
        Screens.chooseMenu(0);
        assertEquals("收藏成功", ShadowToast.getTextOfLatestToast());
        assertEquals("成都", new CollectionDaoImpl(main).getAll().get(0).getName());

        String picture = "https://data.example/ApiCenter/raw/master/gtp/img/pfzl_1.png";
        // Waits until the first row's picture is in the disk cache before its row is clicked; the
        // preview opened next shows a total of 2 pictures for that song.
        Screens.idleUntil(() -> ImageManager.getInstance().isCache(picture));
        list.getChildAt(0).performClick();
        PreviewImageActivity preview = Screens.open(main, PreviewImageActivity.class);
        assertEquals("2", ((TextView) preview.findViewById(R.id.tv_pic_total)).getText().toString());

        banners.getChildAt(0).performClick();
        WebActivity web = Screens.open(main, WebActivity.class);
        WebView page = web.findViewById(R.id.act_web_view);
        // The first banner's target page is loaded into the WebView, and its title text appears
        // somewhere in the window.
        assertEquals("https://data.example/ApiCenter/raw/master/gtp/page/start.html", shadowOf(page).getLastLoadedUrl());
        assertTrue(hasText(web.getWindow().getDecorView(), "吉他入门"));

        // Two history entries make going back possible, so the back key below must call goBack
        // once instead of closing the screen.
        shadowOf(page).pushEntryToHistory("https://data.example/ApiCenter/raw/master/gtp/page/start.html");
        shadowOf(page).pushEntryToHistory("https://data.example/ApiCenter/raw/master/gtp/page/next.html");
        web.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertEquals(1, shadowOf(page).getGoBackInvocations());
        assertFalse(web.isFinishing());
    }

    /**
     * Depth-first search of the view tree for a TextView whose whole text equals the given string;
     * any other leaf view gives false.
     */
    private static boolean hasText(View view, String text) {
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString())) return true;
        if (!(view instanceof ViewGroup)) return false;
        for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
            if (hasText(((ViewGroup) view).getChildAt(i), text)) return true;
        }
        return false;
    }

    /**
     * Counts live threads whose names start with "pool-", the prefix of threads made by the
     * default factory of java.util.concurrent.Executors.
     */
    private static long poolThreads() {
        return Thread.getAllStackTraces().keySet().stream().filter(t -> t.getName().startsWith("pool-")).count();
    }

    @Test
    public void theMusicListCallParsesTheServedListAndCallsShareOnePool() throws Exception {
        long threads = poolThreads();
        List<Object> results = new ArrayList<>();
        for (int i = 0; i < 20; i++) {
            // A null view is passed, so only onSuccess matters here; each call builds its own
            // interactor.
            new AppInteractorImpl().getMusicList(new HttpResponseListener(null) {
                @Override
                public void onSuccess(Object data) {
                    results.add(data);
                }
            });
        }
        // Waits until all twenty calls have delivered their parsed data.
        Screens.idleUntil(() -> results.size() == 20);
        assertEquals("童年", ((MusicListInfo) results.get(0)).getMusic().get(0).getName());
        // Twenty calls may add at most ten pool threads, so the calls cannot each start a pool of
        // their own.
        assertTrue(poolThreads() - threads <= 10);
    }
}
