/*
 * Binds bookshelf entries into grid cells, drawing either a book with its cover, name and update
 * marker, or an empty "add" slot. An entry counts as the add slot only when its chapter name, name
 * and cover are all empty. Each branch resets every view it uses, because cells are reused between
 * the two kinds.
 */
package com.lornero.tanyue.adapter;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lornero.tanyue.R;
import com.lornero.tanyue.bean.BookShelfInfo;
import com.lornero.tanyue.utils.Constants;

import java.util.List;

public class ShelfGridAdapter extends BaseQuickAdapter {

    public ShelfGridAdapter(List data) {
        super(R.layout.item_shelf_grid, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, Object item) {
        bindGridItem(helper, (BookShelfInfo) item);
    }

    protected void bindGridItem(BaseViewHolder helper, BookShelfInfo item) {
        // TextUtils.isEmpty treats null and "" alike, so an entry whose three fields are null also
        // becomes the add slot.
        if (TextUtils.isEmpty(item.getChapter_name()) &&
                TextUtils.isEmpty(item.getName()) &&
                TextUtils.isEmpty(item.getCover())) {
            //空方块
            helper.getView(R.id.update_view).setVisibility(View.GONE);
            // The fixed image replaces any cover a reused view was showing or still loading.
            Glide.clear((View) helper.getView(R.id.book_cover));
            helper.setImageResource(R.id.book_cover, R.drawable.gridshelf_add_bg);
            // Clearing the text stops a reused cell from keeping the previous book's title.
            helper.setText(R.id.book_name, "");
        } else {
            //正常方块
            if (Constants.HAVE_UPDATED == item.getIs_updated()) {
                // The marker shows only when is_updated equals HAVE_UPDATED. The else branch hides
                // it again on cells that showed it before.
                helper.getView(R.id.update_view).setVisibility(View.VISIBLE);
            } else {
                helper.getView(R.id.update_view).setVisibility(View.GONE);
            }
            helper.setText(R.id.book_name, item.getName());
            ImageView imageView = helper.getView(R.id.book_cover);
            // Loading through Glide into the same view replaces the fixed add image, and the
            // default cover shows until the real one arrives.
            Glide.with(mContext)
                    .load(item.getCover())
                    .placeholder(R.drawable.default_bookcover)
                    .into(imageView);
        }
    }

}
