/*
 * Gives typed references to the views of the membership upgrade layout, whose root is a
 * FrameLayout. The inflate overloads create the view and pass it to bind, which finds 20 required
 * children by id. bind stops at the first missing one with a NullPointerException naming it, and
 * otherwise builds the binding through the constructor, which only stores the views. A returned
 * binding therefore has all 21 fields non-null, and getRoot returns the FrameLayout itself.
 */
package com.bravelin.easyscript.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bravelin.easyscript.R;

/**
 * Binding for the membership upgrade screen.
 */
public final class ActivityMembershipUpgradeBinding implements ViewBinding {
    /**
     * Not looked up by id; bind casts the view it is given, so the layout's top element must be a
     * FrameLayout.
     */
    @NonNull
    public final FrameLayout rootLayout;

    @NonNull
    public final ImageView mBackBtn;

    @NonNull
    public final ImageView mBgIv;

    @NonNull
    public final TextView mDescTv;

    /**
     * mIv0 to mIv3 and mTv0 to mTv3 are parallel indexed sets of four; of these, only index 2 has
     * a named LinearLayout, mTvLayout2.
     */
    @NonNull
    public final ImageView mIv0;

    @NonNull
    public final ImageView mIv1;

    @NonNull
    public final ImageView mIv2;

    @NonNull
    public final ImageView mIv3;

    @NonNull
    public final ImageView mPayIv;

    @NonNull
    public final TextView mPayTv;

    @NonNull
    public final TextView mPolicyTv;

    /**
     * mPremiumLayout0 and mPremiumLayout1 are each required, so removing either id from the layout
     * makes every bind throw.
     */
    @NonNull
    public final LinearLayout mPremiumLayout0;

    @NonNull
    public final LinearLayout mPremiumLayout1;

    @NonNull
    public final TextView mPremiumTv;

    @NonNull
    public final TextView mTv0;

    @NonNull
    public final TextView mTv1;

    @NonNull
    public final TextView mTv2;

    @NonNull
    public final TextView mTv3;

    @NonNull
    public final LinearLayout mTvLayout2;

    @NonNull
    public final CardView mUpgradeBtn;

    /**
     * Only the view is bound here, with no adapter or LayoutManager set; a RecyclerView lays out
     * nothing until the caller provides both.
     */
    @NonNull
    public final RecyclerView mVipPackageRv;

    /**
     * Stores the views unchanged; runtime non-null holds only for views that came through bind.
     */
    public ActivityMembershipUpgradeBinding(@NonNull FrameLayout rootLayout,
                                            @NonNull ImageView mBackBtn,
                                            @NonNull ImageView mBgIv,
                                            @NonNull TextView mDescTv,
                                            @NonNull ImageView mIv0,
                                            @NonNull ImageView mIv1,
                                            @NonNull ImageView mIv2,
                                            @NonNull ImageView mIv3,
                                            @NonNull ImageView mPayIv,
                                            @NonNull TextView mPayTv,
                                            @NonNull TextView mPolicyTv,
                                            @NonNull LinearLayout mPremiumLayout0,
                                            @NonNull LinearLayout mPremiumLayout1,
                                            @NonNull TextView mPremiumTv,
                                            @NonNull TextView mTv0,
                                            @NonNull TextView mTv1,
                                            @NonNull TextView mTv2,
                                            @NonNull TextView mTv3,
                                            @NonNull LinearLayout mTvLayout2,
                                            @NonNull CardView mUpgradeBtn,
                                            @NonNull RecyclerView mVipPackageRv) {
        // Assignment only; nothing is looked up or checked here.
        this.rootLayout = rootLayout;
        this.mBackBtn = mBackBtn;
        this.mBgIv = mBgIv;
        this.mDescTv = mDescTv;
        this.mIv0 = mIv0;
        this.mIv1 = mIv1;
        this.mIv2 = mIv2;
        this.mIv3 = mIv3;
        this.mPayIv = mPayIv;
        this.mPayTv = mPayTv;
        this.mPolicyTv = mPolicyTv;
        this.mPremiumLayout0 = mPremiumLayout0;
        this.mPremiumLayout1 = mPremiumLayout1;
        this.mPremiumTv = mPremiumTv;
        this.mTv0 = mTv0;
        this.mTv1 = mTv1;
        this.mTv2 = mTv2;
        this.mTv3 = mTv3;
        this.mTvLayout2 = mTvLayout2;
        this.mUpgradeBtn = mUpgradeBtn;
        this.mVipPackageRv = mVipPackageRv;
    }

    /**
     * Returns the FrameLayout stored at construction, the view to add to a window or parent.
     */
    @Override
    @NonNull
    public final View getRoot() {
        return rootLayout;
    }

