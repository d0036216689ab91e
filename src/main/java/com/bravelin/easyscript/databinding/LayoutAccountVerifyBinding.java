/*
 * Gives typed access to the eight views of the verification-code layout, which has a LinearLayout
 * as its root. Inflation goes through R.layout.layout_account_verify and then bind. bind resolves
 * each child id in order and throws a NullPointerException naming the first one that is absent.
 * The binding stores view references only, so it lasts as long as the inflated tree it was built
 * from.
 */
package com.bravelin.easyscript.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bravelin.easyscript.R;

/**
 * Binding for the verification code step, included in ActivityLoginBinding.
 */
public final class LayoutAccountVerifyBinding implements ViewBinding {
    /**
     * Root of the layout, supplied directly by bind; mVerifyLayout is a separate LinearLayout
     * found inside it by id.
     */
    @NonNull
    public final LinearLayout rootLayout;

    @NonNull
    public final TextView mAccountTv;

    @NonNull
    public final ImageView mBackVerifyBtn;

    @NonNull
    public final TextView mChangeAccountTv;

    @NonNull
    public final TextView mResendTv;

    @NonNull
    public final CardView mVerifyBtn;

    @NonNull
    public final EditText mVerifyCodeEt;

    @NonNull
    public final LinearLayout mVerifyLayout;

    @NonNull
    public final TextView mVerifyTitle;

    /**
     * Stores the views unchecked; bind is the path that guarantees each one is present.
     */
    public LayoutAccountVerifyBinding(@NonNull LinearLayout rootLayout,
                                      @NonNull TextView mAccountTv,
                                      @NonNull ImageView mBackVerifyBtn,
                                      @NonNull TextView mChangeAccountTv,
                                      @NonNull TextView mResendTv,
                                      @NonNull CardView mVerifyBtn,
                                      @NonNull EditText mVerifyCodeEt,
                                      @NonNull LinearLayout mVerifyLayout,
                                      @NonNull TextView mVerifyTitle) {
        this.rootLayout = rootLayout;
        this.mAccountTv = mAccountTv;
        this.mBackVerifyBtn = mBackVerifyBtn;
        this.mChangeAccountTv = mChangeAccountTv;
        this.mResendTv = mResendTv;
        this.mVerifyBtn = mVerifyBtn;
        this.mVerifyCodeEt = mVerifyCodeEt;
        this.mVerifyLayout = mVerifyLayout;
        this.mVerifyTitle = mVerifyTitle;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootLayout;
    }

    @NonNull
    public static LayoutAccountVerifyBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutAccountVerifyBinding inflate(@NonNull LayoutInflater inflater,
                                                     @Nullable ViewGroup parent, boolean attachToParent) {
        // Always inflates detached and attaches by hand, so a true attachToParent requires a
        // non-null parent.
        View root = inflater.inflate(R.layout.layout_account_verify, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutAccountVerifyBinding bind(@NonNull View rootView) {
        int id;
        // Any null lookup breaks out of this block past the return to the error path; a view of
        // the wrong class under an id throws ClassCastException at its assignment instead.
        missingId: {
            id = R.id.mAccountTv;
            TextView mAccountTv = ViewBindings.findChildViewById(rootView, id);
            if (mAccountTv == null) break missingId;
            id = R.id.mBackVerifyBtn;
            ImageView mBackVerifyBtn = ViewBindings.findChildViewById(rootView, id);
            if (mBackVerifyBtn == null) break missingId;
            id = R.id.mChangeAccountTv;
            TextView mChangeAccountTv = ViewBindings.findChildViewById(rootView, id);
            if (mChangeAccountTv == null) break missingId;
            id = R.id.mResendTv;
            TextView mResendTv = ViewBindings.findChildViewById(rootView, id);
            if (mResendTv == null) break missingId;
            id = R.id.mVerifyBtn;
            CardView mVerifyBtn = ViewBindings.findChildViewById(rootView, id);
            if (mVerifyBtn == null) break missingId;
            id = R.id.mVerifyCodeEt;
            EditText mVerifyCodeEt = ViewBindings.findChildViewById(rootView, id);
            if (mVerifyCodeEt == null) break missingId;
            id = R.id.mVerifyLayout;
            LinearLayout mVerifyLayout = ViewBindings.findChildViewById(rootView, id);
            if (mVerifyLayout == null) break missingId;
            id = R.id.mVerifyTitle;
            TextView mVerifyTitle = ViewBindings.findChildViewById(rootView, id);
            if (mVerifyTitle == null) break missingId;
            // Reached only when all eight lookups succeeded; rootView must be a LinearLayout or
            // this cast throws.
            return new LayoutAccountVerifyBinding((LinearLayout) rootView, mAccountTv,
                    mBackVerifyBtn, mChangeAccountTv, mResendTv, mVerifyBtn, mVerifyCodeEt,
                    mVerifyLayout, mVerifyTitle);
        }
        // id still holds the failed lookup's id, which is turned into its resource name for the
        // message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
