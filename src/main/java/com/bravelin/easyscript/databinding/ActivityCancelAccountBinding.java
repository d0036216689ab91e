/*
 * Gives typed references to the views of the account-cancellation layout, so screens need not
 * search for them. Both inflate overloads end in bind, which finds each required child by id and
 * passes them all to the constructor, which only stores them. If any child is missing, bind throws
 * and no binding is made, so a returned binding has all 25 fields set. getRoot hands back the
 * LinearLayout that bind received and cast.
 */
package com.bravelin.easyscript.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bravelin.easyscript.R;

/**
 * Binding for the three-step account cancellation screen.
 */
public final class ActivityCancelAccountBinding implements ViewBinding {
    /**
     * This is the view that bind was given, not the result of a lookup; the cast at construction
     * means the layout's top element must be a LinearLayout.
     */
    @NonNull
    public final LinearLayout rootLayout;

    @NonNull
    public final ImageView mBackBtn;

    /**
     * A CardView has no text of its own; its label is the separate mBlackBtnTv field, and mRedBtn
     * pairs with mRedBtnTv in the same way.
     */
    @NonNull
    public final CardView mBlackBtn;

    @NonNull
    public final TextView mBlackBtnTv;

    @NonNull
    public final TextView mCancelHintTv;

    /**
     * First of five indexed choices, 0 to 4, each with a CheckBox and a LinearLayout row; only
     * index 4 also has an EditText and a TextView.
     */
    @NonNull
    public final CheckBox mChoiceCheckBox0;

    @NonNull
    public final CheckBox mChoiceCheckBox1;

    @NonNull
    public final CheckBox mChoiceCheckBox2;

    @NonNull
    public final CheckBox mChoiceCheckBox3;

    @NonNull
    public final CheckBox mChoiceCheckBox4;

    /**
     * One of two EditTexts in this binding; mSuggestionEditText is the other.
     */
    @NonNull
    public final EditText mChoiceEditText4;

    @NonNull
    public final LinearLayout mChoiceLayout0;

    @NonNull
    public final LinearLayout mChoiceLayout1;

    @NonNull
    public final LinearLayout mChoiceLayout2;

    @NonNull
    public final LinearLayout mChoiceLayout3;

    @NonNull
    public final LinearLayout mChoiceLayout4;

    @NonNull
    public final TextView mChoiceTv4;

    /**
     * bind checks only that each id exists somewhere below the root, not that the five choice rows
     * sit inside this container.
     */
    @NonNull
    public final LinearLayout mChoicesContainer;

    @NonNull
    public final ImageView mCloseBtn;

    @NonNull
    public final TextView mDescTv;

    /**
     * Required by bind like every other field, so removing its id from the layout makes bind
     * throw.
     */
    @NonNull
    public final CardView mRedBtn;

    @NonNull
    public final TextView mRedBtnTv;

    @NonNull
    public final TextView mSubDescTv;

    /**
     * A free-text EditText kept apart from the five indexed choices.
     */
    @NonNull
    public final EditText mSuggestionEditText;

    @NonNull
    public final TextView mTitleTv;

