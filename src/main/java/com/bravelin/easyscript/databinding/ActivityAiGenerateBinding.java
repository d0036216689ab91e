/*
 * Gives typed access to the activity_ai_generate layout. inflate builds the layout and hands its
 * root to bind, which looks up six child views by id, throws if any is absent, and passes them to
 * the constructor. Each view is stored in two fields, a descriptive one and one named after its
 * layout id, so both sets reference the same objects; getRoot returns the root LinearLayout.
 */
package com.bravelin.easyscript.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bravelin.easyscript.R;

public final class ActivityAiGenerateBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootLayout;
    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final ImageView icon;

    @NonNull
    public final ConstraintLayout contentLayout;

    @NonNull
    public final TextView title;
    @NonNull
    public final TextView subtitle;
    @NonNull
    public final LinearLayoutCompat bottomBar;

    // The same views under their layout ids.
    @NonNull
    public final ImageView mBackBtn;
    @NonNull
    public final TextView mHistoryBtn;
    @NonNull
    public final RecyclerView mListRv;
    @NonNull
    public final ConstraintLayout mTitleBar;
    @NonNull
    public final TextView mTitleTv;
    @NonNull
    public final LinearLayoutCompat mTitleTv1;

    /**
     * Argument order must follow the bind call: icon gets mBackBtn, title gets mHistoryBtn,
     * recyclerView gets mListRv, contentLayout gets mTitleBar, subtitle gets mTitleTv and
     * bottomBar gets mTitleTv1.
     */
    public ActivityAiGenerateBinding(@NonNull LinearLayout rootLayout,
                                     @NonNull ImageView icon,
                                     @NonNull TextView title,
                                     @NonNull RecyclerView recyclerView,
                                     @NonNull ConstraintLayout contentLayout,
                                     @NonNull TextView subtitle,
                                     @NonNull LinearLayoutCompat bottomBar) {
        this.rootLayout = rootLayout;
        this.icon = icon;
        this.title = title;
        this.recyclerView = recyclerView;
        this.contentLayout = contentLayout;
        this.subtitle = subtitle;
        this.bottomBar = bottomBar;
        // The id-named fields alias the parameters above, so a change made through either name
        // affects the same view.
        this.mBackBtn = icon;
        this.mHistoryBtn = title;
        this.mListRv = recyclerView;
        this.mTitleBar = contentLayout;
        this.mTitleTv = subtitle;
        this.mTitleTv1 = bottomBar;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootLayout;
    }

    @NonNull
    public static ActivityAiGenerateBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, so the root gets no layout params from a container and is not
        // attached anywhere.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityAiGenerateBinding inflate(@NonNull LayoutInflater inflater,
                                                    @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false so the call returns the layout's own root, which bind needs;
        // inflating with true would return parent instead.
        View root = inflater.inflate(R.layout.activity_ai_generate, parent, false);
        if (attachToParent) {
            // Only this branch touches parent, so passing true requires a non-null parent.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityAiGenerateBinding bind(@NonNull View rootView) {
        // id is set before each lookup, so after a break it still holds the id of the view that
        // was not found.
        int id;
        missingId: {
            id = R.id.mBackBtn;
            ImageView mBackBtn = ViewBindings.findChildViewById(rootView, id);
            if (mBackBtn == null) break missingId;
            id = R.id.mHistoryBtn;
            TextView mHistoryBtn = ViewBindings.findChildViewById(rootView, id);
            if (mHistoryBtn == null) break missingId;
            id = R.id.mListRv;
            RecyclerView mListRv = ViewBindings.findChildViewById(rootView, id);
            if (mListRv == null) break missingId;
            id = R.id.mTitleBar;
            ConstraintLayout mTitleBar = ViewBindings.findChildViewById(rootView, id);
            if (mTitleBar == null) break missingId;
            id = R.id.mTitleTv;
            TextView mTitleTv = ViewBindings.findChildViewById(rootView, id);
            if (mTitleTv == null) break missingId;
            id = R.id.mTitleTv1;
            LinearLayoutCompat mTitleTv1 = ViewBindings.findChildViewById(rootView, id);
            if (mTitleTv1 == null) break missingId;
            // The root cast requires the layout's top view to be a LinearLayout.
            return new ActivityAiGenerateBinding((LinearLayout) rootView, mBackBtn, mHistoryBtn,
                    mListRv, mTitleBar, mTitleTv, mTitleTv1);
        }
        // For example, if mListRv is missing the message ends with its full resource name, the
        // package followed by :id/mListRv; the earlier lookups succeeded and the later ones never
        // ran.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
