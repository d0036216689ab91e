/*
 * Keeps one row's views, adapter and condition object so that a click can pass them all to the
 * adapter's static addKeywords method.
 */
package com.bravelin.easyscript.biz.template;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseViewHolder;
import com.zhy.view.flowlayout.TagFlowLayout;

public final class GenerateClickListener implements View.OnClickListener {
    public final View anchorView;
    public final AIGenerateAdapter adapter;
    public final EditText input;
    public final TextView label;
    public final BaseViewHolder holder;
    public final ConditionData helper;
    public final TagFlowLayout tagLayout;

    public GenerateClickListener(AIGenerateAdapter adapter, BaseViewHolder holder, EditText input, TagFlowLayout tagLayout, View anchorView, TextView label, ConditionData helper) {
        this.adapter = adapter;
        this.holder = holder;
        this.input = input;
        this.tagLayout = tagLayout;
        this.anchorView = anchorView;
        this.label = label;
        this.helper = helper;
    }

    @Override
    public final void onClick(View v) {
        // Every field is final and set once, so each click forwards the same seven objects given
        // to the constructor; the clicked view v itself is not used.
        AIGenerateAdapter.addKeywords(adapter, holder, input, tagLayout, anchorView, label, helper);
    }
}
