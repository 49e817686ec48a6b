/*
 * Tests one callback class whose behaviour is chosen by the int kind given to its constructor.
 * Depending on the kind, it acts as a string extractor, a byte transformer, a component factory, a
 * consumer, a predicate, a long operator, a length counter, a corner-size mapper, a task
 * continuation and a failure listener. Each test builds fresh instances through k and checks the
 * result for a handful of kinds. Robolectric supplies the application, package manager and log
 * that some kinds read or write.
 */
package app.listeners;

import static org.junit.Assert.*;

import android.app.Application;
import android.graphics.RectF;
import android.text.SpannableStringBuilder;
import com.google.android.gms.tasks.*;
import com.google.android.material.shape.*;
import com.google.firebase.crashlytics.internal.model.CrashlyticsReport;
import com.google.firebase.messaging.reporting.MessagingClientEventExtension;
import com.google.firebase.perf.v1.PerfMetric;
import com.google.firebase.remoteconfig.internal.*;
import io.reactivex.exceptions.UndeliverableException;
import java.io.*;
import java.util.*;
import org.apache.commons.io.output.ThresholdingOutputStream;
import org.apache.commons.lang3.function.*;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class SwitchCallbackTest {
	/**
	 * Each call builds a new callback, so any value shared between two calls must come from state
	 * outside the instance.
	 */
	static SwitchCallback k(int kind) { return new SwitchCallback(kind); }

	@Test public void extractByKind() {
		Application app = RuntimeEnvironment.getApplication();
		// With no feature or installer set, kinds 4 and 5 give "34" and "24", while kinds 6 and 0
		// give empty text.
		assertEquals(List.of("34", "24", "", ""), List.of(k(4).extract(app), k(5).extract(app), k(6).extract(app), k(0).extract(app)));
		// Setting the watch feature and an installer name is what changes the output of kinds 6
		// and 0 below.
		Shadows.shadowOf(app.getPackageManager()).setSystemFeature("android.hardware.type.watch", true);
		app.getPackageManager().setInstallerPackageName(app.getPackageName(), "store app/x");
		assertEquals("watch", k(6).extract(app));
		// The installer name "store app/x" comes back with its space and its slash each turned
		// into an underscore.
		assertEquals("store_app_x", k(0).extract(app));
	}

	@Test public void transformersByKind() {
		// The report overrides only three getters, which is enough for kind 8 to serialise it to
		// JSON bytes.
		CrashlyticsReport report = new CrashlyticsReport() {
			public String getSdkVersion() { return "1"; } public String getGmpAppId() { return "g"; }
			public String getInstallationUuid() { return "u"; }
		};
		assertTrue(new String((byte[]) k(8).apply((Object) report)).contains("\"gmpAppId\":\"g\""));
		// Kind 10 puts the bytes 10 and 1 in front of the extension's payload 7, while kind 11
		// returns the metric's bytes as they are.
		assertArrayEquals(new byte[]{10, 1, 7}, (byte[]) k(10).apply(new MessagingClientEventExtension(new byte[]{7})));
		assertArrayEquals(new byte[]{3}, (byte[]) k(11).apply(new PerfMetric(new byte[]{3})));
		assertEquals("x", k(0).apply("x"));
	}

	@Test public void componentFactoriesByKind() {
		// These are the expected simple-name prefixes for kinds 0 to 10, and a null marks kinds 1
		// to 3, which must produce shared instances instead.
		String[] names = {"Abt", null, null, null, "UiExecutor", "Transport", "FirebaseInstallations", "FirebaseMessaging",
				"FirebasePerf", "DefaultUserAgent", "FirebaseSessions"};
		Set<Object> executors = new HashSet<>();
		for (int i = 0; i <= 10; i++) {
			Object made = k(i).create(null);
			// For null entries the object must be new to the set yet identical to one made by a
			// second, fresh callback, so kinds 1 to 3 each hand out one shared instance, distinct
			// from each other.
			if (names[i] != null) assertTrue(made.getClass().getSimpleName().startsWith(names[i]));
			else assertTrue(executors.add(made) && made == k(i).create(null));
		}
	}

	@Test public void acceptByKind() {
		IOException cause = new IOException();
		// Kind 19 unwraps an UndeliverableException and logs its cause, but an interrupted cause
		// is not logged, and kind 0 logs nothing under this tag, so exactly one entry is expected.
		k(19).accept(new UndeliverableException(cause));
		k(19).accept(new UndeliverableException(new InterruptedException()));
		k(0).accept("nop");
		List<ShadowLog.LogItem> logs = ShadowLog.getLogsForTag("configureRxJavaErrorHandler");
		assertEquals(1, logs.size());
		assertSame(cause, logs.get(0).throwable);
		// Kind 27 rejects a threshold-1 stream with an IllegalArgumentException whose message
		// begins "Cannot read more than".
		assertTrue(assertThrows(IllegalArgumentException.class, () -> k(27).accept(new ThresholdingOutputStream(1)))
				.getMessage().startsWith("Cannot read more than"));
	}

	@Test public void predicatesOperatorsAndTheOneNegate() throws Throwable {
		// For these inputs kind 0 tests false and kind 1 tests true on both objects and longs, and
		// kind 9 tests false on objects.
		FailableLongPredicate f = k(0), t = k(1);
		assertFalse(k(9).test((Object) "a") || f.test(5L));
		assertTrue(k(1).test((Object) "a") && t.test(5L));
		// The negation inverts kind 0 only for long input (5 becomes true); for the object "a" it
		// gives false, and negating it again gives false for 5.
		SwitchCallback.Negation not0 = k(0).negate();
		assertTrue(not0.test(5L));
		assertFalse(not0.test((Object) "a") || not0.negate().test(5L));
		// The and/or combinators follow plain logic: true and false is false, false or true is
		// true, and kind 9 or kind 1 on "a" is true.
		assertTrue(!t.and(f).test(1L) && f.or(t).test(1L) && k(9).or((FailablePredicate) k(1)).test("a"));
		FailableLongUnaryOperator nop = k(4), id = k(1);
		assertEquals(7L, id.applyAsLong(7L));
		// Kind 4 maps 7 to 0 whether it runs after or before the identity kind 1, so the two
		// results sum to 0.
		assertEquals(0L, id.andThen(nop).applyAsLong(7L) + nop.compose(id).applyAsLong(7L));
	}

	@Test public void lengthCounterAndCornerSizes() {
		// A null text counts as length 0 instead of throwing.
		assertEquals(0, k(0).countLength(null));
		assertEquals(3, k(0).countLength(new SpannableStringBuilder("abc")));
		// A 40-pixel absolute corner on a 20 by 100 rectangle comes back as 10, half the
		// rectangle's 20-pixel width.
		assertEquals(10f, k(0).apply(new AbsoluteCornerSize(40f)).getCornerSize(new RectF(0, 0, 20, 100)), 0f);
		CornerSize other = b -> 3f;
		// A corner size that is not absolute is returned as the very same object.
		assertSame(other, k(0).apply(other));
	}

	@Test public void continuationsAndFailure() throws Exception {
		// Kind 0 turns a successful task holding "r" into the value 403.
		assertEquals(403, k(0).then(Tasks.forResult("r")));
		// Kind 12 given a config container and kind 0 given a fetch response both return completed
		// tasks with a null result.
		for (Task t : new Task[]{k(12).then(new ConfigContainer()), k(0).then(new ConfigFetchHandler.FetchResponse())})
			assertTrue(t.isSuccessful() && t.getResult() == null);
		PrintStream err = System.err;
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		// onFailure writes the static ids value to standard error. The stream is swapped to
		// capture it and restored in finally, so later tests keep the real stream even if the call
		// throws.
		settings.IdSettings.ids = "ids1";
		System.setErr(new PrintStream(out, true));
		try { k(0).onFailure(new Exception("boom")); } finally { System.setErr(err); }
		assertTrue(out.toString().contains("failedloadidss falier = ids1"));
	}
}
