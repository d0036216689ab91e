package com.bravelin.easyscript.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

/**
 * Binding with a RecyclerView, a footer and a title under a LinearLayoutCompat root.
 */
public final class FragmentDashboardBinding implements ViewBinding {
    @NonNull
    public final LinearLayoutCompat rootLayout;

    @NonNull
    public final LinearLayoutCompat footerLayout;

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final TextView titleText;

    /**
     * rootLayout and footerLayout share a type, with recyclerView between them. Swapping the two
     * layouts compiles, and getRoot would then return the footer.
     */
    public FragmentDashboardBinding(@NonNull LinearLayoutCompat rootLayout,
                                    @NonNull RecyclerView recyclerView,
                                    @NonNull LinearLayoutCompat footerLayout,
                                    @NonNull TextView titleText) {
        this.rootLayout = rootLayout;
        this.recyclerView = recyclerView;
        this.footerLayout = footerLayout;
        this.titleText = titleText;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootLayout;
    }
}
