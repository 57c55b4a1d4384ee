/*
 * Collection storage, with an insert that builds a collection entry from a music record.
 */
package com.elrilia.db.impl;

import android.content.Context;
import android.text.TextUtils;

import com.elrilia.db.CollectionDao;
import com.elrilia.db.base.BaseDaoImpl;
import com.elrilia.entity.CollectionInfo;
import com.elrilia.entity.MusicInfo;

/**
 * 功能描述：收藏数据库操作实现 <br>
 */
public class CollectionDaoImpl extends BaseDaoImpl<CollectionInfo> implements CollectionDao {

    public CollectionDaoImpl(Context context) {
        super(context);
    }

    /**
     * Overloads insert rather than overriding it. Copies name, author and description, and joins
     * the image URLs with commas, so [a.png, b.png] becomes "a.png,b.png".
     */
    public boolean insert(MusicInfo musicInfo) {
       CollectionInfo info =  new CollectionInfo();
       info.setName(musicInfo.getName());
       info.setAuthor(musicInfo.getAuthor());
       info.setDesc(musicInfo.getDesc());
        info.setImageUrl(TextUtils.join(",", musicInfo.getImageUrls()));
        return super.insert(info);

    }
}
