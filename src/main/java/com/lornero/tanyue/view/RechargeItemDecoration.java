/*
 * Spaces items of a two-column RecyclerView grid. It adds a top gap to every row after the first
 * and splits the column gap between neighbors.
 */
package com.lornero.tanyue.view;

import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * 两列充值条目的间距
 */
public class RechargeItemDecoration extends RecyclerView.ItemDecoration{

    int spacing;

    public RechargeItemDecoration(int spacing) {
        this.spacing = spacing;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        super.getItemOffsets(outRect, view, parent, state);
        //获取该View对应的position
        int position = parent.getChildLayoutPosition(view);
        // Positions 0 and 1 give position / 2 == 0, so only the first row gets no top gap.
        if(position / 2 != 0){
            outRect.top = spacing;
        }
        // With spacing 20, position 2 gets right = 10 and position 3 gets left = 10. That makes a
        // 20 px gap between columns and 20 px above the second row.
        if(position % 2 == 0){
            //右边
            outRect.right = spacing/2;
        }else{
            //左边
            outRect.left = spacing/2;
        }
    }
}
