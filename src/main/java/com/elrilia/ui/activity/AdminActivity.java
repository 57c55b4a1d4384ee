/*
 * Admin screen whose buttons open the add-song dialog, export the whole local music table to a
 * JSON file, and read that file back and parse it.
 */
package com.elrilia.ui.activity;

import android.content.Context;
import android.content.Intent;

import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.elrilia.R;
import com.elrilia.db.MusicDao;
import com.elrilia.db.impl.MusicDaoImpl;
import com.elrilia.entity.MusicInfo;
import com.elrilia.ui.dialog.AddMusicDialog;
import com.elrilia.utils.Constants;
import com.neo.duan.mvp.present.BasePresenter;
import com.neo.duan.utils.JSONUtils;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.util.List;

public class AdminActivity extends BaseActivity {

    /**
     * Export file shared by the read and write buttons.
     */
    private static final String FILE_PATH = Constants.FOLDER_PATH + "/music.json";

    public static Intent getActivityIntent(Context context) {
        return new Intent(context, AdminActivity.class);
    }

    @Override
    public void initTop() {
        enableTitle(true, "管理后台");
    }

    @Override
    public void initLayouts() {
        setContentView(R.layout.activity_admin);
    }

    @Override
    public void initViews() {

    }

    @Override
    public BasePresenter initPresenter() {
        return null;
    }

    @Override
    public void initListeners() {

    }

    @Override
    public void initData() {

    }

    @OnClick(R.id.btn_admin_query)
    public void onClickQuery() {

    }

    @OnClick(R.id.btn_admin_add)
    public void onClickAdd() {
        AddMusicDialog addMusicDialog = new AddMusicDialog(mContext);
        addMusicDialog.show();
    }

    @OnClick(R.id.btn_admin_read)
    public void onClickRead() {
        try {
            File file = new File(FILE_PATH);
            FileInputStream fis = new FileInputStream(file);
            BufferedReader br = new BufferedReader(new InputStreamReader(fis, "UTF-8"));
            StringBuffer sb = new StringBuffer();
            String str;
            // readLine strips line breaks, so the lines are joined without them; JSON needs no
            // line breaks to parse.
            while ((str = br.readLine()) != null) {
                sb.append(str);
            }
            br.close();
            // The parsed list is not kept; success is shown only when parsing throws nothing, and
            // a missing file or malformed JSON shows the failure message.
            JSON.parseArray(sb.toString(), MusicInfo.class);
            showMsg("读取成功");
        } catch (Exception e) {
            e.printStackTrace();
            showMsg("读取失败");
        }
    }

    @OnClick(R.id.btn_admin_write)
    public void onClickWrite() {
        MusicDao musicDao = new MusicDaoImpl(getApplicationContext());
        List<MusicInfo> musicInfos = musicDao.getAll();
        File file = new File(FILE_PATH);
        // Creates the export folder if it does not exist yet; otherwise the output stream below
        // could not be opened.
        file.getParentFile().mkdirs();
        //write
        try (OutputStreamWriter osw = new OutputStreamWriter(new FileOutputStream(file), "UTF-8")) {
            // Serializes every row returned by musicDao.getAll() as one JSON string.
            String jsonStr = JSONUtils.getJsonString(musicInfos);
            osw.write(jsonStr);
            osw.flush();
            showMsg("写入成功");
        } catch (Exception e) {
            e.printStackTrace();
            showMsg("写入失败");
        }
    }

}
