/*
 * Inflates item_my_venues for each row and fills the name, address and image from a
 * MyVenuesHomeBean.VenuesBean. Both click listeners capture the row position, so the owner can act
 * on the right list entry. The adapter keeps no state beyond the list and the two callbacks given
 * to the constructor.
 */
package com.example.heatworld.maintian_merchantedition.adapter.myvenues;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.example.heatworld.maintian_merchantedition.R;
import com.example.heatworld.maintian_merchantedition.adapter.ListBaseAdapter;
import com.example.heatworld.maintian_merchantedition.bean.MyVenuesHomeBean;
import com.example.heatworld.maintian_merchantedition.utils.InterfaceCallBack;

import java.util.List;

/**
 * 我的场馆,每行显示MyVenuesHomeBean.VenuesBean的图片、名称和地址。
 * 编辑交给JumpEdit,删除把行号以字符串交给InterfaceCallBack。
 */
public class MyVenuesListAdapter extends ListBaseAdapter {
    private InterfaceCallBack interfaceCallBack;
    private JumpEdit jumpEdit;

    public MyVenuesListAdapter(Context context, List list, InterfaceCallBack interfaceCallBack, JumpEdit jumpEdit) {
        super(context, list);
        this.interfaceCallBack = interfaceCallBack;
        this.jumpEdit = jumpEdit;
    }

    /**
     * position is final so the anonymous listeners can capture it. A click reports the position
     * the row had when getView last built it, so after the list changes, the rows must be rebuilt
     * before clicks match the new entries.
     */
    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_my_venues, null);
        ImageView img = (ImageView) view.findViewById(R.id.img);
        TextView name = (TextView) view.findViewById(R.id.name);
        TextView address = (TextView) view.findViewById(R.id.address);
        TextView edit = (TextView) view.findViewById(R.id.edit);
        TextView delete = (TextView) view.findViewById(R.id.delete);
        // The cast throws ClassCastException unless the list holds MyVenuesHomeBean.VenuesBean
        // items.
        MyVenuesHomeBean.VenuesBean venuesBean = (MyVenuesHomeBean.VenuesBean) list.get(position);
        name.setText("" + venuesBean.getVname());
        address.setText("" + venuesBean.getDizhi());
        Glide.with(context)
                .load("https://sportsvenue.example/" + venuesBean.getImg())
                .into(img);
        edit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                jumpEdit.jumpedit(position);
            }
        });
        delete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The receiver gets the position as text; for example, row 3 arrives as "3".
                interfaceCallBack.callBack(String.valueOf(position));
            }
        });
        return view;
    }

    /**
     * Implemented by the owner; receives the position of the row whose edit text was tapped.
     */
    public interface JumpEdit {
        void jumpedit(int position);
    }
}
