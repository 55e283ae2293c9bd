/*
 * Builds each row of the home page's coach list. It inflates item_coach, writes the teacher's name
 * and has Glide load the head image from the server path in img.
 */
package com.example.heatworld.maintian_merchantedition.adapter.main;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.example.heatworld.maintian_merchantedition.R;
import com.example.heatworld.maintian_merchantedition.adapter.ListBaseAdapter;
import com.example.heatworld.maintian_merchantedition.bean.MerchantDditionHomePageBean;

import java.util.List;

/**
 * 首页的教练列表,每行显示MerchantDditionHomePageBean.TeacherBean的头像和名字
 */
public class CoachAdapter extends ListBaseAdapter {

    public CoachAdapter(Context context, List list) {
        super(context, list);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_coach, null);
        ImageView head = (ImageView) view.findViewById(R.id.head);
        TextView name = (TextView) view.findViewById(R.id.name);
        // The cast throws ClassCastException unless the list holds
        // MerchantDditionHomePageBean.TeacherBean items, such as the list from getTeacher().
        MerchantDditionHomePageBean.TeacherBean teacherBean = (MerchantDditionHomePageBean.TeacherBean) list.get(position);
        // Concatenating with an empty string makes a null name show as the text null.
        name.setText("" + teacherBean.getName());
        // The URL is the fixed server prefix followed by the relative path in img; loading runs
        // asynchronously into head.
        Glide.with(context)
                .load("https://sportsvenue.example/" + teacherBean.getImg())
                .into(head);
        return view;
    }
}
