/*
 * Tests MultiStepRunnable, whose last constructor argument picks the job that run performs. Kind 0
 * starts an animation after its start callback, kind 1 moves a stored work item to the foreground,
 * and kind 6 shows an in-app message popup. Each test passes the inputs that kind needs, calls run
 * on the test thread, then inspects views, queued services, the completer or the main-looper
 * clock.
 */
package app.tasks;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.animation.ValueAnimator;
import android.app.*;
import android.database.sqlite.SQLiteDatabase;
import android.view.*;
import android.view.animation.TranslateAnimation;
import android.webkit.WebView;
import android.widget.*;
import androidx.cardview.widget.CardView;
import androidx.work.ForegroundInfo;
import app.concurrent.Completer;
import app.foreground.ForegroundService;
import app.model.AnimationConfig;
import app.processor.WorkProcessor;
import app.work.*;
import com.onesignal.*;
import java.util.*;
import java.util.concurrent.*;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class MultiStepRunnableTest {
	Application app = RuntimeEnvironment.getApplication();

	@Test public void startIsDispatchedBeforeTheAnimator() {
		ValueAnimator animator = ValueAnimator.ofFloat(0f, 1f);
		View view = new View(app);
		List<Object> seen = new ArrayList<>();
		// The callback records the view, the config's upper bound and whether the animator had
		// started, so the recorded "9 false" shows onStart ran before the animator started.
		AnimationCallback cb = new AnimationCallback(AnimationCallback.DISPATCH_MODE_STOP) {
			public void onStart(View v, AnimationConfig b) { seen.add(v); seen.add(b.upperBound + " " + animator.isStarted()); }
		};
		new MultiStepRunnable(null, view, cb, new AnimationConfig(0, 9), animator, 0).run();
		assertEquals(List.of(view, "9 false"), seen);
		assertTrue(animator.isStarted());
	}

	@Test public void setForegroundChecksTheSpecThenProcessorThenService() throws Exception {
		SQLiteDatabase db = SQLiteDatabase.create(null);
		// This is a minimal work table with an id and an integer state; the running id gets state
		// 1 and the other id gets state 2.
		db.execSQL("CREATE TABLE workspec (id TEXT PRIMARY KEY, state INTEGER NOT NULL)");
		UUID running = UUID.randomUUID(), done = UUID.randomUUID();
		db.execSQL("INSERT INTO workspec VALUES (?, 1), (?, 2)", new Object[]{running.toString(), done.toString()});
		WorkProcessor p = new WorkProcessor(app) {
			// The override checks that no service start is queued yet when the processor is
			// updated, which fixes the order: processor first, then the service.
			public synchronized void setForeground(String id, ForegroundInfo info) {
				assertNull(shadowOf(app).peekNextStartedService());
				super.setForeground(id, info);
			}
		};
		WorkRunnerContext ctx = new WorkRunnerContext(new WorkDatabase(db), p);
		ForegroundInfo info = new ForegroundInfo(4, new Notification());
		// An id missing from the table and the id stored with state 2 both end with the completer
		// failing with an IllegalStateException.
		for (UUID id : new UUID[]{UUID.randomUUID(), done}) {
			Completer c = new Completer();
			new MultiStepRunnable(ctx, c, id, info, app, 1).run();
			assertTrue(assertThrows(ExecutionException.class, c::get).getCause() instanceof IllegalStateException);
		}
		Completer c = new Completer();
		new MultiStepRunnable(ctx, c, running, info, app, 1).run();
		assertNull(c.get());
		// On success, the processor keeps the same ForegroundInfo under the id's string, and a
		// service start carrying that id is queued.
		assertSame(info, p.foregroundWork.get(running.toString()));
		android.content.Intent start = shadowOf(app).getNextStartedService();
		assertEquals(running.toString(), start.getStringExtra(ForegroundService.KEY_WORKSPEC_ID));
		// Made without a type, the work goes foreground as the manifest's type.
		ForegroundService service = Robolectric.buildService(ForegroundService.class, start).create().startCommand(0, 1).get();
		assertEquals(android.content.pm.ServiceInfo.FOREGROUND_SERVICE_TYPE_MANIFEST, service.getForegroundServiceType());
	}

	@Test public void inAppMessagePopupShowsItsCardAndCloses() {
		Activity a = Robolectric.buildActivity(Activity.class).setup().get();
		WebView web = new WebView(a);
		new FrameLayout(a).addView(web);
		InAppMessageView m = new InAppMessageView(a, web, MessagePosition.BOTTOM_BANNER);
		// The trigger and duration are set before run, because run reads them while it builds and
		// shows the popup.
		m.animationTrigger = "animate";
		m.displayDuration = 2.5;
		new MultiStepRunnable(m, new RelativeLayout.LayoutParams(-1, -2), null, new DraggableParams(), MessagePosition.BOTTOM_BANNER, 6).run();
		// Run wraps the web view in a card with this tag inside the draggable layout, so the card
		// becomes the web view's parent.
		CardView card = m.draggableLayout.findViewWithTag("IN_APP_MESSAGE_CARD_VIEW_TAG");
		assertSame(card, web.getParent());
		WindowManager.LayoutParams lp = (WindowManager.LayoutParams) m.popupLayout.getRootView().getLayoutParams();
		// A bottom banner puts the popup window at the bottom, centred horizontally, as an
		// attached dialog.
		assertEquals(Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, lp.gravity);
		assertEquals(WindowManager.LayoutParams.TYPE_APPLICATION_ATTACHED_DIALOG, lp.type);
		assertTrue(card.getAnimation() instanceof TranslateAnimation);
		// The popup is still showing after 1999 ms of main-looper time and is gone at 2000 ms.
		ShadowLooper.idleMainLooper(1999, TimeUnit.MILLISECONDS);
		assertTrue(m.popupWindow.isShowing());
		ShadowLooper.idleMainLooper(1, TimeUnit.MILLISECONDS);
		assertFalse(m.popupWindow.isShowing());
	}
}
