/*
 * Binds a category row with cover image, category name and one line that joins the names of its
 * child tags.
 */
package com.lornero.tanyue.adapter;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lornero.tanyue.R;
import com.lornero.tanyue.bean.ClassifyChildType;
import com.lornero.tanyue.bean.ClassifyTag;

import java.util.List;

public class ClassifyAdapter extends BaseQuickAdapter {
    public ClassifyAdapter(List data) {
        super(R.layout.item_classify, data);
    }

    @Override
    protected void convert(BaseViewHolder holder, Object item) {
        bindItem(holder, (ClassifyChildType) item);
    }

    protected void bindItem(BaseViewHolder helper, ClassifyChildType item) {
        Glide.with(mContext)
                .load(item.getCover())
                .placeholder(R.drawable.default_bookcover)
                .into((ImageView) helper.getView(R.id.img));
        helper.setText(R.id.name,item.getName());
        // Builds the tag line with "  |  " between names, e.g. tags A, B, C give "A  |  B  |  C";
        // an empty tag list leaves the line empty.
        String classifyChild = "";
        for (int i = 0; i < item.getTags().size(); i++) {
            if (i == 0) {
                // The first tag gets no separator in front, and each later tag is prefixed with
                // one.
                classifyChild = classifyChild + ((ClassifyTag) item.getTags().get(i)).getName();
            } else {
                classifyChild = classifyChild + "  |  " + ((ClassifyTag) item.getTags().get(i)).getName();
            }
        }
        helper.setText(R.id.classify_child,classifyChild);
    }


}
