package com.bravelin.easyscript.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;

/**
 * Binding for a screen with two tabs, each with an icon and a title, above a ViewPager2.
 */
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

    /**
     * Parameter order differs from field order. Pairs of the same type (iconOne/iconTwo,
     * titleOne/titleTwo, tabBar/tabTwo) compile even when swapped, so check positions at call
     * sites.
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
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootLayout;
    }
}
