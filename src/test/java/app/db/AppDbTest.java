/*
 * Robolectric tests that drive AppCallbackHolder, a holder built from a target and an int kind,
 * from a kind alone, or from Resources. The tests cover data-URL decoding, subtitle and quality
 * parsing handed to a ResultDispatcher, converter wrapping, stream writing with a borrowed buffer,
 * kind-based instance creation, fragment toString and forwarding of activity calls. The same file
 * also checks a workspec schema migration, the work-database path constants, the no-backup
 * directory lookup and a deferred task that reports to a WorkProcessor. Each test builds its own
 * holders, so the only shared state is the Application field.
 */
package app.db;

import static org.junit.Assert.*;

import android.app.*;
import android.content.Intent;
import android.content.res.Configuration;
import android.database.DatabaseUtils;
import android.database.sqlite.SQLiteDatabase;
import android.os.*;
import android.view.MotionEvent;
import androidx.sqlite.db.framework.FrameworkSQLiteDatabase;
import app.processor.WorkProcessor;
import com.bumptech.glide.manager.*;
import com.evtara.allinonevideodownloader.webservices.ResultDispatcher;
import engine.*;
import executor.TaskExecutor;
import java.io.*;
import java.net.*;
import java.util.*;
import okhttp3.*;
import okhttp3.internal.connection.RealConnectionPool;
import model.WorkId;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.*;
import track.TrackModel;

@RunWith(RobolectricTestRunner.class)
public class AppDbTest {
	/**
	 * Robolectric's application, used below for the cache directory, resources, the no-backup
	 * directory and the WorkProcessor.
	 */
	Application app = RuntimeEnvironment.getApplication();
	/**
	 * Shorthand used throughout; the kind picks the behaviour that createInstance and toString
	 * show, for example 3 for a decode task, 4 for a load task and 13 to 15 for fragments.
	 */
	static AppCallbackHolder h(Object target, int kind) { return new AppCallbackHolder(target, kind); }

	/**
	 * Records only the latest delivery as one string, each track as label=url plus a space
	 * followed by the sorted flag, or "fail", so each case needs a single assertEquals.
	 */
	static class Dispatch implements ResultDispatcher {
		String got;
		public void deliverResults(ArrayList r, boolean sorted) {
			// Reset on every delivery so that tracks from an earlier call never leak into the next
			// comparison.
			got = "";
			// Unchecked cast: the delivered list must hold TrackModel items or this loop throws
			// ClassCastException.
			for (TrackModel t : (List<TrackModel>) r) got += t.label + "=" + t.url + " ";
			got += sorted;
		}
		public void deliverFailure() { got = "fail"; }
	}

	@Test public void dataUrlsDecodeOnlyBase64Images() throws Exception {
		assertArrayEquals(new byte[]{0, 1, 2}, AppCallbackHolder.decodeImageDataUrl("data:image/png;base64,AAEC").readAllBytes());
		// Each pair is an input and the start of the expected message: a non-image MIME type, no
		// comma before the data, and no base64 marker.
		String[][] bad = {{"data:text/plain;base64,AAEC", "Not a valid"}, {"data:image/png;base64", "Missing comma"},
				{"data:image/png,AAEC", "Not a base64"}};
		// assertThrows returns the thrown exception, so its message prefix can be checked as well
		// as its type.
		for (String[] b : bad) assertTrue(assertThrows(IllegalArgumentException.class,
				() -> AppCallbackHolder.decodeImageDataUrl(b[0])).getMessage().startsWith(b[1]));
	}

	/**
	 * Tracks whose lang differs only in case count once and the first is kept: u1 wins over u2.
	 * Labels gain the upper-cased language after a comma and are sorted, so Deutsch comes before
	 * English. Empty, null or lang-less input must report failure.
	 */
	@Test public void subtitleTracksDedupSortOrFail() {
		Dispatch d = new Dispatch();
		AppCallbackHolder h = h(new model.ApiResult(d), 0);
		// The keys and values are unquoted, so the parser is expected to accept this lenient JSON.
		h.parseSubtitleTracks("[{src:u1,label:English,lang:en},{src:u2,label:english,lang:EN},{src:u3,label:Deutsch,lang:de}]");
		assertEquals("Deutsch,DE=u3 English,EN=u1 true", d.got);
		for (String json : new String[]{"[]", null, "[{src:u1,label:English}]"}) {
			// Cleared first so that "fail" can only come from this call and not from the previous
			// iteration.
			d.got = null;
			h.parseSubtitleTracks(json);
			assertEquals("fail", d.got);
		}
	}

