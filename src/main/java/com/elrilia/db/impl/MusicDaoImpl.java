package com.elrilia.db.impl;

import android.content.Context;

import com.elrilia.db.MusicDao;
import com.elrilia.db.base.BaseDaoImpl;
import com.elrilia.entity.MusicInfo;

import java.util.List;

/**
 * 功能描述：音乐数据库操作实现 <br>
 */
public class MusicDaoImpl extends BaseDaoImpl<MusicInfo> implements MusicDao {

    public MusicDaoImpl(Context context) {
        super(context);
    }

    @Override
    public boolean insertFromServer(MusicInfo musicInfo) {
        // This changes the caller's object: imageUrl becomes the list joined by commas, so [a, b,
        // c] gives "a,b,c". That same object is then inserted.
        List<String> imageUrls = musicInfo.getImageUrls();
        StringBuilder stringBuilder = new StringBuilder();
        for (int i = 0; i < imageUrls.size(); i++){
            String str = imageUrls.get(i);
            stringBuilder.append(str);
            if (i != imageUrls.size()-1) {
                stringBuilder.append(",");
            }

        }
        musicInfo.setImageUrl(stringBuilder.toString());
        return super.insert(musicInfo);
    }
}
