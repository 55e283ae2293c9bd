/*
 * Binds lesson entries to list rows by inflating item_class for each row and filling in the
 * lesson's name, price and length. A tap on a row's edit view passes that row's position to the
 * EditClass callback given to the constructor, so the list's owner decides what editing does.
 */
package com.example.heatworld.maintian_merchantedition.adapter.coachpackage;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.example.heatworld.maintian_merchantedition.R;
import com.example.heatworld.maintian_merchantedition.adapter.ListBaseAdapter;
import com.example.heatworld.maintian_merchantedition.bean.CoachDetaiShowlBean;

import java.util.List;

public class ClassDetailAdapter extends ListBaseAdapter {
private          EditClass editClass;

    public ClassDetailAdapter(Context context, List list, EditClass editClass) {
        super(context, list);
        this.editClass = editClass;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_class, null);
        TextView classname = (TextView) view.findViewById(R.id.class_name);
        TextView price = (TextView) view.findViewById(R.id.price);
        TextView time = (TextView) view.findViewById(R.id.time);
        TextView edit = (TextView) view.findViewById(R.id.edit);
        // The base list is untyped, so every item must be a LessonBean or this cast throws
        // ClassCastException.
        CoachDetaiShowlBean.LessonBean lessonBean = (CoachDetaiShowlBean.LessonBean) list.get(position);
        classname.setText(""+lessonBean.getName());
        price.setText(""+lessonBean.getPrice());
        time.setText(""+lessonBean.getLength()+"小时");
        edit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // position is captured separately for each row, so each edit view reports its own
                // index.
                editClass.editclass(position);
            }
        });
        return view;
    }

    public interface EditClass {
        void editclass(int position);
    }

}
