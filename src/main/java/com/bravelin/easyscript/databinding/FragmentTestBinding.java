package com.bravelin.easyscript.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;

/**
 * Binding holding a single title text under a LinearLayoutCompat root.
 */
public final class FragmentTestBinding implements ViewBinding {
    @NonNull
    public final LinearLayoutCompat rootLayout;

    @NonNull
    public final TextView titleText;

    /**
     * Both parameters have distinct types, so misordering them fails to compile.
     */
    public FragmentTestBinding(@NonNull LinearLayoutCompat rootLayout, @NonNull TextView titleText) {
        this.rootLayout = rootLayout;
        this.titleText = titleText;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootLayout;
    }
}
