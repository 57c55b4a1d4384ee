/*
 * Binds MusicInfo songs to the item_home row layout, showing each row's first picture address (or
 * an empty one), name, author and description. It registers clicks on the row root and on the more
 * view. Every row uses the same layout, whatever the view type.
 */
package com.elrilia.ui.adapter;

import android.content.Context;

import com.elrilia.R;
import com.elrilia.entity.MusicInfo;
import com.neo.duan.ui.adapter.XBaseAdapter;
import com.neo.duan.ui.adapter.XBaseViewHolder;

/**
 * 主页Adapter
 */
public class HomeAdapter extends XBaseAdapter<MusicInfo> {
    public HomeAdapter(Context context) {
        super(context);
    }

    @Override
    protected int getLayoutResId(int type) {
        return R.layout.item_home;
    }

    @Override
    protected void convert(XBaseViewHolder helper, MusicInfo item) {
        if (item.hasPic()) {
            // Only the first picture is shown; the else branch still sets the image view, so it is
            // written on every bind.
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
