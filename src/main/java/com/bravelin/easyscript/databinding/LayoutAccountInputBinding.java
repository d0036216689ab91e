package com.bravelin.easyscript.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

/**
 * Binding for the account input layout. It is nested inside ActivityLoginBinding as accountInput
 * and has its own LinearLayout root.
 */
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

    /**
     * Parameter order differs from field order: inputContainer comes before labelText, and both
     * cards come before iconTwo. There are three ImageViews, two CardViews, three TextViews and
     * two LinearLayouts, so a swap within a type compiles and binds the wrong view.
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
    }

    @Override
    @NonNull
    public final View getRoot() {return rootLayout;}
}
