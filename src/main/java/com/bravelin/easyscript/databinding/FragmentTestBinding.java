/*
 * Binds the fragment_test layout: a LinearLayoutCompat root with one TextView, found by id and
 * stored as both titleText and mTv.
 */
package com.bravelin.easyscript.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bravelin.easyscript.R;

public final class FragmentTestBinding implements ViewBinding {
    @NonNull
    public final LinearLayoutCompat rootLayout;

    @NonNull
    public final TextView titleText;

    // The same views under their layout ids.
    @NonNull
    public final TextView mTv;

    public FragmentTestBinding(@NonNull LinearLayoutCompat rootLayout, @NonNull TextView titleText) {
        this.rootLayout = rootLayout;
        this.titleText = titleText;
        // mTv and titleText are the same TextView.
        this.mTv = titleText;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootLayout;
    }

    @NonNull
    public static FragmentTestBinding inflate(@NonNull LayoutInflater inflater) {
        // Delegates with no parent and no attach.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentTestBinding inflate(@NonNull LayoutInflater inflater,
                                              @Nullable ViewGroup parent, boolean attachToParent) {
        // false keeps the return value the inflated root rather than parent; attaching, when
        // requested, needs a non-null parent.
        View root = inflater.inflate(R.layout.fragment_test, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentTestBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            // With one required view, the only possible failure names mTv.
            id = R.id.mTv;
            TextView mTv = ViewBindings.findChildViewById(rootView, id);
            if (mTv == null) break missingId;
            // Throws ClassCastException if the layout root is not a LinearLayoutCompat.
            return new FragmentTestBinding((LinearLayoutCompat) rootView, mTv);
        }
        // getResourceName expands the id to package:id/mTv for the exception message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
