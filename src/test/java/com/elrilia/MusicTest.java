/*
 * Robolectric tests of the song list and the song tables: the songs tab orders songs by index
 * letter and the index bar scrolls to a letter, collecting one song twice stores it once, and both
 * DAOs insert, count and delete. The last test uses the DAOs directly after waiting for the
 * startup seeding, whose six songs the counts include.
 */
package com.elrilia;

import android.os.Looper;
import android.os.SystemClock;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import com.elrilia.db.impl.CollectionDaoImpl;
import com.elrilia.db.impl.MusicDaoImpl;
import com.elrilia.entity.CollectionInfo;
import com.elrilia.entity.MusicInfo;
import com.elrilia.ui.activity.MainActivity;
import com.elrilia.ui.widget.IndexBar.IndexBar;
import com.neo.duan.ui.adapter.XBaseAdapter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class MusicTest {

    /**
     * The cast assumes the list's adapter is an XBaseAdapter of MusicInfo.
     */
    @SuppressWarnings("unchecked")
    private static List<MusicInfo> songsOf(RecyclerView list) {
        return ((XBaseAdapter<MusicInfo>) list.getAdapter()).getData();
    }

    @Test
    public void theSongsTabListsTheSongsByLetterAndTheBarJumpsToOne() throws Exception {
        MainActivity main = Screens.start();
        Screens.openTab(main, 1);
        RecyclerView list = main.findViewById(R.id.rcv_music_recycle);
        List<String> letters = new ArrayList<>();
        for (MusicInfo song : songsOf(list)) letters.add(song.getIndexTag());
        // Six seeded songs, one per letter, in alphabetical order.
        assertEquals(Arrays.asList("A", "K", "Q", "T", "Y", "Z"), letters);
        assertEquals("卡农", songsOf(list).get(1).getName());

        IndexBar bar = main.findViewById(R.id.music_index_bar);
        TextView hint = main.findViewById(R.id.tv_music_side_bar);
        long now = SystemClock.uptimeMillis();
        // A touch at 1.5/6 of the bar's height, the middle of its second sixth, which the bar maps
        // to K.
        bar.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 5, bar.getHeight() * 1.5f / 6, 0));
        // Running the looper lets the scroll and hint update posted by the touch take effect.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("K", hint.getText().toString());
        assertEquals(View.VISIBLE, hint.getVisibility());
        // The list has scrolled so the K song, row 1, is first visible.
        assertEquals(1, ((LinearLayoutManager) list.getLayoutManager()).findFirstVisibleItemPosition());
        bar.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, 5, 0, 0));
        // Lifting the finger hides the letter hint.
        assertEquals(View.GONE, hint.getVisibility());
    }

    @Test
    public void collectingASongTwiceStoresItOnce() throws Exception {
        MainActivity main = Screens.start();
        Screens.openTab(main, 1);
        RecyclerView list = main.findViewById(R.id.rcv_music_recycle);
        MusicInfo song = songsOf(list).get(0);

        list.getChildAt(0).findViewById(R.id.tv_home_item_more).performClick();
        Screens.chooseMenu(0);
        assertEquals("收藏成功", ShadowToast.getTextOfLatestToast());
        list.getChildAt(0).findViewById(R.id.tv_home_item_more).performClick();
        Screens.chooseMenu(0);
        // The second attempt is refused with the duplicate toast.
        assertEquals("该谱已收藏", ShadowToast.getTextOfLatestToast());

        List<CollectionInfo> collected = new CollectionDaoImpl(RuntimeEnvironment.getApplication()).getAll();
        assertEquals(1, collected.size());
        // The stored row equals the song, and its image URL is checked separately.
        assertEquals(song, collected.get(0));
        assertEquals(song.getImageUrl(), collected.get(0).getImageUrl());
    }

    @Test
    public void bothTablesStoreCountAndDeleteAndServerSongsGetTheirUrlsJoined() throws Exception {
        // Waits for the seeding AsyncTask so the counts include the six seeded songs.
        Screens.flushAsyncTasks();
        MusicDaoImpl music = new MusicDaoImpl(RuntimeEnvironment.getApplication());
        CollectionDaoImpl collection = new CollectionDaoImpl(RuntimeEnvironment.getApplication());
        MusicInfo song = new MusicInfo();
        song.setName("送别");
        song.setAuthor("李叔同");
        song.setImageUrls(Arrays.asList("a.png", "b.png", "c.png"));

        assertTrue(music.insertFromServer(song));
        // insertFromServer joins imageUrls with commas into imageUrl on the passed object itself.
        assertEquals("a.png,b.png,c.png", song.getImageUrl());
        assertEquals(7, music.size());
        MusicInfo stored = music.getAll().get(6);
        assertEquals("a.png,b.png,c.png", stored.getImageUrl());

        assertTrue(collection.insert(song));
        assertEquals(1, collection.size());
        assertTrue(collection.getAll().contains(song));
        // Deleting with the copy read back from the table removes the row.
        assertTrue(collection.delete(collection.getAll().get(0)));
        assertEquals(0, collection.size());

        assertTrue(music.delete(stored));
        assertEquals(6, music.size());
        // The song is gone from the table, leaving the six seeded ones.
        assertTrue(!music.getAll().contains(song));
    }
}
