/*
 * Binds CollectionInfo entries to the item_home layout used by the song lists, so collected items
 * look like song rows. The picture check runs ListUtils on the image list instead of a method on
 * the entity.
 */
package com.elrilia.ui.adapter;

import android.content.Context;

import com.elrilia.R;
import com.elrilia.entity.CollectionInfo;
import com.neo.duan.ui.adapter.XBaseAdapter;
import com.neo.duan.ui.adapter.XBaseViewHolder;
import com.neo.duan.utils.ListUtils;

import java.util.List;

public class MyCollectionAdapter extends XBaseAdapter<CollectionInfo> {
    public MyCollectionAdapter(Context context) {
        super(context);
    }
    @Override
    protected int getLayoutResId(int type) {
        return R.layout.item_home;
    }

    @Override
    protected void convert(XBaseViewHolder helper, CollectionInfo item) {
        List<String> imageUrls = item.getImageUrls();
        // get(0) is reached only when ListUtils.isEmpty reports the list non-empty. Otherwise an
        // empty address is set, so the image view is still written.
        if (!ListUtils.isEmpty(imageUrls)) {
            helper.setImageUrl(R.id.iv_home_item, imageUrls.get(0));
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
