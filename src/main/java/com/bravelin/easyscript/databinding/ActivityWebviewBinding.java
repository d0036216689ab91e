package com.bravelin.easyscript.databinding;

import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/**
 * Binding holding a back icon and a WebView under a LinearLayout root.
 */
public final class ActivityWebviewBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootLayout;

    @NonNull
    public final ImageView backIcon;

    @NonNull
    public final WebView webView;

    /**
     * Each parameter has a distinct type, so passing them out of order fails to compile.
     */
    public ActivityWebviewBinding(@NonNull LinearLayout rootLayout,
                                  @NonNull ImageView backIcon,
                                  @NonNull WebView webView) {
        this.rootLayout = rootLayout;
        this.backIcon = backIcon;
        this.webView = webView;
    }

    @Override
    @NonNull
    public final View getRoot() {return rootLayout;}
}
