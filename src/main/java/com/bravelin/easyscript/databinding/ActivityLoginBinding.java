/*
 * Binds the activity_login layout, a ScrollView that includes two sub-layouts. bind finds each
 * include's view by id and binds it with that sub-layout's own binding class, so the result holds
 * nested bindings rather than plain views; each nested binding is stored under two field names.
 */
package com.bravelin.easyscript.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bravelin.easyscript.R;

public final class ActivityLoginBinding implements ViewBinding {
    @NonNull
    public final ScrollView scrollRoot;

    @NonNull
    public final LayoutAccountInputBinding accountInput;
    @NonNull
    public final LayoutAccountVerifyBinding accountVerify;

    // The same views under their layout ids.
    @NonNull
    public final LayoutAccountInputBinding includeAccountInput;
    @NonNull
    public final LayoutAccountVerifyBinding includeAccountVerify;

    public ActivityLoginBinding(@NonNull ScrollView scrollRoot,
                                @NonNull LayoutAccountInputBinding accountInput,
                                @NonNull LayoutAccountVerifyBinding accountVerify) {
        this.scrollRoot = scrollRoot;
        this.accountInput = accountInput;
        this.accountVerify = accountVerify;
        // The include-named fields reference the same two nested bindings as accountInput and
        // accountVerify.
        this.includeAccountInput = accountInput;
        this.includeAccountVerify = accountVerify;
    }

    @Override
    @NonNull
    public final View getRoot() {return scrollRoot;}

    @NonNull
    public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater,
                                               @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_login, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityLoginBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            // The view found by this id is handed to the nested bind as its root.
            id = R.id.include_account_input;
            View includeAccountInput = ViewBindings.findChildViewById(rootView, id);
            if (includeAccountInput == null) break missingId;
            // LayoutAccountInputBinding.bind throws its own NullPointerException if any of its
            // eleven views is missing and requires this view to be a LinearLayout; that happens
            // before the verify include is even looked up.
            LayoutAccountInputBinding binding_includeAccountInput = LayoutAccountInputBinding.bind(includeAccountInput);
            id = R.id.include_account_verify;
            View includeAccountVerify = ViewBindings.findChildViewById(rootView, id);
            if (includeAccountVerify == null) break missingId;
            LayoutAccountVerifyBinding binding_includeAccountVerify = LayoutAccountVerifyBinding.bind(includeAccountVerify);
            // The cast requires the layout root to be a ScrollView.
            return new ActivityLoginBinding((ScrollView) rootView, binding_includeAccountInput,
                    binding_includeAccountVerify);
        }
        // For LayoutAccountInputBinding, failures inside its bind throw from that call instead of
        // reaching here.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