	/**
	 * Keys are heights that gain a "p" suffix. The order is numeric, not textual: 360 comes before
	 * 1080, where string order would put "1080" first. Two entries give the flag true and one
	 * entry gives false.
	 */
	@Test public void qualitiesAndListsReachTheDispatcher() {
		Dispatch d = new Dispatch();
		AppCallbackHolder h = h(new request.LinkRequest(d), 0);
		h.onStringResponse("{\"1080\":\"a\",\"360\":\"b\"}");
		assertEquals("360p=b 1080p=a true", d.got);
		h.onStringResponse("{\"720\":\"c\"}");
		assertEquals("720p=c false", d.got);
		h.onStringResponse("not json");
		assertEquals("fail", d.got);
		// An empty list still counts as a delivery: no tracks, then the flag true. A null list
		// reports failure.
		h.deliverList(new ArrayList<>());
		assertEquals("true", d.got);
		h.deliverList(null);
		assertEquals("fail", d.got);
	}

	/**
	 * convert wraps the converter's result in an Optional, and a null result becomes
	 * Optional.empty() rather than an error.
	 */
	@Test public void convertGivesOptional() throws Exception {
		ResponseBody body = ResponseBody.create("x", null);
		retrofit2.Converter<ResponseBody, String> read = ResponseBody::string, none = b -> null;
		assertEquals(Optional.of("x"), h(read, 0).convert(body));
		assertEquals(Optional.empty(), h(none, 0).convert(body));
	}

	/**
	 * encodeStreamToFile borrows an array from the BufferPool and must give it back in three
	 * cases: a successful write, an unopenable destination (returns false) and a throwing input
	 * (the exception escapes). release asserts that the array was lent, which also catches a
	 * double release.
	 */
	@Test public void encodeStreamReturnsTheBufferOnEveryPath() throws Exception {
		List<Object> lent = new ArrayList<>();
		AppCallbackHolder h = h(new buffer.BufferPool() {
			public Object acquire(int size, Class c) { byte[] b = new byte[size]; lent.add(b); return b; }
			public void release(Object a) { assertTrue(lent.remove(a)); }
		}, 0);
		byte[] data = new byte[100_000];
		// Seeding Random with 1 makes the written bytes the same on every run.
		new Random(1).nextBytes(data);
		File f = new File(app.getCacheDir(), "out");
		assertTrue(h.encodeStreamToFile(new ByteArrayInputStream(data), f, null));
		assertArrayEquals(data, java.nio.file.Files.readAllBytes(f.toPath()));
		// f is a plain file, so a path beneath it cannot be created; the method returns false
		// instead of throwing.
		assertFalse(h.encodeStreamToFile(new ByteArrayInputStream(data), new File(f, "no/dir"), null));
		InputStream broken = new InputStream() { public int read() { throw new IllegalStateException(); } };
		// An exception from reading is not turned into false; it propagates to the caller.
		assertThrows(IllegalStateException.class, () -> h.encodeStreamToFile(broken, f, null));
		// An empty list means that every acquired buffer was released on all three paths.
		assertTrue(lent.isEmpty());
	}

