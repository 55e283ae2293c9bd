/*
 * Builds each comment row from item_comment, writing the user name, content and time as text and
 * the star count into a RatingBar. CoachCommentAdapter inherits this unchanged.
 */
package com.example.heatworld.maintian_merchantedition.adapter.venuepackage;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RatingBar;
import android.widget.TextView;

import com.example.heatworld.maintian_merchantedition.R;
import com.example.heatworld.maintian_merchantedition.adapter.ListBaseAdapter;
import com.example.heatworld.maintian_merchantedition.bean.CoachDetaiShowlBean;

import java.util.List;

/**
 * 套餐和教练的评论,每行显示CoachDetaiShowlBean.PinglunBean的用户名、内容、时间和星级
 */
public class CommentAdapter extends ListBaseAdapter {

    public CommentAdapter(Context context, List list) {
        super(context, list);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_comment, null);
        TextView name = (TextView) view.findViewById(R.id.name);
        TextView content = (TextView) view.findViewById(R.id.content);
        TextView time = (TextView) view.findViewById(R.id.time);
        RatingBar star = (RatingBar) view.findViewById(R.id.star);
        // The cast throws ClassCastException unless the list holds CoachDetaiShowlBean.PinglunBean
        // items, such as the lists from CoachDetaiShowlBean or VenuesDetailBean.
        CoachDetaiShowlBean.PinglunBean pinglunBean = (CoachDetaiShowlBean.PinglunBean) list.get(position);
        // Concatenating with an empty string makes a null field show as the text null.
        name.setText("" + pinglunBean.getName());
        content.setText("" + pinglunBean.getContent());
        time.setText("" + pinglunBean.getTime());
        // The int star widens to float, so a star of 4 sets the rating to 4.0.
        star.setRating(pinglunBean.getStar());
        return view;
    }
}
