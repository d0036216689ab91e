/*
 * Gives typed access to the fragment_dashboard layout, rooted in a LinearLayoutCompat. bind looks
 * up a RecyclerView, a LinearLayoutCompat and a TextView by id, throwing on the first absent one,
 * and the constructor stores each under a generic name and its layout-id name. inflate builds the
 * layout, then delegates to bind.
 */
package com.bravelin.easyscript.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bravelin.easyscript.R;

public final class FragmentDashboardBinding implements ViewBinding {
    @NonNull
    public final LinearLayoutCompat rootLayout;

    @NonNull
    public final LinearLayoutCompat footerLayout;

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final TextView titleText;

    // The same views under their layout ids.
    @NonNull
    public final RecyclerView mListRv;
    @NonNull
    public final LinearLayoutCompat mLogoLayout;
    @NonNull
    public final TextView mTitleTv;

    /**
     * bind passes mListRv, mLogoLayout and mTitleTv as recyclerView, footerLayout and titleText;
     * the parameter order differs from the field declaration order.
     */
    public FragmentDashboardBinding(@NonNull LinearLayoutCompat rootLayout,
                                    @NonNull RecyclerView recyclerView,
                                    @NonNull LinearLayoutCompat footerLayout,
                                    @NonNull TextView titleText) {
        this.rootLayout = rootLayout;
        this.recyclerView = recyclerView;
        this.footerLayout = footerLayout;
        this.titleText = titleText;
        // The id-named fields alias the same three views.
        this.mListRv = recyclerView;
        this.mLogoLayout = footerLayout;
        this.mTitleTv = titleText;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootLayout;
    }

    @NonNull
    public static FragmentDashboardBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentDashboardBinding inflate(@NonNull LayoutInflater inflater,
                                                   @Nullable ViewGroup parent, boolean attachToParent) {
        // Not attached here so the call returns the inflated root for bind; a true attachToParent
        // adds it to parent, which must then be non-null.
        View root = inflater.inflate(R.layout.fragment_dashboard, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentDashboardBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            // Each lookup first stores its id, so a break leaves id naming the missing view.
            id = R.id.mListRv;
            RecyclerView mListRv = ViewBindings.findChildViewById(rootView, id);
            if (mListRv == null) break missingId;
            id = R.id.mLogoLayout;
            LinearLayoutCompat mLogoLayout = ViewBindings.findChildViewById(rootView, id);
            if (mLogoLayout == null) break missingId;
            id = R.id.mTitleTv;
            TextView mTitleTv = ViewBindings.findChildViewById(rootView, id);
            if (mTitleTv == null) break missingId;
            // The root must be a LinearLayoutCompat for this cast to succeed.
            return new FragmentDashboardBinding((LinearLayoutCompat) rootView, mListRv, mLogoLayout,
                    mTitleTv);
        }
        // A missing mLogoLayout, for example, is reported by its package:id/name once mListRv has
        // been found.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
