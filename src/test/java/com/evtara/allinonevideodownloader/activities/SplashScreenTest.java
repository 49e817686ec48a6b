/*
 * Tests that the launcher activity, SplashScreen, finishes and hands over to MainActivity or
 * MainActivityNewUi, chosen by the static Messenger.useNewUi. A splash whose library setup throws
 * must still finish. Rx errors must be logged, except interrupts. The app-update check is driven
 * by putting a TestScheduler in as the io scheduler and replacing the AppUpdateManager before the
 * work runs. reset() restores useNewUi and RxJavaPlugins after each test, because both are global.
 */
package com.evtara.allinonevideodownloader.activities;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;

import com.evtara.allinonevideodownloader.AppController;
import com.evtara.allinonevideodownloader.activities.newUi.MainActivityNewUi;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.android.play.core.appupdate.AppUpdateInfo;
import com.google.android.play.core.appupdate.AppUpdateManager;
import com.google.android.play.core.install.model.UpdateAvailability;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowLooper;

import java.io.IOException;
import java.util.ArrayList;
import java.util.concurrent.TimeUnit;

import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.TestScheduler;
import utils.Messenger;

@RunWith(RobolectricTestRunner.class)
public class SplashScreenTest {
    @After
    public void reset() {
        Messenger.useNewUi = false;
        RxJavaPlugins.reset();
    }

    // Starts the launcher as the user does and lets the worker and the countdown finish.
    private static Class<?> handOver() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // The package manager's launch intent is used, so the test also proves that SplashScreen
        // is the declared launcher.
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        Activity splash = Robolectric.buildActivity(SplashScreen.class, launch).setup().get();
        assertEquals(SplashScreen.class.getName(), launch.getComponent().getClassName());
        awaitFinish(splash);
        // The hand-over is recorded on the application's shadow; loading the class lets callers
        // compare Class objects.
        return Class.forName(shadowOf(app).getNextStartedActivity().getComponent().getClassName());
    }

    // Lets the splash's worker and countdown run until the splash finishes.
    private static void awaitFinish(Activity splash) throws InterruptedException {
        // Each round sleeps 50 ms for the worker thread and advances the main looper by 1 s, so
        // the countdown's delayed posts run quickly. After 100 rounds the assertion fails.
        for (int i = 0; i < 100 && !splash.isFinishing(); i++) {
            Thread.sleep(50);
            ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        }
        assertTrue(splash.isFinishing());
    }

    @Test
    public void launcherHandsOverToTheMainScreenOfTheChosenUi() throws Exception {
        assertTrue(RuntimeEnvironment.getApplication() instanceof AppController);
        assertEquals(MainActivity.class, handOver());
        // The flag is read when the splash hands over, so setting it before the second launch
        // changes the target.
        Messenger.useNewUi = true;
        assertEquals(MainActivityNewUi.class, handOver());
    }

    /** A splash whose start-up work throws, as a library that cannot be set up does. */
    public static class FailingSplash extends SplashScreen {
        @Override
        public void onLibrariesInitialized() {
            throw new IllegalStateException("no libraries");
        }
    }

    @Test
    public void failedLibrarySetUpStillHandsOver() throws Exception {
        awaitFinish(Robolectric.buildActivity(FailingSplash.class).setup().get());
    }

    @Test
    public void rxErrorsAreLoggedExceptInterrupts() {
        // Creating the activity is enough to install the Rx error handler.
        Robolectric.buildActivity(SplashScreen.class).create();
        ShadowLog.clear();
        // An InterruptedException leaves no line under the tag, while an IOException is logged
        // with the exception attached.
        RxJavaPlugins.onError(new InterruptedException());
        assertTrue(ShadowLog.getLogsForTag("configureRxJavaErrorHandler").isEmpty());
        RxJavaPlugins.onError(new IOException("gone"));
        assertTrue(ShadowLog.getLogsForTag("configureRxJavaErrorHandler").get(0).throwable instanceof IOException);
    }

    @Test
    public void failedUpdateCheckHandsOverButAnAvailableUpdateHolds() {
        for (boolean fail : new boolean[]{true, false}) {
            // The io work waits until triggerActions(), which leaves time to replace the update
            // manager on the built splash.
            TestScheduler worker = new TestScheduler();
            RxJavaPlugins.setIoSchedulerHandler(s -> worker);
            SplashScreen splash = Robolectric.buildActivity(SplashScreen.class).setup().get();
            ArrayList<Integer> flows = new ArrayList<>();
            splash.appUpdateManager = new AppUpdateManager() {
                @Override
                public Task<AppUpdateInfo> getAppUpdateInfo() {
                    // The first round fails the lookup; the second reports UPDATE_AVAILABLE, with
                    // 9 as its second argument.
                    return fail ? Tasks.forException(new IOException("store down"))
                            : Tasks.forResult(new AppUpdateInfo(UpdateAvailability.UPDATE_AVAILABLE, 9));
                }

                @Override
                public boolean startUpdateFlowForResult(AppUpdateInfo info, int type, Activity activity, int code) {
                    // Records the request code; add() returns true, which becomes the method's
                    // result.
                    return flows.add(code);
                }
            };
            worker.triggerActions();
            // Gives the splash 3 s of main-looper time, so a pending hand-over would have fired.
            ShadowLooper.idleMainLooper(3, TimeUnit.SECONDS);
            // A failed check hands over with no update flow. An available update keeps the splash
            // open and starts one flow.
            assertEquals(fail, splash.isFinishing());
            assertEquals(fail ? 0 : 1, flows.size());
        }
    }
}
