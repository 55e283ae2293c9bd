/*
 * Reuses CommentAdapter unchanged, so the list must hold CoachDetaiShowlBean.PinglunBean items.
 */
package com.example.heatworld.maintian_merchantedition.adapter.coachpackage;

import android.content.Context;

import com.example.heatworld.maintian_merchantedition.adapter.venuepackage.CommentAdapter;

import java.util.List;

/**
 * 教练的评论,行与套餐评论相同
 */
public class CoachCommentAdapter extends CommentAdapter {

    public CoachCommentAdapter(Context context, List list) {
        super(context, list);
    }
}
