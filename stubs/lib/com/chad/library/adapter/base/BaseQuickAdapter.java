// Stand-in for BRVAH's BaseQuickAdapter: binds the items, click listeners, footer and empty views.
package com.chad.library.adapter.base;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import java.util.ArrayList;
import java.util.List;

public abstract class BaseQuickAdapter<T, K extends BaseViewHolder> extends RecyclerView.Adapter<K> {
    private static final int ITEM = 0, FOOTER = 1, EMPTY = 2;

    protected Context mContext;
    private final int layoutResId;
    private final List<T> data;
    private LinearLayout footerLayout;
    private FrameLayout emptyLayout;
    private OnItemClickListener onItemClickListener;
    private OnItemLongClickListener onItemLongClickListener;
    OnItemChildClickListener onItemChildClickListener;

    public BaseQuickAdapter(int layoutResId, List<T> data) {
        this.layoutResId = layoutResId;
        this.data = data == null ? new ArrayList<T>() : data;
    }

    protected abstract void convert(K helper, T item);

    public List<T> getData() {
        return data;
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        onItemClickListener = listener;
    }

    public void setOnItemLongClickListener(OnItemLongClickListener listener) {
        onItemLongClickListener = listener;
    }

    public void setOnItemChildClickListener(OnItemChildClickListener listener) {
        onItemChildClickListener = listener;
    }

    public void addFooterView(View footer) {
        if (footerLayout == null) {
            footerLayout = new LinearLayout(footer.getContext());
            footerLayout.setOrientation(LinearLayout.VERTICAL);
            footerLayout.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        }
        footerLayout.addView(footer);
        notifyDataSetChanged();
    }

    public void removeFooterView(View footer) {
        if (footerLayout != null) {
            footerLayout.removeView(footer);
            notifyDataSetChanged();
        }
    }

    /** Shown in place of the items while the data list is empty. */
    public void setEmptyView(View emptyView) {
        if (emptyLayout == null) {
            emptyLayout = new FrameLayout(emptyView.getContext());
            emptyLayout.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        }
        emptyLayout.removeAllViews();
        if (emptyView.getParent() != null) {
            ((ViewGroup) emptyView.getParent()).removeView(emptyView);
        }
        emptyLayout.addView(emptyView);
        notifyDataSetChanged();
    }

    /** The library animates items as they first show; here they just appear. */
    public void openLoadAnimation() {
    }

    private boolean showsEmpty() {
        return data.isEmpty() && emptyLayout != null && emptyLayout.getChildCount() > 0;
    }

    private boolean hasFooter() {
        return footerLayout != null && footerLayout.getChildCount() > 0;
    }

    @Override
    public int getItemCount() {
        // Only the items, one footer row and the empty view are counted. BRVAH also counts header
        // and load-more rows, which this stub never has.
        return showsEmpty() ? 1 : data.size() + (hasFooter() ? 1 : 0);
    }

    @Override
    public int getItemViewType(int position) {
        if (showsEmpty()) {
            return EMPTY;
        }
        return position < data.size() ? ITEM : FOOTER;
    }

    @Override
    @SuppressWarnings("unchecked")
    public K onCreateViewHolder(ViewGroup parent, int viewType) {
        mContext = parent.getContext();
        View view;
        if (viewType == ITEM) {
            view = LayoutInflater.from(mContext).inflate(layoutResId, parent, false);
        } else {
            view = viewType == FOOTER ? footerLayout : emptyLayout;
            if (view.getParent() != null) {
                ((ViewGroup) view.getParent()).removeView(view);
            }
        }
        // This is always a plain BaseViewHolder, cast unchecked to K. BRVAH instead builds the
        // holder subclass named by K through reflection, so a custom holder type fails here with a
        // ClassCastException where its code uses it.
        final K holder = (K) new BaseViewHolder(view);
        holder.adapter = this;
        if (viewType == ITEM) {
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (onItemClickListener != null) {
                        onItemClickListener.onItemClick(BaseQuickAdapter.this, v, holder.getLayoutPosition());
                    }
                }
            });
            view.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    return onItemLongClickListener != null
                            && onItemLongClickListener.onItemLongClick(BaseQuickAdapter.this, v, holder.getLayoutPosition());
                }
            });
        }
        return holder;
    }

    @Override
    public void onBindViewHolder(K holder, int position) {
        if (getItemViewType(position) == ITEM) {
            convert(holder, data.get(position));
        }
    }

    public interface OnItemClickListener {
        void onItemClick(BaseQuickAdapter adapter, View view, int position);
    }

    public interface OnItemLongClickListener {
        boolean onItemLongClick(BaseQuickAdapter adapter, View view, int position);
    }

    public interface OnItemChildClickListener {
        boolean onItemChildClick(BaseQuickAdapter adapter, View view, int position);
    }
}
