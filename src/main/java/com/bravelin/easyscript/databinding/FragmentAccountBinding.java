/*
 * Connects the account page layout to typed references for each view it needs. The inflate methods
 * build the layout from R.layout.fragment_account and pass the resulting root to bind. bind looks
 * up every required child by id and either returns a binding holding all of them or throws, naming
 * the first id it could not find. The root itself is never looked up: it must be a
 * NestedScrollView and is cast directly. A binding holds view references only and keeps no other
 * state.
 */
package com.bravelin.easyscript.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bravelin.easyscript.R;

/**
 * Binding for the account page, rooted at its scroll view.
 */
public final class FragmentAccountBinding implements ViewBinding {
    /**
     * The root of the inflated tree, taken from the view given to bind rather than found by id;
     * getRoot returns it.
     */
    @NonNull
    public final NestedScrollView mScrollView;

    @NonNull
    public final LinearLayout mAccountLayout;

    @NonNull
    public final TextView mAccountTv0;

    @NonNull
    public final TextView mAccountTv1;

    @NonNull
    public final TextView mBlogLayout;

    @NonNull
    public final TextView mCancelAccountTv;

    @NonNull
    public final TextView mFaqLayout;

    @NonNull
    public final LinearLayout mLanguageLayout;

    @NonNull
    public final TextView mLanguageTv;

    @NonNull
    public final TextView mPrivacyLayout;

    @NonNull
    public final TextView mSignOutLayout;

    @NonNull
    public final LinearLayout mSubscribeLayout;

    @NonNull
    public final TextView mTermsLayout;

    @NonNull
    public final LinearLayout mThemeLayout;

    @NonNull
    public final TextView mThemeTv;

    @NonNull
    public final TextView mUpgradeBtn;

    @NonNull
    public final LinearLayout mVersionLayout;

    /**
     * Declared as a plain View, so the layout may give this id any view class; every other field
     * requires the class it is typed with.
     */
    @NonNull
    public final View mVersionRedDot;

    @NonNull
    public final TextView mVersionTv;

    @NonNull
    public final TextView mVipActiveTv;

    @NonNull
    public final TextView mVipDescTv;

    @NonNull
    public final TextView mVipTypeTv;

    public FragmentAccountBinding(@NonNull NestedScrollView mScrollView,
                                  @NonNull LinearLayout mAccountLayout,
                                  @NonNull TextView mAccountTv0,
                                  @NonNull TextView mAccountTv1,
                                  @NonNull TextView mBlogLayout,
                                  @NonNull TextView mCancelAccountTv,
                                  @NonNull TextView mFaqLayout,
                                  @NonNull LinearLayout mLanguageLayout,
                                  @NonNull TextView mLanguageTv,
                                  @NonNull TextView mPrivacyLayout,
                                  @NonNull TextView mSignOutLayout,
                                  @NonNull LinearLayout mSubscribeLayout,
                                  @NonNull TextView mTermsLayout,
                                  @NonNull LinearLayout mThemeLayout,
                                  @NonNull TextView mThemeTv,
                                  @NonNull TextView mUpgradeBtn,
                                  @NonNull LinearLayout mVersionLayout,
                                  @NonNull View mVersionRedDot,
                                  @NonNull TextView mVersionTv,
                                  @NonNull TextView mVipActiveTv,
                                  @NonNull TextView mVipDescTv,
                                  @NonNull TextView mVipTypeTv) {
        this.mScrollView = mScrollView;
        this.mAccountLayout = mAccountLayout;
        this.mAccountTv0 = mAccountTv0;
        this.mAccountTv1 = mAccountTv1;
        this.mBlogLayout = mBlogLayout;
        this.mCancelAccountTv = mCancelAccountTv;
        this.mFaqLayout = mFaqLayout;
        this.mLanguageLayout = mLanguageLayout;
        this.mLanguageTv = mLanguageTv;
        this.mPrivacyLayout = mPrivacyLayout;
        this.mSignOutLayout = mSignOutLayout;
        this.mSubscribeLayout = mSubscribeLayout;
        this.mTermsLayout = mTermsLayout;
        this.mThemeLayout = mThemeLayout;
        this.mThemeTv = mThemeTv;
        this.mUpgradeBtn = mUpgradeBtn;
        this.mVersionLayout = mVersionLayout;
        this.mVersionRedDot = mVersionRedDot;
        this.mVersionTv = mVersionTv;
        this.mVipActiveTv = mVipActiveTv;
        this.mVipDescTv = mVipDescTv;
        this.mVipTypeTv = mVipTypeTv;
    }

    @Override
    @NonNull
    public final View getRoot() {
        // Returns the same object on every call, since the root field is final.
        return mScrollView;
    }

    @NonNull
    public static FragmentAccountBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, so the root's layout parameters are not built against any
        // container and nothing is attached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentAccountBinding inflate(@NonNull LayoutInflater inflater,
                                                 @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is passed only so layout parameters are generated for it; attaching always
        // happens through addView below, so attachToParent true needs a non-null parent.
        View root = inflater.inflate(R.layout.fragment_account, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // Both inflate paths end here, so a layout missing any required id fails at inflation
        // time.
        return bind(root);
    }