    public ActivityCancelAccountBinding(@NonNull LinearLayout rootLayout,
                                        @NonNull ImageView mBackBtn,
                                        @NonNull CardView mBlackBtn,
                                        @NonNull TextView mBlackBtnTv,
                                        @NonNull TextView mCancelHintTv,
                                        @NonNull CheckBox mChoiceCheckBox0,
                                        @NonNull CheckBox mChoiceCheckBox1,
                                        @NonNull CheckBox mChoiceCheckBox2,
                                        @NonNull CheckBox mChoiceCheckBox3,
                                        @NonNull CheckBox mChoiceCheckBox4,
                                        @NonNull EditText mChoiceEditText4,
                                        @NonNull LinearLayout mChoiceLayout0,
                                        @NonNull LinearLayout mChoiceLayout1,
                                        @NonNull LinearLayout mChoiceLayout2,
                                        @NonNull LinearLayout mChoiceLayout3,
                                        @NonNull LinearLayout mChoiceLayout4,
                                        @NonNull TextView mChoiceTv4,
                                        @NonNull LinearLayout mChoicesContainer,
                                        @NonNull ImageView mCloseBtn,
                                        @NonNull TextView mDescTv,
                                        @NonNull CardView mRedBtn,
                                        @NonNull TextView mRedBtnTv,
                                        @NonNull TextView mSubDescTv,
                                        @NonNull EditText mSuggestionEditText,
                                        @NonNull TextView mTitleTv) {
        // Plain assignment in field order; the constructor does no lookups or checks of its own.
        this.rootLayout = rootLayout;
        this.mBackBtn = mBackBtn;
        this.mBlackBtn = mBlackBtn;
        this.mBlackBtnTv = mBlackBtnTv;
        this.mCancelHintTv = mCancelHintTv;
        this.mChoiceCheckBox0 = mChoiceCheckBox0;
        this.mChoiceCheckBox1 = mChoiceCheckBox1;
        this.mChoiceCheckBox2 = mChoiceCheckBox2;
        this.mChoiceCheckBox3 = mChoiceCheckBox3;
        this.mChoiceCheckBox4 = mChoiceCheckBox4;
        this.mChoiceEditText4 = mChoiceEditText4;
        this.mChoiceLayout0 = mChoiceLayout0;
        this.mChoiceLayout1 = mChoiceLayout1;
        this.mChoiceLayout2 = mChoiceLayout2;
        this.mChoiceLayout3 = mChoiceLayout3;
        this.mChoiceLayout4 = mChoiceLayout4;
        this.mChoiceTv4 = mChoiceTv4;
        this.mChoicesContainer = mChoicesContainer;
        this.mCloseBtn = mCloseBtn;
        this.mDescTv = mDescTv;
        this.mRedBtn = mRedBtn;
        this.mRedBtnTv = mRedBtnTv;
        this.mSubDescTv = mSubDescTv;
        this.mSuggestionEditText = mSuggestionEditText;
        this.mTitleTv = mTitleTv;
    }

    /**
     * Returns the root stored at construction, which generic code uses to attach the whole screen,
     * for example through setContentView.
     */
    @Override
    @NonNull
    public final View getRoot() {
        return rootLayout;
    }

    /**
     * Passes a null parent and false, so the root gets no parent-based LayoutParams and stays
     * detached.
     */
    @NonNull
    public static ActivityCancelAccountBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityCancelAccountBinding inflate(@NonNull LayoutInflater inflater,
                                                       @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is always false here; the parent only supplies LayoutParams, and attaching
        // is done separately below.
        View root = inflater.inflate(R.layout.activity_cancel_account, parent, false);
        // A true value needs a non-null parent; addView runs before bind, so the view is already
        // attached when the lookups start.
        if (attachToParent) {
            parent.addView(root);
        }
        // Both inflate paths end here, so their result carries the same all-present guarantee as a
        // direct bind.
        return bind(root);
    }

