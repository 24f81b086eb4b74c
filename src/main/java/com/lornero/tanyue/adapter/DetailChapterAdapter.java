/*
 * Binds a chapter list row with its name, a VIP marker, and a highlight colour for the one
 * selected chapter.
 */
package com.lornero.tanyue.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lornero.tanyue.R;
import com.lornero.tanyue.bean.result.ChapterInfo;
import com.lornero.tanyue.utils.Constants;

import java.util.List;

public class DetailChapterAdapter extends BaseQuickAdapter {
    /**
     * Id of the highlighted chapter; -1 until set, so no row is highlighted unless a chapter
     * actually has that id.
     */
    int selectedChapterId = -1;

    public DetailChapterAdapter(List data) {
        super(R.layout.item_bookdetail_chapter, data);
    }

    @Override
    protected void convert(BaseViewHolder holder, Object item) {
        bindItem(holder, (ChapterInfo) item);
    }

    protected void bindItem(BaseViewHolder helper, ChapterInfo item) {
        helper.setText(R.id.chapter_name, item.getName());
        if (item.getIsvip().equals(Constants.VIP_CHAPTER)) {
            helper.setVisible(R.id.is_vip, true);
        } else {
            helper.setVisible(R.id.is_vip, false);
        }
        // Both branches set a colour, so a recycled row loses a highlight it had for another
        // chapter.
        if (item.getId() == selectedChapterId) {
            helper.setTextColor(R.id.chapter_name, mContext.getResources().getColor(R.color.color_ee8355));
        } else {
            helper.setTextColor(R.id.chapter_name, mContext.getResources().getColor(R.color.bar_text));
        }

    }

    /**
     * Only rows bound afterwards pick this up; the caller must refresh the list before visible
     * rows change colour.
     */
    public void setSelectedChapterId(int selectedChapterId) {
        this.selectedChapterId = selectedChapterId;
    }
}
