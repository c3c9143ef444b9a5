/*
 * Sets huijia.api before the activity is built, then for each tab clicks the first TextView with
 * that label (skipped if absent), lets the looper run 1.5 s and prints the visible texts.
 */
package com.ralsarex.stub;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.ralsarex.huijia.ui.activity.MainActivity;

import java.io.File;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * The program's start for this machine: launches MainActivity under Robolectric against the
 * backend stand-in serving stubs/sample, and prints what each of its three tabs shows.
 * Run with: mvn -q test -Dtest=Start
 */
@RunWith(RobolectricTestRunner.class)
public class Start {

    private static final String[] TABS = {"首页", "订单", "我的"};

    @Test
    public void run() throws Exception {
        BackendStub backend = BackendStub.start(new File(System.getProperty("start.folder", "stubs/sample")));
        System.setProperty("huijia.api", backend.url());
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        for (String tab : TABS) {
            View button = findText(activity.getWindow().getDecorView(), tab);
            if (button != null) {
                button.performClick();
            }
            Wait.settle(1500);
            System.out.println("===== " + tab + " =====");
            View content = activity.findViewById(android.R.id.content);
            print(content, "");
        }
        System.out.println("===== requests =====");
        for (BackendStub.Request request : backend.takeRequests()) {
            System.out.println(request);
        }
    }

    private static View findText(View view, String text) {
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) {
            return view;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                View found = findText(group.getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** Prints the text of every shown TextView, indented by depth. */
    private static void print(View view, String indent) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView) {
            CharSequence text = ((TextView) view).getText();
            if (text != null && text.toString().trim().length() > 0) {
                System.out.println(indent + text.toString().replace('\n', ' '));
            }
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                print(group.getChildAt(i), indent + " ");
            }
        }
    }
}
