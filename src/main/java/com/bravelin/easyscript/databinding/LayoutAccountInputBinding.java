/*
 * Gives typed access to the layout_account_input layout, whose root is a LinearLayout. bind looks
 * up eleven child views by id in alphabetical order of their ids, stopping with an exception at
 * the first missing one, and the constructor stores every view under a generic field and an
 * id-named field. ActivityLoginBinding.bind also calls this bind on the view of its first include,
 * so the same checks run there.
 */
package com.bravelin.easyscript.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bravelin.easyscript.R;

public final class LayoutAccountInputBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootLayout;

    @NonNull
    public final EditText inputField;

    @NonNull
    public final TextView labelText;

    @NonNull
    public final LinearLayout inputContainer;

    @NonNull
    public final ImageView iconOne;

    @NonNull
    public final ImageView iconTwo;

    @NonNull
    public final ImageView iconThree;

    @NonNull
    public final CardView cardOne;

    @NonNull
    public final CardView cardTwo;

    @NonNull
    public final TextView textTwo;

    @NonNull
    public final LinearLayoutCompat buttonLayout;

    @NonNull
    public final TextView textThree;

    // The same views under their layout ids.
    @NonNull
    public final EditText mAccountInputEt;
    @NonNull
    public final LinearLayout mAccountInputLayout;
    @NonNull
    public final TextView mAccountTv;
    @NonNull
    public final ImageView mCheckIv;
    @NonNull
    public final CardView mCheckView;
    @NonNull
    public final CardView mContinueBtn;
    @NonNull
    public final ImageView mLogoIv;
    @NonNull
    public final ImageView mLogoIv1;
    @NonNull
    public final TextView mPhoneNumPrefixTv;
    @NonNull
    public final LinearLayoutCompat mPolicyLayout;
    @NonNull
    public final TextView mPolicyTv;

    /**
     * Argument order follows bind: mAccountInputEt, mAccountInputLayout, mAccountTv, mCheckIv,
     * mCheckView, mContinueBtn, mLogoIv, mLogoIv1, mPhoneNumPrefixTv, mPolicyLayout and mPolicyTv
     * become inputField, inputContainer, labelText, iconOne, cardOne, cardTwo, iconTwo, iconThree,
     * textTwo, buttonLayout and textThree. Three ImageViews, two CardViews and three TextViews
     * share types, so a swapped pair still compiles and silently binds the wrong view.
     */
    public LayoutAccountInputBinding(@NonNull LinearLayout rootLayout,
                                     @NonNull EditText inputField,
                                     @NonNull LinearLayout inputContainer,
                                     @NonNull TextView labelText,
                                     @NonNull ImageView iconOne,
                                     @NonNull CardView cardOne,
                                     @NonNull CardView cardTwo,
                                     @NonNull ImageView iconTwo,
                                     @NonNull ImageView iconThree,
                                     @NonNull TextView textTwo,
                                     @NonNull LinearLayoutCompat buttonLayout,
                                     @NonNull TextView textThree) {
        this.rootLayout = rootLayout;
        this.inputField = inputField;
        this.inputContainer = inputContainer;
        this.labelText = labelText;
        this.iconOne = iconOne;
        this.cardOne = cardOne;
        this.cardTwo = cardTwo;
        this.iconTwo = iconTwo;
        this.iconThree = iconThree;
        this.textTwo = textTwo;
        this.buttonLayout = buttonLayout;
        this.textThree = textThree;
        // The id-named fields reference the same eleven objects as the generic ones, so either set
        // can be used interchangeably.
        this.mAccountInputEt = inputField;
        this.mAccountInputLayout = inputContainer;
        this.mAccountTv = labelText;
        this.mCheckIv = iconOne;
        this.mCheckView = cardOne;
        this.mContinueBtn = cardTwo;
        this.mLogoIv = iconTwo;
        this.mLogoIv1 = iconThree;
        this.mPhoneNumPrefixTv = textTwo;
        this.mPolicyLayout = buttonLayout;
        this.mPolicyTv = textThree;
    }

    @Override
    @NonNull
    public final View getRoot() {return rootLayout;}

    @NonNull
    public static LayoutAccountInputBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent is given, so no container layout params apply and the root is left detached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutAccountInputBinding inflate(@NonNull LayoutInflater inflater,
                                                    @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with attachToRoot false returns the layout's root, which bind needs; the call
        // with true would return parent instead.
        View root = inflater.inflate(R.layout.layout_account_input, parent, false);
        if (attachToParent) {
            // parent is dereferenced here, so attachToParent true requires a non-null parent.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutAccountInputBinding bind(@NonNull View rootView) {
        // id always holds the id of the current lookup; after a break it identifies the missing
        // view.
        int id;
        // A break from any check skips the constructor call and falls through to the exception.
        missingId: {
            id = R.id.mAccountInputEt;
            // findChildViewById returns null rather than throwing when no view has the id, which
            // the check below handles.
            EditText mAccountInputEt = ViewBindings.findChildViewById(rootView, id);
            if (mAccountInputEt == null) break missingId;
            id = R.id.mAccountInputLayout;
            LinearLayout mAccountInputLayout = ViewBindings.findChildViewById(rootView, id);
            if (mAccountInputLayout == null) break missingId;
            id = R.id.mAccountTv;
            TextView mAccountTv = ViewBindings.findChildViewById(rootView, id);
            if (mAccountTv == null) break missingId;
            id = R.id.mCheckIv;
            ImageView mCheckIv = ViewBindings.findChildViewById(rootView, id);
            if (mCheckIv == null) break missingId;
            id = R.id.mCheckView;
            CardView mCheckView = ViewBindings.findChildViewById(rootView, id);
            if (mCheckView == null) break missingId;
            id = R.id.mContinueBtn;
            CardView mContinueBtn = ViewBindings.findChildViewById(rootView, id);
            if (mContinueBtn == null) break missingId;
            id = R.id.mLogoIv;
            ImageView mLogoIv = ViewBindings.findChildViewById(rootView, id);
            if (mLogoIv == null) break missingId;
            id = R.id.mLogoIv1;
            ImageView mLogoIv1 = ViewBindings.findChildViewById(rootView, id);
            if (mLogoIv1 == null) break missingId;
            id = R.id.mPhoneNumPrefixTv;
            TextView mPhoneNumPrefixTv = ViewBindings.findChildViewById(rootView, id);
            if (mPhoneNumPrefixTv == null) break missingId;
            id = R.id.mPolicyLayout;
            LinearLayoutCompat mPolicyLayout = ViewBindings.findChildViewById(rootView, id);
            if (mPolicyLayout == null) break missingId;
            id = R.id.mPolicyTv;
            TextView mPolicyTv = ViewBindings.findChildViewById(rootView, id);
            if (mPolicyTv == null) break missingId;
            // The cast needs a LinearLayout root; when called from ActivityLoginBinding that is
            // the included view.
            return new LayoutAccountInputBinding((LinearLayout) rootView, mAccountInputEt,
                    mAccountInputLayout, mAccountTv, mCheckIv, mCheckView, mContinueBtn, mLogoIv,
                    mLogoIv1, mPhoneNumPrefixTv, mPolicyLayout, mPolicyTv);
        }
        // For example, if only mPolicyTv is missing, the ten earlier lookups succeed and the
        // message ends with its package:id/mPolicyTv name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
