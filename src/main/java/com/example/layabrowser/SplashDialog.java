/*
 * A full-screen dialog whose only content is one coloured view; showSplash simply shows it.
 */
package com.example.layabrowser;

import android.app.Dialog;
import android.graphics.Color;
import android.view.View;

/**
 * Covers the game on the running MainActivity until the game is ready; RuntimeProxy dismisses it.
 * The art is a plain placeholder: one solid colour over the whole screen.
 */
public class SplashDialog extends Dialog {

    public SplashDialog() {
        // Uses MainActivity.instance as its context, so that field must be set before
        // construction.
        super(MainActivity.instance, android.R.style.Theme_Black_NoTitleBar_Fullscreen);
        View placeholder = new View(getContext());
        placeholder.setBackgroundColor(Color.rgb(0x1E, 0x3A, 0x5F));
        setContentView(placeholder);
        // The back key cannot close it; only a dismiss call does.
        setCancelable(false);
    }

    public void showSplash() {
        show();
    }
}
