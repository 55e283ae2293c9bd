/*
 * Fills each venue_information row with a plan's issue time and loads its picture into the head
 * view with Glide. The image address is the fixed host prefix followed by the bean's img value, so
 * img has to be a path relative to that host.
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

public class PackageInformationAdapter extends ListBaseAdapter {


    public PackageInformationAdapter(Context context, List list) {
        super(context, list);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View view = LayoutInflater.from(context).inflate(R.layout.venue_information, null);
        ImageView head = (ImageView) view.findViewById(R.id.head);
        TextView time = (TextView) view.findViewById(R.id.time);
        // The untyped list is cast here, so items must be MerchantDditionHomePageBean.PlanBean
        // instances.
        MerchantDditionHomePageBean.PlanBean planBean = (MerchantDditionHomePageBean.PlanBean) list.get(position);
        time.setText("" + planBean.getIssuetime());
        Glide.with(context)
                .load("https://sportsvenue.example/" + planBean.getImg())
                .into(head);
        return view;
    }
}
