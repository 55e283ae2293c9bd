/*
 * Builds each row of the more-coaches list. It inflates item_coach, writes the coach's name and
 * has Glide load the head image from the server path in img.
 */
package com.example.heatworld.maintian_merchantedition.adapter.coachpackage;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.example.heatworld.maintian_merchantedition.R;
import com.example.heatworld.maintian_merchantedition.adapter.ListBaseAdapter;
import com.example.heatworld.maintian_merchantedition.bean.MoreCoachBean;

import java.util.List;

/**
 * 更多教练,每行显示MoreCoachBean.CoachBean的头像和名字
 */
public class MoreCoachAdapter extends ListBaseAdapter {

    public MoreCoachAdapter(Context context, List list) {
        super(context, list);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_coach, null);
        ImageView head = (ImageView) view.findViewById(R.id.head);
        TextView name = (TextView) view.findViewById(R.id.name);
        // The cast throws ClassCastException unless the list holds MoreCoachBean.CoachBean items.
        MoreCoachBean.CoachBean coachBean = (MoreCoachBean.CoachBean) list.get(position);
        // Concatenating with an empty string makes a null name show as the text null.
        name.setText("" + coachBean.getName());
        // The URL is the fixed server prefix followed by the relative path from img; Glide loads
        // it asynchronously into head.
        Glide.with(context)
                .load("https://sportsvenue.example/" + coachBean.getImg())
                .into(head);
        return view;
    }
}
