/*
 * Music storage with a server insert that flattens the image URL list before saving.
 */
package com.elrilia.db.impl;

import android.content.Context;
import android.text.TextUtils;

import com.elrilia.db.MusicDao;
import com.elrilia.db.base.BaseDaoImpl;
import com.elrilia.entity.MusicInfo;

/**
 * 功能描述：音乐数据库操作实现 <br>
 */
public class MusicDaoImpl extends BaseDaoImpl<MusicInfo> implements MusicDao {

    public MusicDaoImpl(Context context) {
        super(context);
    }

    @Override
    public boolean insertFromServer(MusicInfo musicInfo) {
        // The list is stored as one comma-joined string, so [x, y] becomes "x,y".
        musicInfo.setImageUrl(TextUtils.join(",", musicInfo.getImageUrls()));
        return super.insert(musicInfo);
    }
}
