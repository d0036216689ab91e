package com.bravelin.easyscript.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

/**
 * View binding whose root is rootLayout. The other six views are reached through their public
 * fields.
 */
public final class ActivityAiGenerateBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootLayout;
    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final ImageView icon;

    @NonNull
    public final ConstraintLayout contentLayout;

    @NonNull
    public final TextView title;
    @NonNull
    public final TextView subtitle;
    @NonNull
    public final LinearLayoutCompat bottomBar;

    /**
     * Parameter order differs from field order: icon comes before title, and recyclerView before
     * contentLayout. Title and subtitle are both TextView, so swapping them still compiles.
     */
    public ActivityAiGenerateBinding(@NonNull LinearLayout rootLayout,
                                     @NonNull ImageView icon,
                                     @NonNull TextView title,
                                     @NonNull RecyclerView recyclerView,
                                     @NonNull ConstraintLayout contentLayout,
                                     @NonNull TextView subtitle,
                                     @NonNull LinearLayoutCompat bottomBar) {
        this.rootLayout = rootLayout;
        this.icon = icon;
        this.title = title;
        this.recyclerView = recyclerView;
        this.contentLayout = contentLayout;
        this.subtitle = subtitle;
        this.bottomBar = bottomBar;
    }

    @Override
    @NonNull
    public final View getRoot() {
        // The root is rootLayout, not contentLayout.
        return rootLayout;
    }
}
