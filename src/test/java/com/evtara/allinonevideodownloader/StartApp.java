/*
 * Loads the launcher activity named by the package manager's launch intent, lets it run, and
 * follows the first activity it starts. A text tree of the content views of the last activity is
 * then written to standard output. Each activity class is loaded by name from its intent's
 * component and built with that intent. The dump recurses through view groups, and main runs the
 * same test through JUnitCore, turning its result into the exit code.
 */
package com.evtara.allinonevideodownloader;

import android.app.Activity;
import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;
import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;

/**
 * Starts the app under Robolectric (the stand-in Android host) and prints the screen.
 * Not part of the suite (the name does not match surefire's includes); run it with
 *   mvn -q test -Dtest=StartApp
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {

    @Test
    public void start() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        // A null launch intent means the manifest declares no launcher activity, so the run stops
        // with an assertion naming the package.
        if (launch == null) {
            throw new AssertionError("no launcher activity in the manifest of " + app.getPackageName());
        }
        ComponentName component = launch.getComponent();
        // The cast is unchecked because the class is loaded by name, and setup drives the activity
        // through create, start and resume.
        @SuppressWarnings("unchecked")
        Class<? extends Activity> activityClass =
                (Class<? extends Activity>) Class.forName(component.getClassName());
        Activity splash = Robolectric.buildActivity(activityClass, launch).setup().get();
        // The splash initialises its libraries off the main thread, then counts down: let both finish.
        Activity activity = splash;
        // There are at most 100 rounds, each sleeping 50 ms of real time for background work and
        // then advancing the main looper by one second. A splash that never finishes therefore
        // ends the wait after about 5 s real time and 100 s of looper time.
        for (int i = 0; i < 100 && !splash.isFinishing(); i++) {
            Thread.sleep(50);
            ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        }
        // If the splash started another activity, that one is built and printed; otherwise the
        // splash itself is printed.
        Intent next = Shadows.shadowOf(app).getNextStartedActivity();
        if (next != null) {
            @SuppressWarnings("unchecked")
            Class<? extends Activity> nextClass =
                    (Class<? extends Activity>) Class.forName(next.getComponent().getClassName());
            activity = Robolectric.buildActivity(nextClass, next).setup().get();
            // Runs main-looper tasks posted during setup before the screen is read.
            ShadowLooper.idleMainLooper();
        }

        StringBuilder out = new StringBuilder();
        out.append("=== app started under Robolectric ===\n");
        out.append("package     : ").append(app.getPackageName()).append('\n');
        out.append("application : ").append(app.getClass().getName())
                .append(" (label \"").append(app.getApplicationInfo().loadLabel(app.getPackageManager()))
                .append("\")\n");
        out.append("splash      : ").append(splash.getClass().getName())
                .append(" finishing=").append(splash.isFinishing()).append('\n');
        out.append("activity    : ").append(activity.getClass().getName())
                .append(" finishing=").append(activity.isFinishing()).append('\n');
        out.append("screen      :\n");
        // The content frame is the parent of the activity's own layout, so the dump starts there.
        dump(activity.findViewById(android.R.id.content), "  ", out);
        System.out.print(out);
    }

    /**
     * Appends one line per view: the class name, then the id name, text, progress, description and
     * a hidden marker where they apply. Children are indented two spaces more than their parent.
     */
    private static void dump(View view, String indent, StringBuilder out) {
        out.append(indent).append(view.getClass().getSimpleName());
        if (view.getId() != View.NO_ID) {
            // An id with no resource entry makes getResourceEntryName throw, so the raw id is
            // printed in hex instead.
            try {
                out.append(" #").append(view.getResources().getResourceEntryName(view.getId()));
            } catch (RuntimeException e) {
                out.append(" #0x").append(Integer.toHexString(view.getId()));
            }
        }
        if (view instanceof TextView) {
            out.append(" text=\"").append(((TextView) view).getText()).append('"');
        }
        if (view instanceof ProgressBar) {
            ProgressBar bar = (ProgressBar) view;
            out.append(" progress=").append(bar.getProgress()).append('/').append(bar.getMax());
        }
        if (view.getContentDescription() != null) {
            out.append(" desc=\"").append(view.getContentDescription()).append('"');
        }
        // Invisible and gone views are both marked hidden.
        out.append(view.getVisibility() == View.VISIBLE ? "" : " (hidden)").append('\n');
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                dump(group.getChildAt(i), indent + "  ", out);
            }
        }
    }

    /** Same launch without surefire: java -cp <test class path> com.evtara.allinonevideodownloader.StartApp */
    public static void main(String[] args) {
        // Each failure's stack trace goes to standard error, and the exit code is 0 only when the
        // run succeeded.
        Result result = JUnitCore.runClasses(StartApp.class);
        result.getFailures().forEach(f -> System.err.println(f.getTrace()));
        System.exit(result.wasSuccessful() ? 0 : 1);
    }
}
