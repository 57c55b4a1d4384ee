/*
 * Binds MusicInfo songs to the item_home layout in the same way as HomeAdapter. Each row gets the
 * first picture address or an empty one, the name, author and description, and click registration
 * on the row root and the more view.
 */
package com.elrilia.ui.adapter;

import android.content.Context;

import com.elrilia.R;
import com.elrilia.entity.MusicInfo;
import com.neo.duan.ui.adapter.XBaseAdapter;
import com.neo.duan.ui.adapter.XBaseViewHolder;

/**
 * 曲库中的歌曲列表Adapter
 */
public class MusicIndexAdapter extends XBaseAdapter<MusicInfo> {
    public MusicIndexAdapter(Context context) {
        super(context);
    }
    @Override
    protected int getLayoutResId(int type) {
        return R.layout.item_home;
    }

    @Override
    protected void convert(XBaseViewHolder helper, MusicInfo item) {
        if (item.hasPic()) {
            // Only index 0 is read, and the get is reached only when hasPic is true.
            helper.setImageUrl(R.id.iv_home_item, item.getImageUrls().get(0));
        } else {
            helper.setImageUrl(R.id.iv_home_item, "");
        }

        helper.setText(R.id.tv_home_item_name, item.getName());
        helper.setText(R.id.tv_home_item_author, item.getAuthor());
        helper.setText(R.id.tv_home_item_desc, item.getDesc());
        helper.addOnClickListener(R.id.ll_home_item_root);
        helper.addOnClickListener(R.id.tv_home_item_more);
    }
}
