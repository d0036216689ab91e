package com.bravelin.easyscript.databinding;

import android.view.View;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/**
 * Binding that composes two nested layout bindings under one ScrollView root.
 */
public final class ActivityLoginBinding implements ViewBinding {
    @NonNull
    public final ScrollView scrollRoot;

    @NonNull
    public final LayoutAccountInputBinding accountInput;
    @NonNull
    public final LayoutAccountVerifyBinding accountVerify;

    /**
     * Each nested binding is passed in already built. This class only stores it.
     */
    public ActivityLoginBinding(@NonNull ScrollView scrollRoot,
                                @NonNull LayoutAccountInputBinding accountInput,
                                @NonNull LayoutAccountVerifyBinding accountVerify) {
        this.scrollRoot = scrollRoot;
        this.accountInput = accountInput;
        this.accountVerify = accountVerify;
    }

    @Override
    @NonNull
    public final View getRoot() {return scrollRoot;}
}