	/**
	 * Kind 3 builds a DecodeTask from the factory's cache and pool. Kind 4 copies all seven
	 * LoadTaskFactory fields into a LoadTask. Kind 0 with a null target yields a SHA-256
	 * DigestHolder.
	 */
	@Test public void createInstanceBuildsByKind() {
		Object cache = new DiskCacheSource() {}, pool = new pools.InstancePool() {};
		DecodeTask dt = (DecodeTask) h(new decode.DecodeTaskFactory(cache, pool), 3).createInstance();
		// The anonymous objects use identity equals, so this proves that the very same instances
		// were passed through.
		assertArrayEquals(new Object[]{cache, pool}, new Object[]{dt.cacheSource, dt.pool});
		LoadTaskFactory p = new LoadTaskFactory();
		p.diskCacheExecutor = new TaskExecutor(); p.sourceExecutor = new TaskExecutor(); p.sourceUnlimitedExecutor = new TaskExecutor(); p.animationExecutor = new TaskExecutor();
		p.jobListener = new JobListener() {}; p.releaseListener = new ReleaseListener() {}; p.pool = pool;
		LoadTask l = (LoadTask) h(p, 4).createInstance();
		assertArrayEquals(new Object[]{p.diskCacheExecutor, p.sourceExecutor, p.sourceUnlimitedExecutor, p.animationExecutor, p.jobListener, p.releaseListener, pool}, new Object[]{l.diskCacheExecutor,
				l.sourceExecutor, l.sourceUnlimitedExecutor, l.animationExecutor, l.jobListener, l.releaseListener, l.pool});
		assertEquals("SHA-256", ((digest.DigestHolder) h(null, 0).createInstance()).messageDigest.getAlgorithm());
	}

	/**
	 * The kind-only constructor makes its own target: 27 gives a mutable Route set that
	 * removeRoute empties, 26 an empty RealConnectionPool, and 5 a Handler on the main looper.
	 */
	@Test public void kindBuiltTargets() {
		AppCallbackHolder routes = new AppCallbackHolder(27);
		// A minimal OkHttp Address: host "h", port 1, default socket factory, with no TLS, proxy
		// or protocol lists.
		Address a = new Address("h", 1, Dns.SYSTEM, javax.net.SocketFactory.getDefault(), null, null, null,
				okhttp3.Authenticator.NONE, null, List.of(), List.of(), ProxySelector.getDefault());
		Route r = new Route(a, Proxy.NO_PROXY, new InetSocketAddress(80));
		((Set<Route>) routes.target).add(r);
		routes.removeRoute(r);
		assertTrue(((Set<?>) routes.target).isEmpty());
		// A null route is rejected with NullPointerException rather than ignored.
		assertThrows(NullPointerException.class, () -> routes.removeRoute(null));
		assertEquals(0, ((RealConnectionPool) new AppCallbackHolder(26).target).connectionCount());
		assertSame(Looper.getMainLooper(), ((Handler) new AppCallbackHolder(5).target).getLooper());
	}

	/**
	 * Kinds 13 and 14 append {fragment=target} to Object's default toString; kind 15, here given a
	 * plain String, must leave the default form unchanged.
	 */
	@Test public void toStringNamesTheFragment() {
		Object[] fragments = {new RequestManagerFragment(), new SupportRequestManagerFragment(), "f"};
		for (int kind = 13; kind <= 15; kind++) {
			AppCallbackHolder h = h(fragments[kind - 13], kind);
			// Object's default toString form: the class name, "@" and the hex hash code.
			String plain = AppCallbackHolder.class.getName() + "@" + Integer.toHexString(h.hashCode());
			assertEquals(kind == 15 ? plain : plain + "{fragment=" + h.target + "}", h.toString());
		}
	}

	/**
	 * Logs each forwarded call in order: onCreate logs its Bundle, a configuration change logs the
	 * Configuration, onActivityResult logs "request/result" and dump logs its prefix. onTouchEvent
	 * returns true so that the forwarded return value can be checked.
	 */
	static class Ad extends com.facebook.ads.AudienceNetworkActivity {
		final List<Object> log = new ArrayList<>();
		protected void onCreate(Bundle b) { log.add(b); } protected void onStart() { log.add("start"); }
		protected void onResume() { log.add("resume"); } protected void onPause() { log.add("pause"); }
		protected void onStop() { log.add("stop"); } protected void onSaveInstanceState(Bundle b) { log.add("save"); }
		protected void onDestroy() { log.add("destroy"); } public void finish() { log.add("finish"); }
		public void onBackPressed() { log.add("back"); } public void onConfigurationChanged(Configuration c) { log.add(c); }
		public boolean onTouchEvent(MotionEvent e) { log.add("touch"); return true; } protected void onActivityResult(int q, int r, Intent i) { log.add(q + "/" + r); }
		public void dump(String p, FileDescriptor fd, PrintWriter w, String[] a) { log.add(p); }
	}

