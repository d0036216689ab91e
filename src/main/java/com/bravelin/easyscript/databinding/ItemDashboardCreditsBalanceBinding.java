/*
 * Empty ViewBinding: it holds no views, its constructor does nothing, and getRoot always returns
 * null.
 */
package com.bravelin.easyscript.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class ItemDashboardCreditsBalanceBinding implements ViewBinding {

    public ItemDashboardCreditsBalanceBinding() {
    }

    @Override
    @NonNull
    public final View getRoot() {return null;}
}
