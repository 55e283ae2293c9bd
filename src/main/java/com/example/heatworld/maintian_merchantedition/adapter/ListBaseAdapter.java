/*
 * Base for list adapters backed by a raw List. Count and item come straight from the list, and
 * subclasses supply only getView.
 */
package com.example.heatworld.maintian_merchantedition.adapter;

import android.content.Context;
import android.widget.BaseAdapter;

import java.util.List;

/**
 * 列表适配器的基类,子类只需实现getView
 */
public abstract class ListBaseAdapter extends BaseAdapter {
    protected Context context;
    protected List list;

    public ListBaseAdapter(Context context, List list) {
        this.context = context;
        this.list = list;
    }

    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public Object getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The row id is the position itself, so ids change whenever entries are inserted, removed
        // or reordered.
        return position;
    }
}
