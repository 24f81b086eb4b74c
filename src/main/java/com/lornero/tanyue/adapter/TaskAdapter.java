/*
 * Binds each TaskInfo to an item_task row with its name and reward text, plus a status icon, label
 * and color derived from its over value.
 */
package com.lornero.tanyue.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lornero.tanyue.R;
import com.lornero.tanyue.bean.TaskInfo;

import java.util.List;

public class TaskAdapter extends BaseQuickAdapter<TaskInfo, BaseViewHolder> {

    public TaskAdapter(List<TaskInfo> data) {
        super(R.layout.item_task, data);
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, TaskInfo taskInfo) {
        bindTask(baseViewHolder, taskInfo);
    }

    protected void bindTask(BaseViewHolder holder, TaskInfo task) {
        holder.setText(R.id.task_name, task.getName());
        holder.setText(R.id.task_reward, task.getSend());
        // The defaults are the completed icon and color with an empty label; they stay in effect
        // for any over value other than 0 or 1.
        String status = "";
        int statusColor = mContext.getResources().getColor(R.color.color_64c7bc);
        int statusImg = R.drawable.icon_status_success;
        // For example, over = 0 gives 待完成 in color_ee8355 with icon_wait_complete, and over = 1
        // gives 已完成 in color_64c7bc with icon_status_success.
        switch (task.getOver()) {
            case 0:
                status = "待完成";
                statusColor = mContext.getResources().getColor(R.color.color_ee8355);
                statusImg = R.drawable.icon_wait_complete;
                break;
            case 1:
                status = "已完成";
                statusColor = mContext.getResources().getColor(R.color.color_64c7bc);
                statusImg = R.drawable.icon_status_success;
                break;
        }
        holder.setImageResource(R.id.task_status_img, statusImg);
        holder.setText(R.id.task_status_text, status);
        holder.setTextColor(R.id.task_status_text, statusColor);
    }
}
