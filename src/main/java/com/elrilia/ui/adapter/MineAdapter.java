/*
 * Binds MineItemInfo menu entries to the item_mine layout, showing each entry's drawable resource
 * as its icon next to its name. The layout id ignores the view type, so all rows look alike.
 */
package com.elrilia.ui.adapter;

import android.content.Context;

import com.elrilia.R;
import com.elrilia.entity.MineItemInfo;
import com.neo.duan.ui.adapter.XBaseAdapter;
import com.neo.duan.ui.adapter.XBaseViewHolder;

/**
 * 我的菜单项Adapter
 */
public class MineAdapter extends XBaseAdapter<MineItemInfo> {
    public MineAdapter(Context context) {
        super(context);
    }
    @Override
    protected int getLayoutResId(int type) {
        return R.layout.item_mine;
    }

    @Override
    protected void convert(XBaseViewHolder helper, MineItemInfo item) {
        helper.setImageResource(R.id.iv_mine_item_icon, item.getResId());
        helper.setText(R.id.tv_mine_item_name, item.getName());
    }
}