    @NonNull
    public static FragmentAccountBinding bind(@NonNull View rootView) {
        // Holds the id being looked up, so after a break it still names the view that was missing.
        int id;
        // Each null result breaks out of this labeled block, skipping the return and landing on
        // the exception below. For example, if mAccountTv1 is absent, the lookups for
        // mAccountLayout and mAccountTv0 succeed, id is left at R.id.mAccountTv1, and the message
        // names that id.
        missingId: {
            id = R.id.mAccountLayout;
            // The result is assigned to a typed local, so a view of another class under this id
            // raises ClassCastException here instead of returning null.
            LinearLayout mAccountLayout = ViewBindings.findChildViewById(rootView, id);
            if (mAccountLayout == null) break missingId;
            id = R.id.mAccountTv0;
            TextView mAccountTv0 = ViewBindings.findChildViewById(rootView, id);
            if (mAccountTv0 == null) break missingId;
            id = R.id.mAccountTv1;
            TextView mAccountTv1 = ViewBindings.findChildViewById(rootView, id);
            if (mAccountTv1 == null) break missingId;
            id = R.id.mBlogLayout;
            TextView mBlogLayout = ViewBindings.findChildViewById(rootView, id);
            if (mBlogLayout == null) break missingId;
            id = R.id.mCancelAccountTv;
            TextView mCancelAccountTv = ViewBindings.findChildViewById(rootView, id);
            if (mCancelAccountTv == null) break missingId;
            id = R.id.mFaqLayout;
            TextView mFaqLayout = ViewBindings.findChildViewById(rootView, id);
            if (mFaqLayout == null) break missingId;
            id = R.id.mLanguageLayout;
            LinearLayout mLanguageLayout = ViewBindings.findChildViewById(rootView, id);
            if (mLanguageLayout == null) break missingId;
            id = R.id.mLanguageTv;
            TextView mLanguageTv = ViewBindings.findChildViewById(rootView, id);
            if (mLanguageTv == null) break missingId;
            id = R.id.mPrivacyLayout;
            TextView mPrivacyLayout = ViewBindings.findChildViewById(rootView, id);
            if (mPrivacyLayout == null) break missingId;
            id = R.id.mSignOutLayout;
            TextView mSignOutLayout = ViewBindings.findChildViewById(rootView, id);
            if (mSignOutLayout == null) break missingId;
            id = R.id.mSubscribeLayout;
            LinearLayout mSubscribeLayout = ViewBindings.findChildViewById(rootView, id);
            if (mSubscribeLayout == null) break missingId;
            id = R.id.mTermsLayout;
            TextView mTermsLayout = ViewBindings.findChildViewById(rootView, id);
            if (mTermsLayout == null) break missingId;
            id = R.id.mThemeLayout;
            LinearLayout mThemeLayout = ViewBindings.findChildViewById(rootView, id);
            if (mThemeLayout == null) break missingId;
            id = R.id.mThemeTv;
            TextView mThemeTv = ViewBindings.findChildViewById(rootView, id);
            if (mThemeTv == null) break missingId;
            id = R.id.mUpgradeBtn;
            TextView mUpgradeBtn = ViewBindings.findChildViewById(rootView, id);
            if (mUpgradeBtn == null) break missingId;
            id = R.id.mVersionLayout;
            LinearLayout mVersionLayout = ViewBindings.findChildViewById(rootView, id);
            if (mVersionLayout == null) break missingId;
            id = R.id.mVersionRedDot;
            View mVersionRedDot = ViewBindings.findChildViewById(rootView, id);
            if (mVersionRedDot == null) break missingId;
            id = R.id.mVersionTv;
            TextView mVersionTv = ViewBindings.findChildViewById(rootView, id);
            if (mVersionTv == null) break missingId;
            id = R.id.mVipActiveTv;
            TextView mVipActiveTv = ViewBindings.findChildViewById(rootView, id);
            if (mVipActiveTv == null) break missingId;
            id = R.id.mVipDescTv;
            TextView mVipDescTv = ViewBindings.findChildViewById(rootView, id);
            if (mVipDescTv == null) break missingId;
            id = R.id.mVipTypeTv;
            TextView mVipTypeTv = ViewBindings.findChildViewById(rootView, id);
            if (mVipTypeTv == null) break missingId;
            // Reached only when all twenty-one lookups succeeded; casting rootView throws
            // ClassCastException if the layout's root is not a NestedScrollView.
            return new FragmentAccountBinding((NestedScrollView) rootView, mAccountLayout,
                    mAccountTv0, mAccountTv1, mBlogLayout, mCancelAccountTv, mFaqLayout,
                    mLanguageLayout, mLanguageTv, mPrivacyLayout, mSignOutLayout, mSubscribeLayout,
                    mTermsLayout, mThemeLayout, mThemeTv, mUpgradeBtn, mVersionLayout,
                    mVersionRedDot, mVersionTv, mVipActiveTv, mVipDescTv, mVipTypeTv);
        }
        // getResourceName gives the full resource name of the missing id for the message.
        String missingId = rootView.getResources().getResourceName(id);
        // Reports the absent view as a NullPointerException carrying that name.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
