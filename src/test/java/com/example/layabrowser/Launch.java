/*
 * A diagnostic run that asserts nothing. After a normal launch, it dumps the view tree, the splash
 * state, the toasts and the engine's scripts to standard output.
 */
package com.example.layabrowser;

import android.view.View;
import android.view.ViewGroup;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import layaair.game.browser.ConchJNI;

/**
 * The app's start under Robolectric (`mvn test -Dtest=Launch`): launches it as a person would and
 * prints what the main screen holds.
 */
@RunWith(RobolectricTestRunner.class)
public class Launch {

    @Test
    public void start() {
        MainActivity main = GameRun.launch().get();
        System.out.println("== main screen");
        // Starting from the decor view also prints the window frame around the app's own layout.
        print(main.getWindow().getDecorView(), "");
        System.out.println("== splash dialog showing: " + main.mSplashDialog.isShowing());
        System.out.println("== toasts shown: " + ShadowToast.shownToastCount()
                + (ShadowToast.shownToastCount() > 0 ? ", the latest: " + ShadowToast.getTextOfLatestToast() : ""));
        System.out.println("== scripts the engine was given");
        for (String script : ConchJNI.scripts) {
            System.out.println(script);
        }
    }

    private static void print(View view, String indent) {
        // Only views that have an id are looked up by resource entry name; the rest print no name.
        String id = view.getId() == View.NO_ID ? "" : " #" + view.getResources().getResourceEntryName(view.getId());
        // Anything neither VISIBLE nor GONE can only be INVISIBLE.
        String visibility = view.getVisibility() == View.VISIBLE ? "visible" : view.getVisibility() == View.GONE ? "gone" : "invisible";
        System.out.println(indent + view.getClass().getSimpleName() + id + " " + visibility + " "
                + view.getWidth() + "x" + view.getHeight());
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                // Recursion is depth-first in child order, adding two spaces of indent per level.
                print(group.getChildAt(i), indent + "  ");
            }
        }
    }
}
