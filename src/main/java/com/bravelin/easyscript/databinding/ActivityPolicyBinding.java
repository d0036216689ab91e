/*
 * Gives typed references to the policy layout's views. inflate creates the view and hands it to
 * bind, which finds the five children by id in order and throws a NullPointerException naming the
 * first one missing. Otherwise the constructor stores them together with the LinearLayout root.
 */
package com.bravelin.easyscript.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bravelin.easyscript.R;

/**
 * Binding for the policy screen: four texts and the OK button.
 */
public final class ActivityPolicyBinding implements ViewBinding {
    /**
     * This is the view bind receives, cast to LinearLayout; a different root type fails only after
     * all five lookups pass.
     */
    @NonNull
    public final LinearLayout rootLayout;

    @NonNull
    public final CardView mOKBtn;

    @NonNull
    public final TextView mTv0;

    @NonNull
    public final TextView mTv1;

    @NonNull
    public final TextView mTv2;

    @NonNull
    public final TextView mTv3;

    /**
     * Stores the views as given; the annotations are not runtime checks.
     */
    public ActivityPolicyBinding(@NonNull LinearLayout rootLayout,
                                 @NonNull CardView mOKBtn,
                                 @NonNull TextView mTv0,
                                 @NonNull TextView mTv1,
                                 @NonNull TextView mTv2,
                                 @NonNull TextView mTv3) {
        this.rootLayout = rootLayout;
        this.mOKBtn = mOKBtn;
        this.mTv0 = mTv0;
        this.mTv1 = mTv1;
        this.mTv2 = mTv2;
        this.mTv3 = mTv3;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootLayout;
    }

    @NonNull
    public static ActivityPolicyBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityPolicyBinding inflate(@NonNull LayoutInflater inflater,
                                                @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated with attachToRoot false; the parent, when given, only provides LayoutParams.
        View root = inflater.inflate(R.layout.activity_policy, parent, false);
        // When true, the parent must be non-null, and it gets the view before bind checks the
        // children.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityPolicyBinding bind(@NonNull View rootView) {
        int id;
        // Example: with mTv2 missing, mOKBtn, mTv0 and mTv1 are found, the break leaves id at
        // mTv2's id, and mTv3 is never searched.
        missingId: {
            id = R.id.mOKBtn;
            CardView mOKBtn = ViewBindings.findChildViewById(rootView, id);
            if (mOKBtn == null) break missingId;
            id = R.id.mTv0;
            TextView mTv0 = ViewBindings.findChildViewById(rootView, id);
            if (mTv0 == null) break missingId;
            id = R.id.mTv1;
            TextView mTv1 = ViewBindings.findChildViewById(rootView, id);
            if (mTv1 == null) break missingId;
            id = R.id.mTv2;
            TextView mTv2 = ViewBindings.findChildViewById(rootView, id);
            if (mTv2 == null) break missingId;
            id = R.id.mTv3;
            TextView mTv3 = ViewBindings.findChildViewById(rootView, id);
            if (mTv3 == null) break missingId;
            // Arguments keep the constructor's order; the four TextViews share a type, so swapping
            // two still compiles.
            return new ActivityPolicyBinding((LinearLayout) rootView, mOKBtn, mTv0, mTv1, mTv2,
                    mTv3);
        }
        // Turns the id into its package:type/name form for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
