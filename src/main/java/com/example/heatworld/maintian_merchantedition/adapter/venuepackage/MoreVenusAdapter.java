/*
 * Renders each plan as an item_more_venues row holding an image, a name and an issue time. Glide
 * fetches the image asynchronously from the fixed host prefix plus the plan's img value, so the
 * row is returned before the picture arrives and fills in later.
 */
package com.example.heatworld.maintian_merchantedition.adapter.venuepackage;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.example.heatworld.maintian_merchantedition.R;
import com.example.heatworld.maintian_merchantedition.adapter.ListBaseAdapter;
import com.example.heatworld.maintian_merchantedition.bean.MoreVenuesBean;

import java.util.List;

public class MoreVenusAdapter extends ListBaseAdapter {
    public MoreVenusAdapter(Context context, List list) {
        super(context, list);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_more_venues, null);
        ImageView img = (ImageView) view.findViewById(R.id.img);
        TextView information = (TextView) view.findViewById(R.id.information);
        TextView time = (TextView) view.findViewById(R.id.time);
        // The untyped list is cast here, so items must be MoreVenuesBean.PlanBean instances.
        MoreVenuesBean.PlanBean planBean = (MoreVenuesBean.PlanBean) list.get(position);

        Glide.with(context)
                .load("https://sportsvenue.example/" + planBean.getImg())
                .into(img);
        // Concatenating with an empty string turns non-string fields into text for setText.
        information.setText("" + planBean.getName());
        time.setText("" + planBean.getIssuetime());
        return view;
    }
}