    /**
     * Works on any inflated instance of this layout; findChildViewById searches only below
     * rootView, so the root's own id is never checked.
     */
    @NonNull
    public static ActivityCancelAccountBinding bind(@NonNull View rootView) {
        // Set before each lookup, so after a break it holds the id of the view that was missing.
        int id;
        // Labelled block: any failed lookup breaks to the throw below, and the return inside is
        // reached only when all 24 lookups succeed. Example: if mCancelHintTv is absent, the break
        // happens with id set to its id, and the ids after it are never searched.
        missingId: {
            id = R.id.mBackBtn;
            // The generic result is cast by the assignment, so a view of another class under this
            // id throws ClassCastException here instead of taking the null path.
            ImageView mBackBtn = ViewBindings.findChildViewById(rootView, id);
            if (mBackBtn == null) break missingId;
            id = R.id.mBlackBtn;
            CardView mBlackBtn = ViewBindings.findChildViewById(rootView, id);
            if (mBlackBtn == null) break missingId;
            id = R.id.mBlackBtnTv;
            TextView mBlackBtnTv = ViewBindings.findChildViewById(rootView, id);
            if (mBlackBtnTv == null) break missingId;
            id = R.id.mCancelHintTv;
            TextView mCancelHintTv = ViewBindings.findChildViewById(rootView, id);
            if (mCancelHintTv == null) break missingId;
            id = R.id.mChoiceCheckBox0;
            CheckBox mChoiceCheckBox0 = ViewBindings.findChildViewById(rootView, id);
            if (mChoiceCheckBox0 == null) break missingId;
            id = R.id.mChoiceCheckBox1;
            CheckBox mChoiceCheckBox1 = ViewBindings.findChildViewById(rootView, id);
            if (mChoiceCheckBox1 == null) break missingId;
            id = R.id.mChoiceCheckBox2;
            CheckBox mChoiceCheckBox2 = ViewBindings.findChildViewById(rootView, id);
            if (mChoiceCheckBox2 == null) break missingId;
            id = R.id.mChoiceCheckBox3;
            CheckBox mChoiceCheckBox3 = ViewBindings.findChildViewById(rootView, id);
            if (mChoiceCheckBox3 == null) break missingId;
            id = R.id.mChoiceCheckBox4;
            CheckBox mChoiceCheckBox4 = ViewBindings.findChildViewById(rootView, id);
            if (mChoiceCheckBox4 == null) break missingId;
            id = R.id.mChoiceEditText4;
            EditText mChoiceEditText4 = ViewBindings.findChildViewById(rootView, id);
            if (mChoiceEditText4 == null) break missingId;
            id = R.id.mChoiceLayout0;
            LinearLayout mChoiceLayout0 = ViewBindings.findChildViewById(rootView, id);
            if (mChoiceLayout0 == null) break missingId;
            id = R.id.mChoiceLayout1;
            LinearLayout mChoiceLayout1 = ViewBindings.findChildViewById(rootView, id);
            if (mChoiceLayout1 == null) break missingId;
            id = R.id.mChoiceLayout2;
            LinearLayout mChoiceLayout2 = ViewBindings.findChildViewById(rootView, id);
            if (mChoiceLayout2 == null) break missingId;
            id = R.id.mChoiceLayout3;
            LinearLayout mChoiceLayout3 = ViewBindings.findChildViewById(rootView, id);
            if (mChoiceLayout3 == null) break missingId;
            id = R.id.mChoiceLayout4;
            LinearLayout mChoiceLayout4 = ViewBindings.findChildViewById(rootView, id);
            if (mChoiceLayout4 == null) break missingId;
            id = R.id.mChoiceTv4;
            TextView mChoiceTv4 = ViewBindings.findChildViewById(rootView, id);
            if (mChoiceTv4 == null) break missingId;
            id = R.id.mChoicesContainer;
            LinearLayout mChoicesContainer = ViewBindings.findChildViewById(rootView, id);
            if (mChoicesContainer == null) break missingId;
            id = R.id.mCloseBtn;
            ImageView mCloseBtn = ViewBindings.findChildViewById(rootView, id);
            if (mCloseBtn == null) break missingId;
            id = R.id.mDescTv;
            TextView mDescTv = ViewBindings.findChildViewById(rootView, id);
            if (mDescTv == null) break missingId;
            id = R.id.mRedBtn;
            CardView mRedBtn = ViewBindings.findChildViewById(rootView, id);
            if (mRedBtn == null) break missingId;
            id = R.id.mRedBtnTv;
            TextView mRedBtnTv = ViewBindings.findChildViewById(rootView, id);
            if (mRedBtnTv == null) break missingId;
            id = R.id.mSubDescTv;
            TextView mSubDescTv = ViewBindings.findChildViewById(rootView, id);
            if (mSubDescTv == null) break missingId;
            id = R.id.mSuggestionEditText;
            EditText mSuggestionEditText = ViewBindings.findChildViewById(rootView, id);
            if (mSuggestionEditText == null) break missingId;
            id = R.id.mTitleTv;
            TextView mTitleTv = ViewBindings.findChildViewById(rootView, id);
            if (mTitleTv == null) break missingId;
            // Arguments follow the constructor's parameter order; many share a type, so a swap
            // compiles and binds the wrong views. The root cast happens only here, after every
            // lookup.
            return new ActivityCancelAccountBinding((LinearLayout) rootView, mBackBtn, mBlackBtn,
                    mBlackBtnTv, mCancelHintTv, mChoiceCheckBox0, mChoiceCheckBox1,
                    mChoiceCheckBox2, mChoiceCheckBox3, mChoiceCheckBox4, mChoiceEditText4,
                    mChoiceLayout0, mChoiceLayout1, mChoiceLayout2, mChoiceLayout3, mChoiceLayout4,
                    mChoiceTv4, mChoicesContainer, mCloseBtn, mDescTv, mRedBtn, mRedBtnTv,
                    mSubDescTv, mSuggestionEditText, mTitleTv);
        }
        // getResourceName turns the numeric id into its package:type/name text, so the message
        // names the missing view.
        String missingId = rootView.getResources().getResourceName(id);
        // Example message: Missing required view with ID: <package>:id/mTitleTv. Nothing is
        // returned on this path.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
