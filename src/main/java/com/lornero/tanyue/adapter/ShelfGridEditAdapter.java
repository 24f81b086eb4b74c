/*
 * Binds bookshelf entries into grid cells with a check box and keeps the checked book ids in a
 * list owned by the adapter. setEditMode fills or empties that list, each bind sets the box from
 * it, the box's listener adds or removes the id, and getSelectedIds joins the result for the
 * caller. setEditMode changes only the list, so boxes already bound show the change only after
 * they are bound again.
 */
package com.lornero.tanyue.adapter;

import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lornero.tanyue.R;
import com.lornero.tanyue.bean.BookShelfInfo;
import com.lornero.tanyue.utils.Constants;

import java.util.ArrayList;
import java.util.List;

public class ShelfGridEditAdapter extends BaseQuickAdapter {
    /**
     * Holds ids in the order they were selected, and that order carries into getSelectedIds.
     * Because it lives in the adapter rather than the views, it survives scrolling and view reuse.
     */
    private List<Integer> selectedBookIds = new ArrayList<>();

    public ShelfGridEditAdapter(List data) {
        super(R.layout.item_shelf_grid_edit, data);
    }

    /**
     * On selects every book of the list, shown or not; off clears the selection.
     */
    public void setEditMode(boolean isEditMode) {
        selectedBookIds.clear();
        for (int i = 0; isEditMode && i < getData().size(); i++) {
            selectedBookIds.add(((BookShelfInfo) getData().get(i)).getBook_id());
        }
    }

    /**
     * Joins the ids with commas in list order, e.g. [3, 7, 12] gives "3,7,12". An empty selection
     * gives "".
     */
    public String getSelectedIds() {
        String ids = "";
        if (selectedBookIds.size() != 0) {
            for (int i = 0; i < selectedBookIds.size(); i++) {
                if (i == 0) {
                    ids += String.valueOf(selectedBookIds.get(i));
                } else {
                    ids += ("," + String.valueOf(selectedBookIds.get(i)));
                }
            }
        }
        return ids;
    }

    @Override
    protected void convert(BaseViewHolder helper, Object item) {
        bindGridEditItem(helper, (BookShelfInfo) item);
    }

    protected void bindGridEditItem(BaseViewHolder helper, final BookShelfInfo item) {
        // Visibility is set in both branches because a reused cell may still show the previous
        // entry's marker.
        if (Constants.HAVE_UPDATED == item.getIs_updated()) {
            helper.getView(R.id.update_view).setVisibility(View.VISIBLE);
        } else {
            helper.getView(R.id.update_view).setVisibility(View.GONE);
        }
        helper.setText(R.id.book_name, item.getName());
        ImageView imageView = helper.getView(R.id.book_cover);
        Glide.with(mContext)
                .load(item.getCover())
                .placeholder(R.drawable.default_bookcover)
                .into(imageView);
        final CheckBox checkBox = helper.getView(R.id.edit_check);
        // A reused box first shows this book's kept state; the listener comes after, so binding
        // never changes the selection.
        checkBox.setOnCheckedChangeListener(null);
        checkBox.setChecked(selectedBookIds.contains(item.getBook_id()));
        checkBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // The box's own state is read here; it equals isChecked at this point.
                if (checkBox.isChecked()) {
                    // Checking a box appends its book id to the end of the selection.
                    selectedBookIds.add(Integer.valueOf(item.getBook_id()));
                } else {
                    // Integer.valueOf makes this call remove(Object), which drops the first equal
                    // id. A bare int would instead call remove by index.
                    selectedBookIds.remove(Integer.valueOf(item.getBook_id()));
                }
            }
        });
    }
}
