/*
 * Launches StartActivity as the launcher would and checks that it finishes and hands off to
 * MainActivity. It then starts MainActivity with that same intent, prints the visible text of the
 * whole view tree, and expects it to read only the main screen title.
 */
package com.peltelin.driver.gsui.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

/**
 * Starts the app as its launcher does and prints what the screen in front shows (the README's start command).
 */
@RunWith(RobolectricTestRunner.class)
public class StartActivityTest {

    @Test
    public void startLeadsToMainScreen() {
        ActivityController<StartActivity> start = Robolectric.buildActivity(StartActivity.class).setup();
        // StartActivity finishes itself right after setup instead of staying on screen.
        assertTrue(start.get().isFinishing());
        // getNextStartedActivity removes the recorded intent from the queue, which is then reused
        // to start MainActivity.
        Intent next = shadowOf(start.get()).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());

        Activity front = Robolectric.buildActivity(MainActivity.class, next).setup().get();
        StringBuilder shown = new StringBuilder();
        collectText(front.getWindow().getDecorView(), shown);
        System.out.println("Screen in front: " + front.getClass().getSimpleName() + " | title: " + front.getTitle()
                + " | shows: " + shown.toString().trim());
        // trim removes the trailing space added after the last text, so the screen must show
        // exactly one visible text.
        assertEquals("首页", shown.toString().trim());
    }

    /**
     * Walks the tree depth-first, appending each visible TextView's text followed by a space. Only
     * the view's own visibility is checked, so a visible child inside a hidden group is still
     * collected.
     */
    private static void collectText(View view, StringBuilder out) {
        if (view instanceof TextView && view.getVisibility() == View.VISIBLE) {
            out.append(((TextView) view).getText()).append(' ');
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                collectText(group.getChildAt(i), out);
            }
        }
    }
}
