/*
 * Binds ranking entries into rows that show a cover image loaded by Glide and the titles of the
 * first three books in that ranking's list.
 */
package com.lornero.tanyue.adapter;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lornero.tanyue.R;
import com.lornero.tanyue.bean.StoreBookInfo;
import com.lornero.tanyue.bean.result.RankResult;

import java.util.List;

public class RankAdapter extends BaseQuickAdapter {

    public RankAdapter(List data) {
        super(R.layout.item_rank, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, Object item) {
        bindRank(helper, (RankResult) item);
    }

    protected void bindRank(BaseViewHolder helper, RankResult item) {
        ImageView imageView = helper.getView(R.id.rank_img);
        // The default cover shows until Glide finishes loading the ranking image.
        Glide.with(mContext)
                .load(item.getCover())
                .placeholder(R.drawable.default_bookcover)
                .into(imageView);
        // Titles are written only when the list holds at least three books; with fewer, the three
        // title views are left untouched. Entries are cast to StoreBookInfo, so the list must hold
        // that type.
        if (item.getData().size() >= 3) {
            helper.setText(R.id.rank_first, ((StoreBookInfo) item.getData().get(0)).getBook_name());
            helper.setText(R.id.rank_second, ((StoreBookInfo) item.getData().get(1)).getBook_name());
            helper.setText(R.id.rank_third, ((StoreBookInfo) item.getData().get(2)).getBook_name());
        }
    }
}
