/*
 * Shows a fixed two-row choice list, each row a label with a check box, and checks the row whose
 * label equals the value passed to setSelectedSex. Rows are recycled through a holder kept in the
 * view tag, and the checked state is recomputed on every bind.
 */
package com.lornero.tanyue.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.TextView;

import com.lornero.tanyue.R;

import java.util.ArrayList;
import java.util.List;

public class SexAdapter extends BaseAdapter {

    List<String> items = new ArrayList<>();
    Context context;
    /**
     * Compared against each row's label; getView calls equals on it, so it has to be set before
     * the list first draws.
     */
    String selectedSex;

    public void setSelectedSex(String selectedSex) {
        this.selectedSex = selectedSex;
    }

    public SexAdapter(Context context) {
        this.context = context;
        items.add("男");
        items.add("女");
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public Object getItem(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        SexViewHolder holder = null;
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_sex, null);
            holder = new SexViewHolder();
            holder.label = convertView.findViewById(R.id.left);
            holder.checkBox = convertView.findViewById(R.id.check);
            convertView.setTag(holder);
        } else {
            holder = (SexViewHolder) convertView.getTag();
        }

        holder.label.setText(items.get(position));
        // Both branches set the check box, because a recycled row would otherwise keep the checked
        // state of the row it showed before.
        if (selectedSex.equals(items.get(position))) {
            holder.checkBox.setChecked(true);
        } else {
            holder.checkBox.setChecked(false);
        }

        return convertView;
    }

    static class SexViewHolder {
        TextView label;
        CheckBox checkBox;
    }

}