	@Test public void audienceNetworkLifecycleIsForwarded() {
		Ad ad = new Ad();
		AppCallbackHolder h = h(ad, 0);
		Bundle b = new Bundle(); Configuration c = new Configuration();
		// The order of these calls fixes the expected log order; finish(2) must arrive as
		// finish(), and its argument is not logged.
		h.onCreate(b); h.onStart(); h.onResume(); h.onPause(); h.onSaveInstanceState(b); h.onStop(); h.finish(2); h.onDestroy();
		h.onBackPressed(); h.onConfigurationChanged(c); h.onActivityResult(7, 8, null); h.dump("p", null, null, null);
		// Called last, so "touch" ends the log, and the holder must pass on the activity's true
		// result.
		assertTrue(h.onTouchEvent(null));
		assertEquals(List.of(b, "start", "resume", "pause", "save", "stop", "finish", "destroy", "back", c, "7/8", "p", "touch"), ad.log);
	}

	/**
	 * A non-null bitmap resource is wrapped in a LazyDrawableResource holding the holder's
	 * Resources; null input must give null, not an empty wrapper.
	 */
	@Test public void wrapResourceWrapsNonNull() {
		AppCallbackHolder h = new AppCallbackHolder(app.getResources());
		CachedResource bitmap = new CachedResource() {};
		drawable.LazyDrawableResource d = (drawable.LazyDrawableResource) h.wrapResource(bitmap, null);
		assertArrayEquals(new Object[]{h.target, bitmap}, new Object[]{d.resources, d.bitmapResource});
		assertNull(h.wrapResource(null, null));
	}

	@Test public void migration8To9AddsRunInForegroundAsZero() {
		// create(null) opens an in-memory database, so nothing is left on disk between runs.
		SQLiteDatabase db = SQLiteDatabase.create(null);
		db.execSQL("CREATE TABLE workspec (id TEXT PRIMARY KEY, state INTEGER NOT NULL)");
		db.execSQL("INSERT INTO workspec VALUES (?, ?)", new Object[]{"w1", 1});
		// The version is marked 8, the version this migration starts from.
		db.setVersion(8);
		// FrameworkSQLiteDatabase adapts the platform database to the support interface that apply
		// takes; the existing row must read run_in_foreground as 0.
		Migration8To9.INSTANCE.apply(new FrameworkSQLiteDatabase(db));
		assertEquals(0, DatabaseUtils.longForQuery(db, "SELECT run_in_foreground FROM workspec WHERE id = ?", new String[]{"w1"}));
	}

	@Test public void pathHelperNamesAndNoBackupDir() {
		assertEquals("WM-WrkDbPathHelper", WorkDbPathHelper.TAG);
		// These are the names of SQLite's side files: rollback journal, shared memory and
		// write-ahead log.
		assertArrayEquals(new String[]{"-journal", "-shm", "-wal"}, WorkDbPathHelper.SUFFIXES);
		assertEquals(app.getNoBackupFilesDir(), NoBackupDirProvider.INSTANCE.getNoBackupDir(app));
		// A null context is not tolerated and throws NullPointerException.
		assertThrows(NullPointerException.class, () -> NoBackupDirProvider.INSTANCE.getNoBackupDir(null));
	}

	@Test public void deferredTaskReportsToTheProcessor() {
		WorkProcessor p = new WorkProcessor(app);
		List<String> told = new ArrayList<>();
		// Each notification is recorded as the workSpecId followed by the boolean, so "w1false"
		// means a single call for w1 with false.
		p.addExecutionListener((id, again) -> told.add(id.workSpecId + again));
		new DeferredTask(p, new WorkId("w1")).run();
		assertEquals(List.of("w1false"), told);
	}
}
