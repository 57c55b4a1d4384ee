/*
 * Robolectric tests of the mine tab (tab position 2): the cache-size row and clearing it, rating
 * with and without a market app, the pay screen's code sizes, and the about screen's hidden admin
 * screen adding, exporting and re-reading songs. Rows and dialogs are reached through Screens,
 * with ShadowDialog giving the dialog shown last.
 */
package com.elrilia;

import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.elrilia.db.impl.MusicDaoImpl;
import com.elrilia.entity.MusicInfo;
import com.elrilia.ui.activity.AboutUsActivity;
import com.elrilia.ui.activity.AdminActivity;
import com.elrilia.ui.activity.MainActivity;
import com.elrilia.ui.activity.PayActivity;
import com.elrilia.ui.dialog.AddMusicDialog;
import com.elrilia.ui.dialog.CommonDialog;
import com.elrilia.ui.dialog.PayDialog;
import com.elrilia.utils.Constants;
import com.neo.duan.manager.ImageManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.time.Duration;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class MineTest {

    private static MainActivity mineTab() throws InterruptedException {
        MainActivity main = Screens.start();
        Screens.openTab(main, 2);
        return main;
    }

    /**
     * A row's second child holds its right-hand text; the cast fails if it is not a TextView.
     */
    private static String rightText(MainActivity main, int rowId) {
        return ((TextView) ((ViewGroup) main.findViewById(rowId)).getChildAt(1)).getText().toString();
    }

    @Test
    public void theCacheRowShowsTheSizeAndClearingEmptiesTheCache() throws Exception {
        // The server lets the images loaded at startup download, so the cache is not empty.
        try (LocalServer ignored = new LocalServer()) {
            MainActivity main = Screens.start();
            Screens.idleUntil(() -> ImageManager.getInstance().getCacheSize() > 0);
            Screens.openTab(main, 2);
            // Matches sizes such as "1.25MB": digits, a dot, two digits and MB.
            assertTrue(rightText(main, R.id.civ_mine_clear_cache).matches("\\d+\\.\\d\\dMB"));
            assertEquals("当前版本:v1.0", rightText(main, R.id.civ_mine_check_update));

            Screens.click(main.findViewById(R.id.civ_mine_clear_cache));
            CommonDialog dialog = (CommonDialog) ShadowDialog.getLatestDialog();
            assertEquals("提示", ((TextView) dialog.findViewById(R.id.tv_dialog_title)).getText().toString());
            // Clearing asks first; only the positive button clears.
            Screens.click(dialog.findViewById(R.id.btn_dialog_positive));
            assertEquals(0, ImageManager.getInstance().getCacheSize());
            assertEquals("0KB", rightText(main, R.id.civ_mine_clear_cache));
            assertEquals("缓存已清除", ShadowToast.getTextOfLatestToast());

            Screens.cache("https://data.example/ApiCenter/raw/master/gtp/img/kn_1.png");
            Screens.openTab(main, 0);
            Screens.openTab(main, 2);
            // The row is recomputed when the tab is shown again; with one cached image it reads
            // "0.00MB" instead of "0KB".
            assertEquals("0.00MB", rightText(main, R.id.civ_mine_clear_cache));
        }
    }

    @Test
    public void ratingOpensTheMarketOrSaysThereIsNone() throws Exception {
        MainActivity main = mineTab();
        // Makes startActivity fail for an intent no activity resolves, so the app takes its
        // no-market branch.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        Screens.click(main.findViewById(R.id.civ_mine_score));
        assertEquals("找不到应用市场,无法对应用评分", ShadowToast.getTextOfLatestToast());

        Intent market = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=com.elrilia"));
        ResolveInfo store = new ResolveInfo();
        store.activityInfo = new android.content.pm.ActivityInfo();
        store.activityInfo.packageName = "store";
        store.activityInfo.name = "Store";
        // Registers a resolver for the market intent, so the second tap starts it.
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).addResolveInfoForIntent(market, store);
        Screens.click(main.findViewById(R.id.civ_mine_score));
        assertEquals(market.getData(), shadowOf(main).getNextStartedActivity().getData());
    }

    @Test
    public void payShowsTwoSquareCodesAndATapShowsOneLarger() throws Exception {
        MainActivity main = mineTab();
        Screens.click(main.findViewById(R.id.civ_mine_pay));
        PayActivity pay = Screens.open(main, PayActivity.class);
        int screen = pay.getResources().getDisplayMetrics().widthPixels;
        // 10dp in pixels; at 480px width and density 1.5 the gap is 15 and each code (480 - 45) /
        // 2 = 217 wide.
        int gap = (int) (10 * pay.getResources().getDisplayMetrics().density);
        ImageView ali = pay.findViewById(R.id.iv_ali_pay_qr_code);
        assertEquals((int) ((screen - gap * 3) / 2f), ali.getLayoutParams().width);
        assertEquals(ali.getLayoutParams().width, ali.getLayoutParams().height);

        Screens.click(pay.findViewById(R.id.iv_wechat_pay_qr_code));
        PayDialog dialog = (PayDialog) ShadowDialog.getLatestDialog();
        ImageView code = dialog.findViewById(R.id.iv_dialog_pay_qr_code);
        assertEquals(R.drawable.ic_wechat_pay, shadowOf(code.getDrawable()).getCreatedFromResId());
        // The large code is two thirds of the screen width, 320px on a 480px screen.
        assertEquals((int) (screen * 0.6666666666666666), code.getLayoutParams().width);
        assertEquals(View.GONE, dialog.findViewById(R.id.btn_dialog_positive).getVisibility());
        Screens.click(code);
        // The dialog has no positive button; tapping the code closes it.
        assertTrue(!dialog.isShowing());
    }

    @Test
    public void aboutLeadsToAdminWhichAddsExportsAndReadsBackSongs() throws Exception {
        MainActivity main = mineTab();
        Screens.click(main.findViewById(R.id.civ_mine_about_us));
        AboutUsActivity about = Screens.open(main, AboutUsActivity.class);
        assertTrue(((TextView) about.findViewById(R.id.tv_about_statement)).getText().toString().startsWith("本软件内容来源于网络"));
        // A long press on the logo is the way into the admin screen.
        about.findViewById(R.id.iv_about_logo).performLongClick();
        AdminActivity admin = Screens.open(about, AdminActivity.class);

        Screens.click(admin.findViewById(R.id.btn_admin_add));
        AddMusicDialog add = (AddMusicDialog) ShadowDialog.getLatestDialog();
        ((EditText) add.findViewById(R.id.edt_music_name)).setText("送别");
        ((EditText) add.findViewById(R.id.edt_music_pic1)).setText("https://data.example/img/sb_1.png");
        ((EditText) add.findViewById(R.id.edt_music_pic3)).setText("https://data.example/img/sb_3.png");
        Screens.click(add.findViewById(R.id.btn_dialog_positive));
        // The author is still empty, so adding is refused with that prompt.
        assertEquals("输入作者", ShadowToast.getTextOfLatestToast());
        ((EditText) add.findViewById(R.id.edt_music_author)).setText("李叔同");
        Screens.click(add.findViewById(R.id.btn_dialog_positive));
        assertEquals("添加成功", ShadowToast.getTextOfLatestToast());
        // A successful add clears the fields for the next song.
        assertEquals("", ((EditText) add.findViewById(R.id.edt_music_name)).getText().toString());
        List<MusicInfo> songs = new MusicDaoImpl(admin).getAll();
        // Six songs exist before; the new one comes last, its two given URLs joined with a comma
        // and the empty second field skipped.
        assertEquals(7, songs.size());
        assertEquals("https://data.example/img/sb_1.png,https://data.example/img/sb_3.png", songs.get(6).getImageUrl());

        Screens.click(admin.findViewById(R.id.btn_admin_write));
        assertEquals("写入成功", ShadowToast.getTextOfLatestToast());
        File export = new File(Constants.FOLDER_PATH, "music.json");
        List<MusicInfo> exported = JSON.parseArray(new String(Files.readAllBytes(export.toPath()), StandardCharsets.UTF_8), MusicInfo.class);
        // The export matches the stored list by equals, and the imageUrls list comes back null
        // after parsing.
        assertEquals(songs, exported);
        assertNull(exported.get(6).getImageUrls());
        Screens.click(admin.findViewById(R.id.btn_admin_read));
        assertEquals("读取成功", ShadowToast.getTextOfLatestToast());

        // Truncated JSON makes the next read fail.
        try (FileOutputStream out = new FileOutputStream(export)) {
            out.write("[{\"name\": ".getBytes(StandardCharsets.UTF_8));
        }
        Screens.click(admin.findViewById(R.id.btn_admin_read));
        assertEquals("读取失败", ShadowToast.getTextOfLatestToast());
    }
}
