/*
 * Gives typed access to the activity_environment layout, whose root is a ScrollView. bind looks up
 * nine child views by id in a fixed order, throwing on the first absent one, and the constructor
 * stores every view twice: under a generic name and under its layout-id name. inflate feeds the
 * newly built root to bind, and getRoot returns that ScrollView.
 */
package com.bravelin.easyscript.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bravelin.easyscript.R;

public final class ActivityEnvironmentBinding implements ViewBinding {
    @NonNull
    public final ScrollView rootScroll;

    @NonNull
    public final TextView titleText;

    @NonNull
    public final RadioGroup modeGroup;

    @NonNull
    public final RadioButton modeOne;

    @NonNull
    public final TextView labelOne;

    @NonNull
    public final TextView labelTwo;

    @NonNull
    public final TextView labelThree;

    @NonNull
    public final RadioButton modeTwo;

    @NonNull
    public final TextView valueOne;

    @NonNull
    public final TextView valueTwo;

    // The same views under their layout ids.
    @NonNull
    public final TextView mBaseUrlTv;
    @NonNull
    public final RadioGroup mEnvRg;
    @NonNull
    public final RadioButton mProductEnvRb;
    @NonNull
    public final TextView mRefreshTokenTv;
    @NonNull
    public final TextView mResourceTv;
    @NonNull
    public final TextView mSubscribeTv;
    @NonNull
    public final RadioButton mTestEnvRb;
    @NonNull
    public final TextView mTokenTv;
    @NonNull
    public final TextView mUidTv;

    /**
     * bind passes mBaseUrlTv as titleText, mEnvRg as modeGroup, mProductEnvRb as modeOne,
     * mRefreshTokenTv, mResourceTv and mSubscribeTv as labelOne to labelThree, mTestEnvRb as
     * modeTwo, and mTokenTv and mUidTv as valueOne and valueTwo. Six TextViews and two
     * RadioButtons share types, so a swapped argument still compiles; keep this order in step with
     * bind.
     */
    public ActivityEnvironmentBinding(@NonNull ScrollView rootScroll,
                                      @NonNull TextView titleText,
                                      @NonNull RadioGroup modeGroup,
                                      @NonNull RadioButton modeOne,
                                      @NonNull TextView labelOne,
                                      @NonNull TextView labelTwo,
                                      @NonNull TextView labelThree,
                                      @NonNull RadioButton modeTwo,
                                      @NonNull TextView valueOne,
                                      @NonNull TextView valueTwo) {
        this.rootScroll = rootScroll;
        this.titleText = titleText;
        this.modeGroup = modeGroup;
        this.modeOne = modeOne;
        this.labelOne = labelOne;
        this.labelTwo = labelTwo;
        this.labelThree = labelThree;
        this.modeTwo = modeTwo;
        this.valueOne = valueOne;
        this.valueTwo = valueTwo;
        // The id-named fields hold the same references as the generic ones.
        this.mBaseUrlTv = titleText;
        this.mEnvRg = modeGroup;
        this.mProductEnvRb = modeOne;
        this.mRefreshTokenTv = labelOne;
        this.mResourceTv = labelTwo;
        this.mSubscribeTv = labelThree;
        this.mTestEnvRb = modeTwo;
        this.mTokenTv = valueOne;
        this.mUidTv = valueTwo;
    }

    @Override
    @NonNull
    public final View getRoot() {return rootScroll;}

    @NonNull
    public static ActivityEnvironmentBinding inflate(@NonNull LayoutInflater inflater) {
        // A null parent means no container layout params are applied and nothing is attached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityEnvironmentBinding inflate(@NonNull LayoutInflater inflater,
                                                     @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating unattached makes the call return the inflated root itself; the optional attach
        // is done by hand afterwards.
        View root = inflater.inflate(R.layout.activity_environment, parent, false);
        if (attachToParent) {
            // Reached only with attachToParent true, and parent must then be non-null since it is
            // dereferenced here.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityEnvironmentBinding bind(@NonNull View rootView) {
        int id;
        // Each check breaks out of this labelled block, skipping the constructor call and falling
        // through to the exception below.
        missingId: {
            // Assigning id before each lookup keeps the failing id available after the break.
            id = R.id.mBaseUrlTv;
            TextView mBaseUrlTv = ViewBindings.findChildViewById(rootView, id);
            if (mBaseUrlTv == null) break missingId;
            id = R.id.mEnvRg;
            RadioGroup mEnvRg = ViewBindings.findChildViewById(rootView, id);
            if (mEnvRg == null) break missingId;
            id = R.id.mProductEnvRb;
            RadioButton mProductEnvRb = ViewBindings.findChildViewById(rootView, id);
            if (mProductEnvRb == null) break missingId;
            id = R.id.mRefreshTokenTv;
            TextView mRefreshTokenTv = ViewBindings.findChildViewById(rootView, id);
            if (mRefreshTokenTv == null) break missingId;
            id = R.id.mResourceTv;
            TextView mResourceTv = ViewBindings.findChildViewById(rootView, id);
            if (mResourceTv == null) break missingId;
            id = R.id.mSubscribeTv;
            TextView mSubscribeTv = ViewBindings.findChildViewById(rootView, id);
            if (mSubscribeTv == null) break missingId;
            id = R.id.mTestEnvRb;
            RadioButton mTestEnvRb = ViewBindings.findChildViewById(rootView, id);
            if (mTestEnvRb == null) break missingId;
            id = R.id.mTokenTv;
            TextView mTokenTv = ViewBindings.findChildViewById(rootView, id);
            if (mTokenTv == null) break missingId;
            id = R.id.mUidTv;
            TextView mUidTv = ViewBindings.findChildViewById(rootView, id);
            if (mUidTv == null) break missingId;
            // The cast throws ClassCastException unless the layout's root is a ScrollView.
            return new ActivityEnvironmentBinding((ScrollView) rootView, mBaseUrlTv, mEnvRg,
                    mProductEnvRb, mRefreshTokenTv, mResourceTv, mSubscribeTv, mTestEnvRb, mTokenTv,
                    mUidTv);
        }
        // getResourceName turns the numeric id into package:id/name, so a missing mUidTv, the last
        // lookup, is reported only once all eight earlier views were found.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
