/*
 * Feeds a list of SearchRecomandResult entries into a list view, one text row per entry showing
 * the book name. Rows are inflated once and then reused through a holder stored as the view's tag.
 * Each row's text color is picked by its position, so the first six entries each get their own
 * color and the rest share one.
 */
package com.lornero.tanyue.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.lornero.tanyue.R;
import com.lornero.tanyue.bean.result.SearchRecomandResult;

import java.util.List;

public class RecommendAdapter extends BaseAdapter {

    Context context;
    /**
     * Held by reference; getCount, getItem and getView all read it directly, so changes the caller
     * makes to this list show up on the next bind.
     */
    List<SearchRecomandResult> results;

    public RecommendAdapter(Context context, List<SearchRecomandResult> results) {
        this.context = context;
        this.results = results;
    }

    @Override
    public int getCount() {
        return results.size();
    }

    @Override
    public Object getItem(int position) {
        return results.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        RecommendViewHolder holder;
        // A null convertView means no recycled row is available, so a row is inflated and its
        // TextView lookup cached in the holder; otherwise the cached holder comes back from the
        // tag.
        if(convertView == null){
            holder = new RecommendViewHolder();
            convertView = LayoutInflater.from(context).inflate(R.layout.item_searchc_recommand,null);
            holder.nameView = convertView.findViewById(R.id.recommand);
            convertView.setTag(holder);
        }else{
            holder = (RecommendViewHolder) convertView.getTag();
        }
        holder.nameView.setText(results.get(position).getBook_name());
        // The color is set on every bind, not only on inflate, because a recycled row keeps the
        // color of the position it last showed; the default branch resets it, so position 7
        // reusing the row of position 0 goes from color_ee4949 back to color_333333.
        switch (position){
            case 0:
                holder.nameView.setTextColor(context.getResources().getColor(R.color.color_ee4949));
                break;
            case 1:
                holder.nameView.setTextColor(context.getResources().getColor(R.color.color_ee8355));
                break;
            case 2:
                holder.nameView.setTextColor(context.getResources().getColor(R.color.color_5485f1));
                break;
            case 3:
                holder.nameView.setTextColor(context.getResources().getColor(R.color.color_5eceac));
                break;
            case 4:
                holder.nameView.setTextColor(context.getResources().getColor(R.color.color_e69b18));
                break;
            case 5:
                holder.nameView.setTextColor(context.getResources().getColor(R.color.color_a84ada));
                break;
            default:
                holder.nameView.setTextColor(context.getResources().getColor(R.color.color_333333));
                break;
        }
        return convertView;
    }

    static class RecommendViewHolder {
        TextView nameView;
    }
}
