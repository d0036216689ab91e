/*
 * Turns an Enter key-down on whatever view it listens to into a click on the view given at
 * construction.
 */
package com.bravelin.easyscript.biz.template;

import android.view.KeyEvent;
import android.view.View;

public final class EnterKeyClickListener implements View.OnKeyListener {
    public final View view;

    public EnterKeyClickListener(View view) {
        this.view = view;
    }

    @Override
    public final boolean onKey(View v, int keyCode, KeyEvent event) {
        // Enter key pressed down triggers a click on the target view
        if (keyCode == KeyEvent.KEYCODE_ENTER && event.getAction() == KeyEvent.ACTION_DOWN) {
            view.performClick();
            // Consuming the key-down stops further handling of that event.
            return true;
        }
        return false;
    }
}
