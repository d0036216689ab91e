package com.bravelin.easyscript.databinding;

import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/**
 * View binding rooted at a ScrollView, with two radio buttons inside a RadioGroup and five
 * labelled text fields.
 */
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

    /**
     * Parameters follow field order exactly. Six are TextView and two are RadioButton, so swapping
     * neighbours compiles silently and binds the wrong view. Keep call sites in this order.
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
    }

    @Override
    @NonNull
    public final View getRoot() {return rootScroll;}
}
