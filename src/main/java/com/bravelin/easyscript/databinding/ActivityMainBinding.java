/*
 * Gives typed access to the activity_main layout under a ConstraintLayout root: two groups of
 * ImageView, TextView and LinearLayout, plus a ViewPager2. bind finds the seven child views by id,
 * stopping with an exception at the first absent one, and the constructor records each under a
 * generic name and under its layout-id name. inflate builds the layout and delegates to bind.
 */
package com.bravelin.easyscript.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.bravelin.easyscript.R;

public final class ActivityMainBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootLayout;

    @NonNull
    public final LinearLayout tabBar;

    @NonNull
    public final LinearLayout tabTwo;

    @NonNull
    public final ViewPager2 pager;

    @NonNull
    public final ImageView iconOne;

    @NonNull
    public final ImageView iconTwo;

    @NonNull
    public final TextView titleOne;

    @NonNull
    public final TextView titleTwo;

    // The same views under their layout ids.
    @NonNull
    public final ImageView mAccountIv;
    @NonNull
    public final LinearLayout mAccountLayout;
    @NonNull
    public final TextView mAccountTv;
    @NonNull
    public final ImageView mDashboardIv;
    @NonNull
    public final LinearLayout mDashboardLayout;
    @NonNull
    public final TextView mDashboardTv;
    @NonNull
    public final ViewPager2 mMainViewPager;

    /**
     * The bind call maps mAccountIv, mAccountLayout and mAccountTv to iconOne, tabBar and
     * titleOne, then mDashboardIv, mDashboardLayout and mDashboardTv to iconTwo, tabTwo and
     * titleTwo, and mMainViewPager to pager. The two ImageViews, two LinearLayouts and two
     * TextViews are interchangeable to the compiler, so reordering arguments would silently swap
     * views.
     */
    public ActivityMainBinding(@NonNull ConstraintLayout rootLayout,
                               @NonNull ImageView iconOne,
                               @NonNull LinearLayout tabBar,
                               @NonNull TextView titleOne,
                               @NonNull ImageView iconTwo,
                               @NonNull LinearLayout tabTwo,
                               @NonNull TextView titleTwo,
                               @NonNull ViewPager2 pager) {
        this.rootLayout = rootLayout;
        this.iconOne = iconOne;
        this.tabBar = tabBar;
        this.titleOne = titleOne;
        this.iconTwo = iconTwo;
        this.tabTwo = tabTwo;
        this.titleTwo = titleTwo;
        this.pager = pager;
        // Id-named fields reference the same views as the generic ones above.
        this.mAccountIv = iconOne;
        this.mAccountLayout = tabBar;
        this.mAccountTv = titleOne;
        this.mDashboardIv = iconTwo;
        this.mDashboardLayout = tabTwo;
        this.mDashboardTv = titleTwo;
        this.mMainViewPager = pager;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootLayout;
    }

    @NonNull
    public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent: the root gets no container layout params and stays detached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
                                              @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing false makes inflate return the layout's own root, the view bind expects;
        // attaching is done below only when asked.
        View root = inflater.inflate(R.layout.activity_main, parent, false);
        if (attachToParent) {
            // parent is dereferenced only here, so it must be non-null when attachToParent is
            // true.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityMainBinding bind(@NonNull View rootView) {
        // Holds the id being looked up, so the exception below can name the first view that was
        // not found.
        int id;
        missingId: {
            id = R.id.mAccountIv;
            ImageView mAccountIv = ViewBindings.findChildViewById(rootView, id);
            if (mAccountIv == null) break missingId;
            id = R.id.mAccountLayout;
            LinearLayout mAccountLayout = ViewBindings.findChildViewById(rootView, id);
            if (mAccountLayout == null) break missingId;
            id = R.id.mAccountTv;
            TextView mAccountTv = ViewBindings.findChildViewById(rootView, id);
            if (mAccountTv == null) break missingId;
            id = R.id.mDashboardIv;
            ImageView mDashboardIv = ViewBindings.findChildViewById(rootView, id);
            if (mDashboardIv == null) break missingId;
            id = R.id.mDashboardLayout;
            LinearLayout mDashboardLayout = ViewBindings.findChildViewById(rootView, id);
            if (mDashboardLayout == null) break missingId;
            id = R.id.mDashboardTv;
            TextView mDashboardTv = ViewBindings.findChildViewById(rootView, id);
            if (mDashboardTv == null) break missingId;
            id = R.id.mMainViewPager;
            ViewPager2 mMainViewPager = ViewBindings.findChildViewById(rootView, id);
            if (mMainViewPager == null) break missingId;
            // Requires the root to be a ConstraintLayout, or the cast throws ClassCastException.
            return new ActivityMainBinding((ConstraintLayout) rootView, mAccountIv, mAccountLayout,
                    mAccountTv, mDashboardIv, mDashboardLayout, mDashboardTv, mMainViewPager);
        }
        // For example, with every view present except mDashboardTv, the message ends with that
        // id's full name in package:id/name form.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
