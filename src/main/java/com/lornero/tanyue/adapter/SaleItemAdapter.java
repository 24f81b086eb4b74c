/*
 * Binds discounted books into rows with a cover, title, summary and author, the regular price
 * struck through and the promotional price.
 */
package com.lornero.tanyue.adapter;

import android.graphics.Paint;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lornero.tanyue.R;
import com.lornero.tanyue.bean.StoreBookInfo;

import java.util.List;

public class SaleItemAdapter extends BaseQuickAdapter {

    public SaleItemAdapter(List data) {
        super(R.layout.item_sale, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, Object item) {
        bindSaleItem(helper, (StoreBookInfo) item);
    }

    protected void bindSaleItem(BaseViewHolder helper, StoreBookInfo item) {
        ImageView imageView = helper.getView(R.id.item_img);
        // This list shows the avatar placeholder, not the book cover placeholder, while the cover
        // loads.
        Glide.with(mContext)
                .load(item.getCover())
                .placeholder(R.drawable.avatar_unlogin)
                .into(imageView);
        helper.setText(R.id.book_name, item.getBook_name());
        helper.setText(R.id.book_summary, item.getSummary());
        helper.setText(R.id.book_author, item.getAuthor());
        // Both prices get a yuan sign, e.g. 29.9 shows as "￥29.9".
        helper.setText(R.id.price, "￥" + item.getPrice());
        TextView textView = helper.getView(R.id.price);
        // setFlags replaces all of the paint's flags with strike-through plus anti-aliasing. It
        // runs on each bind, so the regular price always draws crossed out.
        textView.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
        helper.setText(R.id.promote_price, "￥" + item.getPromote_price());
    }

}
