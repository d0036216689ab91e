/*
 * Binds the activity_webview layout: a LinearLayout root holding an ImageView and a WebView found
 * by id. inflate builds the layout and calls bind, which throws if either view is absent; each
 * view is kept under a generic and an id-named field.
 */
package com.bravelin.easyscript.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bravelin.easyscript.R;

public final class ActivityWebviewBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootLayout;

    @NonNull
    public final ImageView backIcon;

    @NonNull
    public final WebView webView;

    // The same views under their layout ids.
    @NonNull
    public final ImageView mBackBtn;
    @NonNull
    public final WebView mWebView;

    public ActivityWebviewBinding(@NonNull LinearLayout rootLayout,
                                  @NonNull ImageView backIcon,
                                  @NonNull WebView webView) {
        this.rootLayout = rootLayout;
        this.backIcon = backIcon;
        this.webView = webView;
        // mBackBtn and mWebView are the same objects as backIcon and webView.
        this.mBackBtn = backIcon;
        this.mWebView = webView;
    }

    @Override
    @NonNull
    public final View getRoot() {return rootLayout;}

    @NonNull
    public static ActivityWebviewBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityWebviewBinding inflate(@NonNull LayoutInflater inflater,
                                                 @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated unattached so the return value is the layout's own root, which bind then casts
        // to LinearLayout.
        View root = inflater.inflate(R.layout.activity_webview, parent, false);
        if (attachToParent) {
            // Requires a non-null parent whenever attachToParent is true.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityWebviewBinding bind(@NonNull View rootView) {
        int id;
        // mBackBtn is checked first, so if both views are missing the message names mBackBtn.
        missingId: {
            id = R.id.mBackBtn;
            ImageView mBackBtn = ViewBindings.findChildViewById(rootView, id);
            if (mBackBtn == null) break missingId;
            id = R.id.mWebView;
            WebView mWebView = ViewBindings.findChildViewById(rootView, id);
            if (mWebView == null) break missingId;
            return new ActivityWebviewBinding((LinearLayout) rootView, mBackBtn, mWebView);
        }
        // id still holds the id of the failed lookup; getResourceName expands it to
        // package:id/name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