    /**
     * A null parent with no attach: the root gets no parent LayoutParams and is left unattached.
     */
    @NonNull
    public static ActivityMembershipUpgradeBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityMembershipUpgradeBinding inflate(@NonNull LayoutInflater inflater,
                                                           @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated unattached, so the parent, if any, only shapes the LayoutParams; attaching is a
        // separate step.
        View root = inflater.inflate(R.layout.activity_membership_upgrade, parent, false);
        // A true value requires a non-null parent, and the add happens before bind checks any
        // child.
        if (attachToParent) {
            parent.addView(root);
        }
        // Shared end of both inflate paths, giving them bind's all-present guarantee.
        return bind(root);
    }

    /**
     * Can bind a view inflated elsewhere; only descendants of rootView are searched, not rootView
     * itself.
     */
    @NonNull
    public static ActivityMembershipUpgradeBinding bind(@NonNull View rootView) {
        // Tracks the current lookup, so the message after a break names the view that was missing.
        int id;
        // Example: if mPayTv is missing, the ninth lookup fails with id still set to it, and the
        // eleven later ids are never searched.
        missingId: {
            id = R.id.mBackBtn;
            // A view of the wrong class under this id throws ClassCastException at the assignment
            // rather than reaching the null check.
            ImageView mBackBtn = ViewBindings.findChildViewById(rootView, id);
            if (mBackBtn == null) break missingId;
            id = R.id.mBgIv;
            ImageView mBgIv = ViewBindings.findChildViewById(rootView, id);
            if (mBgIv == null) break missingId;
            id = R.id.mDescTv;
            TextView mDescTv = ViewBindings.findChildViewById(rootView, id);
            if (mDescTv == null) break missingId;
            id = R.id.mIv0;
            ImageView mIv0 = ViewBindings.findChildViewById(rootView, id);
            if (mIv0 == null) break missingId;
            id = R.id.mIv1;
            ImageView mIv1 = ViewBindings.findChildViewById(rootView, id);
            if (mIv1 == null) break missingId;
            id = R.id.mIv2;
            ImageView mIv2 = ViewBindings.findChildViewById(rootView, id);
            if (mIv2 == null) break missingId;
            id = R.id.mIv3;
            ImageView mIv3 = ViewBindings.findChildViewById(rootView, id);
            if (mIv3 == null) break missingId;
            id = R.id.mPayIv;
            ImageView mPayIv = ViewBindings.findChildViewById(rootView, id);
            if (mPayIv == null) break missingId;
            id = R.id.mPayTv;
            TextView mPayTv = ViewBindings.findChildViewById(rootView, id);
            if (mPayTv == null) break missingId;
            id = R.id.mPolicyTv;
            TextView mPolicyTv = ViewBindings.findChildViewById(rootView, id);
            if (mPolicyTv == null) break missingId;
            id = R.id.mPremiumLayout0;
            LinearLayout mPremiumLayout0 = ViewBindings.findChildViewById(rootView, id);
            if (mPremiumLayout0 == null) break missingId;
            id = R.id.mPremiumLayout1;
            LinearLayout mPremiumLayout1 = ViewBindings.findChildViewById(rootView, id);
            if (mPremiumLayout1 == null) break missingId;
            id = R.id.mPremiumTv;
            TextView mPremiumTv = ViewBindings.findChildViewById(rootView, id);
            if (mPremiumTv == null) break missingId;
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
            id = R.id.mTvLayout2;
            LinearLayout mTvLayout2 = ViewBindings.findChildViewById(rootView, id);
            if (mTvLayout2 == null) break missingId;
            id = R.id.mUpgradeBtn;
            CardView mUpgradeBtn = ViewBindings.findChildViewById(rootView, id);
            if (mUpgradeBtn == null) break missingId;
            id = R.id.mVipPackageRv;
            // Last lookup; reaching the return below means all 20 succeeded.
            RecyclerView mVipPackageRv = ViewBindings.findChildViewById(rootView, id);
            if (mVipPackageRv == null) break missingId;
            // Argument order must match the constructor; the indexed ImageView and TextView sets
            // share types, so a swap compiles silently.
            return new ActivityMembershipUpgradeBinding((FrameLayout) rootView, mBackBtn, mBgIv,
                    mDescTv, mIv0, mIv1, mIv2, mIv3, mPayIv, mPayTv, mPolicyTv, mPremiumLayout0,
                    mPremiumLayout1, mPremiumTv, mTv0, mTv1, mTv2, mTv3, mTvLayout2, mUpgradeBtn,
                    mVipPackageRv);
        }
        // getResourceName renders the id as package:type/name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        // Reached only through a break, so id is always the id of the failed lookup.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
