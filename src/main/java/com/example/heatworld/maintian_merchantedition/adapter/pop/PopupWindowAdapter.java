/*
 * Lists category names for a popup and marks one row as selected: getView compares each position
 * with posi and sets the selected icon only on the row that matches. Callers move the mark with
 * setposi, and the change shows the next time the rows are drawn.
 */
package com.example.heatworld.maintian_merchantedition.adapter.pop;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.example.heatworld.maintian_merchantedition.R;
import com.example.heatworld.maintian_merchantedition.adapter.ListBaseAdapter;
import com.example.heatworld.maintian_merchantedition.bean.ManagementCategoryBean;

import java.util.List;

public class PopupWindowAdapter<T> extends ListBaseAdapter {
    /**
     * Index of the marked row; it starts at 0, so the first category is marked until setposi is
     * called, and a value outside the list marks no row.
     */
    private int posi = 0;

    public PopupWindowAdapter(Context context, List list) {
        super(context, list);
    }

    public void setposi(int posi) {
        this.posi = posi;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View view = LayoutInflater.from(context).inflate(R.layout.management_type_pop_item, null);
        TextView text = (TextView) view.findViewById(R.id.sport_kind);
        ManagementCategoryBean.CategoryBean categoryBean = (ManagementCategoryBean.CategoryBean) list.get(position);
        ImageView select = (ImageView) view.findViewById(R.id.select);
        text.setText("" + categoryBean.getName());
        if (position == posi) {
            select.setImageResource(R.mipmap.changguanjylx_xuanzhong);
        }
        return view;
    }
}
