/*
 * Shows coach names in item_chose_coach rows, building each row from the list item at that
 * position.
 */
package com.example.heatworld.maintian_merchantedition.adapter.releasepackage;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.example.heatworld.maintian_merchantedition.R;
import com.example.heatworld.maintian_merchantedition.adapter.ListBaseAdapter;
import com.example.heatworld.maintian_merchantedition.bean.MoreCoachBean;

import java.util.List;

public class ChoseCoachAdapter extends ListBaseAdapter {

    public ChoseCoachAdapter(Context context, List list) {
        super(context, list);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_chose_coach, null);
        ImageView status = (ImageView) view.findViewById(R.id.status);
        TextView name = (TextView) view.findViewById(R.id.name);
        // The untyped list is cast here, so items must be MoreCoachBean.CoachBean instances.
        MoreCoachBean.CoachBean coachBean = (MoreCoachBean.CoachBean) list.get(position);
        name.setText("" + coachBean.getName());
        // The selected icon depends only on position 0, so the first coach in the list is the one
        // shown as chosen.
        if (position == 0) {
            status.setImageResource(R.mipmap.changguanjylx_xuanzhong);
        }
        return view;
    }
}
