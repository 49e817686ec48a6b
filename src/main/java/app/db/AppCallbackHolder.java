/*
 * Adapts one shared target object to many callback, factory and lifecycle interfaces, casting
 * target to whatever type each interface method needs. The int kind picks the branch where one
 * method serves several targets: kinds 19 to 22 and the default pick a webview screen, 3 and 4
 * pick a task factory, and 13 and 14 pick a fragment for toString. Constructors fix the pairing of
 * kind and target. A call through an interface whose cast does not match the real target type
 * throws ClassCastException. Many methods, such as the activity lifecycle forwarders, ignore kind
 * and assume a single target type.
 */
package app.db;

import android.content.Intent;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.Base64;
import android.util.Log;
import android.view.MotionEvent;
import android.webkit.WebView;

import com.androidnetworking.error.ANError;
import com.facebook.ads.AudienceNetworkActivity;
import com.facebook.ads.internal.api.AudienceNetworkActivityApi;
import com.google.gson.Gson;
import com.evtara.allinonevideodownloader.tiktok_methods.FacebookDownloadCloudBypassWebview_method_1;
import com.evtara.allinonevideodownloader.tiktok_methods.TikTokDownloadCloudBypassWebview_method_2;
import com.evtara.allinonevideodownloader.tiktok_methods.TikTokDownloadCloudBypassWebview_method_3;
import com.evtara.allinonevideodownloader.tiktok_methods.TikTokDownloadCloudBypassWebview_method_5;
import com.evtara.allinonevideodownloader.tiktok_methods.TikTokDownloadCloudBypassWebview_method_7;
import com.evtara.allinonevideodownloader.webservices.ResultDispatcher;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.FileDescriptor;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.PrintWriter;
import java.lang.reflect.InvocationTargetException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.Optional;
import java.util.Set;
import java.util.concurrent.TimeUnit;

import okhttp3.ResponseBody;
import okhttp3.Route;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import checks.NullChecks;
import engine.CachedResource;

public final class AppCallbackHolder
		implements browse.PageLoader, factory.InstanceFactory, imageload.Encoder, transcode.ResourceWrapper, com.bumptech.glide.manager.RequestManagerTreeNode, AudienceNetworkActivityApi, selnedor.StringResponseListener, media.TrackListListener, retrofit2.Converter {
	/**
	 * Each method casts this to its own expected type; being final, it cannot change after
	 * construction.
	 */
	public final Object target;
	/**
	 * Only onSuccess, loadSource, createInstance and toString switch on this; the other methods
	 * ignore it.
	 */
	public int kind;

	/**
	 * The caller must pass a target whose real type matches what the branches for this kind cast
	 * to.
	 */
	public AppCallbackHolder(Object target, int kind) {
		this.kind = kind;
		this.target = target;
	}

	public AppCallbackHolder(Gson gson) {
		this.kind = 1;
		this.target = gson;
	}

	/**
	 * Checks the prefix, then the comma, then a header ending in ;base64, throwing
	 * IllegalArgumentException at the first check that fails. Example: for
	 * "data:image/png;base64,QUJD" the comma is at index 21, the header is
	 * "data:image/png;base64", and only the text after that first comma is decoded. Any later
	 * commas stay in the payload passed to Base64.decode.
	 */
	public static ByteArrayInputStream decodeImageDataUrl(String dataUrl) {
		if (!dataUrl.startsWith("data:image")) {
			throw new IllegalArgumentException("Not a valid image data URL.");
		}

		int commaIndex = dataUrl.indexOf(',');
		if (commaIndex == -1) {
			throw new IllegalArgumentException("Missing comma in data URL.");
		}

		String header = dataUrl.substring(0, commaIndex);
		if (!header.endsWith(";base64")) {
			throw new IllegalArgumentException("Not a base64 image data URL.");
		}

		String base64Data = dataUrl.substring(commaIndex + 1);

		byte[] decodedBytes = Base64.decode(base64Data, Base64.DEFAULT);

		return new ByteArrayInputStream(decodedBytes);
	}

	/**
	 * Loads the given URL into the webview of the screen chosen by kind. Any kind outside 19 to 22
	 * is treated as the method_7 screen.
	 */
	@Override
	public final void onSuccess(String url) {
		switch (this.kind) {
			case 19:
				FacebookDownloadCloudBypassWebview_method_1 FacebookDownloadCloudBypassWebviewMethod1 = (FacebookDownloadCloudBypassWebview_method_1) this.target;
				((WebView)FacebookDownloadCloudBypassWebviewMethod1.binding.webView).loadUrl(url);
				return;
			case 20:
				TikTokDownloadCloudBypassWebview_method_2 TikTokDownloadCloudBypassWebviewMethod2 = (TikTokDownloadCloudBypassWebview_method_2) this.target;
				((WebView)TikTokDownloadCloudBypassWebviewMethod2.binding.webView).loadUrl(url);
				return;
			case 21:
				TikTokDownloadCloudBypassWebview_method_3 TikTokDownloadCloudBypassWebviewMethod3 = (TikTokDownloadCloudBypassWebview_method_3) this.target;
				((WebView)TikTokDownloadCloudBypassWebviewMethod3.binding.webView).loadUrl(url);
				return;
			case 22:
				TikTokDownloadCloudBypassWebview_method_5 TikTokDownloadCloudBypassWebviewMethod5 = (TikTokDownloadCloudBypassWebview_method_5) this.target;
				((WebView)TikTokDownloadCloudBypassWebviewMethod5.binding.webView).loadUrl(url);
				return;
			default:
				TikTokDownloadCloudBypassWebview_method_7 TikTokDownloadCloudBypassWebviewMethod7 = (TikTokDownloadCloudBypassWebview_method_7) this.target;
				((WebView)TikTokDownloadCloudBypassWebviewMethod7.binding.webView).loadUrl(url);
				return;
		}
	}

	/**
	 * Uses the same kind-to-screen mapping as onSuccess, but each screen opens its own fixed start
	 * page instead of a passed URL. Kind 20 and the default branch open the same page.
	 */
	@Override
	public final void loadSource() {
		switch (this.kind) {
			case 19:
				FacebookDownloadCloudBypassWebview_method_1 FacebookDownloadCloudBypassWebviewMethod1 = (FacebookDownloadCloudBypassWebview_method_1) this.target;
				((WebView)FacebookDownloadCloudBypassWebviewMethod1.binding.webView).loadUrl("https://savefrom.net/");
				return;
			case 20:
				TikTokDownloadCloudBypassWebview_method_2 TikTokDownloadCloudBypassWebviewMethod2 = (TikTokDownloadCloudBypassWebview_method_2) this.target;
				((WebView)TikTokDownloadCloudBypassWebviewMethod2.binding.webView).loadUrl("http://downloader.example/");
				return;
			case 21:
				TikTokDownloadCloudBypassWebview_method_3 TikTokDownloadCloudBypassWebviewMethod3 = (TikTokDownloadCloudBypassWebview_method_3) this.target;
				((WebView)TikTokDownloadCloudBypassWebviewMethod3.binding.webView).loadUrl("https://musicaldown.com/");
				return;
			case 22:
				TikTokDownloadCloudBypassWebview_method_5 TikTokDownloadCloudBypassWebviewMethod5 = (TikTokDownloadCloudBypassWebview_method_5) this.target;
				((WebView)TikTokDownloadCloudBypassWebviewMethod5.binding.webView).loadUrl("https://tiktokdownload.online/");
				return;
			default:
				TikTokDownloadCloudBypassWebview_method_7 TikTokDownloadCloudBypassWebviewMethod7 = (TikTokDownloadCloudBypassWebview_method_7) this.target;
				((WebView)TikTokDownloadCloudBypassWebviewMethod7.binding.webView).loadUrl("http://downloader.example/");
				return;
		}
	}

	/**
	 * Assumes a Resources target, as set by the kind 12 constructor. A null resource yields null
	 * instead of a wrapper, and options are not read.
	 */
	@Override
	public final CachedResource wrapResource(CachedResource resource, imageload.Options options) {
		drawable.LazyDrawableResource resource2;
		Resources resources = (Resources) this.target;
		if (resource == null) {
			resource2 = null;
		} else {
			resource2 = new drawable.LazyDrawableResource(resources, resource);
		}
		return resource2;
	}

	/**
	 * Turns a JSON array of objects with src, label and lang into track entries for the ApiResult
	 * callback. Null input, a parse error, a missing key (getString throws JSONException) or an
	 * empty result each deliver failure instead.
	 */
	public final void parseSubtitleTracks(String json) {
		model.ApiResult apiResult = (model.ApiResult) this.target;

		try {
			if (json != null) {
				JSONArray tracks = new JSONArray(json);
				ArrayList trackList = new ArrayList();
				for (int i = 0; i < tracks.length(); i++) {
					String src = tracks.getJSONObject(i).getString("src");
					String label = tracks.getJSONObject(i).getString("label");
					String lang = tracks.getJSONObject(i).getString("lang");
					// Example: label "English" and lang "en" give the key "English,EN", which
					// becomes the track's label.
					if (lang != null && !lang.isEmpty()) {
						lang = lang.toUpperCase();
					}
					String key = label + "," + lang;
					Iterator iterator = trackList.iterator();
					// Scans the tracks kept so far. A key match, ignoring case, drops the current
					// track, so the first src for each label and language pair wins.
					while (true) {
						if (iterator.hasNext()) {
							if (((track.TrackModel) iterator.next()).label.equalsIgnoreCase(key)) {
								break;
							}
						} else {
							if (src != null && key != null) {
								track.TrackModel trackModel = new track.TrackModel();
								trackModel.url = src;
								trackModel.label = key;
								trackList.add(trackModel);
							}
							break;
						}
					}
				}
				// A non-empty list is sorted by DownloadStarter.sortTracks and then delivered with
				// flag true.
				if (trackList.size() != 0) {
					((ResultDispatcher) apiResult.callback).deliverResults(utils.DownloadStarter.sortTracks(trackList), true);
				} else {
					((ResultDispatcher) apiResult.callback).deliverFailure();
				}
			} else {
				((ResultDispatcher) apiResult.callback).deliverFailure();
			}
		} catch (JSONException e) {
			((ResultDispatcher) apiResult.callback).deliverFailure();
		}
	}

	/**
	 * Null means failure. Any non-null list, even an empty one, is sorted and delivered with flag
	 * true.
	 */
	public final void deliverList(ArrayList arrayList) {
		request.LinkRequest linkRequest = (request.LinkRequest) this.target;
		if (arrayList != null) {
			ArrayList results = utils.DownloadStarter.sortTracks(arrayList);
			((ResultDispatcher) linkRequest.callback).deliverResults(results, true);
		} else {
			((ResultDispatcher) linkRequest.callback).deliverFailure();
		}
	}

	/**
	 * Builds a new object on every call. Kind 3 gives a DecodeTask from the factory's cache source
	 * and pool. Kind 4 gives a LoadTask from the factory's four executors, two listeners and pool.
	 * Any other kind gives a DigestHolder over a new SHA-256 MessageDigest.
	 */
	@Override
	public final Object createInstance() {
		Object cacheResourceEncoder;
		int i = this.kind;
		Object source = this.target;
		switch (i) {
			case 3:
				decode.DecodeTaskFactory decodeFactory = (decode.DecodeTaskFactory) source;
				cacheResourceEncoder = new engine.DecodeTask((engine.DiskCacheSource) decodeFactory.cacheSource, (pools.InstancePool) decodeFactory.pool);
				return cacheResourceEncoder;
			case 4:
				engine.LoadTaskFactory engineParts = (engine.LoadTaskFactory) source;
				cacheResourceEncoder = new engine.LoadTask((executor.TaskExecutor) engineParts.diskCacheExecutor, (executor.TaskExecutor) engineParts.sourceExecutor, (executor.TaskExecutor) engineParts.sourceUnlimitedExecutor, (executor.TaskExecutor) engineParts.animationExecutor, (engine.JobListener) engineParts.jobListener, (engine.ReleaseListener) engineParts.releaseListener, (pools.InstancePool) engineParts.pool);
				return cacheResourceEncoder;
			default:
				try {
					cacheResourceEncoder = new digest.DigestHolder(MessageDigest.getInstance("SHA-256"));
				} catch (NoSuchAlgorithmException e) {
					throw new RuntimeException(e);
				}
				return cacheResourceEncoder;
		}
	}

	/**
	 * Copies the whole stream into the file in chunks borrowed from the target buffer pool.
	 * Returns true on success and false on any IOException. The input stream is not closed here
	 * and stays the caller's to close.
	 */
	@Override
	public final boolean encodeStreamToFile(Object data, File file, imageload.Options options) {
		boolean encoded;
		InputStream inputStream = (InputStream) data;
		buffer.BufferPool byteArrayPool = (buffer.BufferPool) this.target;
		// The chunk must go back to the pool on every exit, which is why both the normal path and
		// the throwing path release it.
		byte[] chunk = (byte[]) byteArrayPool.acquire(65536, byte[].class);
		OutputStream outputStream = null;
		try {
			try {
				outputStream = new FileOutputStream(file);
				while (true) {
					int read = inputStream.read(chunk);
					if (read == -1) {
						break;
					}
					outputStream.write(chunk, 0, read);
				}
				// The first close lets a flush or close error count as failure. The second, quiet
				// close has no effect on an already closed FileOutputStream.
				outputStream.close();
				encoded = true;
				try {
					outputStream.close();
				} catch (IOException ignored) {
				}
			} catch (IOException e) {
				encoded = false;
				// The failure is logged only when that tag allows debug output.
				if (Log.isLoggable("StreamEncoder", Log.DEBUG)) {
					Log.d("StreamEncoder", "Failed to encode data onto the OutputStream", e);
				}
				if (outputStream != null) {
					try {
						outputStream.close();
					} catch (IOException ignored) {
					}
				}
			}
			byteArrayPool.release(chunk);
			return encoded;
		} catch (Throwable error) {
			if (outputStream != null) {
				try {
					outputStream.close();
				} catch (IOException ignored) {
				}
			}
			byteArrayPool.release(chunk);
			throw error;
		}
	}

	/**
	 * Assumes the route set target created for kind 27. Synchronizing on this holder serializes
	 * calls with other synchronized uses of the same holder. A route that is not in the set is
	 * ignored.
	 */
	public final synchronized void removeRoute(Route route) {
		NullChecks.checkParameter(route, "route");
		((Set<Route>) this.target).remove(route);
	}

	/**
	 * Wraps the delegate converter's result so that a null conversion becomes Optional.empty
	 * instead of null. IOExceptions from the delegate propagate unchanged.
	 */
	@Override
	public final Object convert(Object value) throws IOException {
		ResponseBody responseBody = (ResponseBody) value;
		Optional of;
		of = Optional.ofNullable(((retrofit2.Converter) this.target).convert(responseBody));
		return of;
	}

	/**
	 * Expects a JSON object that maps quality names to URLs, and appends "p" to each key for the
	 * label; for example, a key "720" gives the label "720p". A malformed body leaves list null,
	 * prints the stack trace and delivers failure.
	 */
	@Override
	public final void onStringResponse(String response) {
		request.LinkRequest linkRequest = (request.LinkRequest) this.target;
		ArrayList list = null;
		try {
			JSONObject qualitiesJson = new JSONObject(response);
			ArrayList qualities = new ArrayList();
			Iterator<String> keys = qualitiesJson.keys();
			while (keys.hasNext()) {
				String next = keys.next();
				track.TrackModel trackModel = new track.TrackModel();
				trackModel.label = next + "p";
				trackModel.url = qualitiesJson.getString(next);
				qualities.add(trackModel);
			}
			list = qualities;
		} catch (JSONException e) {
			e.printStackTrace();
		}
		if (list != null) {
			// More than one entry goes through DownloadStarter.sortTracks with flag true. Zero or one entry is
			// delivered unchanged with flag false, so an empty object is not a failure.
			if (list.size() > 1) {
				((ResultDispatcher) linkRequest.callback).deliverResults(utils.DownloadStarter.sortTracks(list), true);
			} else {
				((ResultDispatcher) linkRequest.callback).deliverResults(list, false);
			}
		} else {
			((ResultDispatcher) linkRequest.callback).deliverFailure();
		}
	}

	/**
	 * Every network error becomes a plain failure, and the ANError details are not passed on.
	 */
	@Override
	public final void onError(ANError error) {
		request.LinkRequest linkRequest = (request.LinkRequest) this.target;
		((ResultDispatcher) linkRequest.callback).deliverFailure();
	}

	@Override
	public final void onDestroy() {
		// This and the lifecycle methods below forward to the activity's matching super step
		// and pass their arguments through.
		AudienceNetworkActivity audienceNetworkActivity = (AudienceNetworkActivity) this.target;
		AudienceNetworkActivity.superOnDestroy(audienceNetworkActivity);
	}

	@Override
	public final void dump(String prefix, FileDescriptor fileDescriptor, PrintWriter printWriter, String[] args) {
		AudienceNetworkActivity audienceNetworkActivity = (AudienceNetworkActivity) this.target;
		AudienceNetworkActivity.superDump(audienceNetworkActivity, prefix, fileDescriptor, printWriter, args);
	}

	/**
	 * The int argument is ignored, because superFinish receives only the activity.
	 */
	@Override
	public final void finish(int i) {
		AudienceNetworkActivity audienceNetworkActivity = (AudienceNetworkActivity) this.target;
		AudienceNetworkActivity.superFinish(audienceNetworkActivity);
	}

	@Override
	public final void onActivityResult(int requestCode, int resultCode, Intent intent) {
		AudienceNetworkActivity audienceNetworkActivity = (AudienceNetworkActivity) this.target;
		AudienceNetworkActivity.superOnActivityResult(audienceNetworkActivity, requestCode, resultCode, intent);
	}

	@Override
	public final void onBackPressed() {
		AudienceNetworkActivity audienceNetworkActivity = (AudienceNetworkActivity) this.target;
		AudienceNetworkActivity.superOnBackPressed(audienceNetworkActivity);
	}

	@Override
	public final void onConfigurationChanged(Configuration configuration) {
		AudienceNetworkActivity audienceNetworkActivity = (AudienceNetworkActivity) this.target;
		AudienceNetworkActivity.superOnConfigurationChanged(audienceNetworkActivity, configuration);
	}

	@Override
	public final void onCreate(Bundle bundle) {
		AudienceNetworkActivity audienceNetworkActivity = (AudienceNetworkActivity) this.target;
		AudienceNetworkActivity.superOnCreate(audienceNetworkActivity, bundle);
	}

	@Override
	public final void onPause() {
		AudienceNetworkActivity audienceNetworkActivity = (AudienceNetworkActivity) this.target;
		AudienceNetworkActivity.superOnPause(audienceNetworkActivity);
	}

	@Override
	public final void onResume() {
		AudienceNetworkActivity audienceNetworkActivity = (AudienceNetworkActivity) this.target;
		AudienceNetworkActivity.superOnResume(audienceNetworkActivity);
	}

	@Override
	public final void onSaveInstanceState(Bundle bundle) {
		AudienceNetworkActivity audienceNetworkActivity = (AudienceNetworkActivity) this.target;
		AudienceNetworkActivity.superOnSaveInstanceState(audienceNetworkActivity, bundle);
	}

	@Override
	public final void onStart() {
		AudienceNetworkActivity audienceNetworkActivity = (AudienceNetworkActivity) this.target;
		AudienceNetworkActivity.superOnStart(audienceNetworkActivity);
	}

	@Override
	public final void onStop() {
		AudienceNetworkActivity audienceNetworkActivity = (AudienceNetworkActivity) this.target;
		AudienceNetworkActivity.superOnStop(audienceNetworkActivity);
	}

	/**
	 * Returns the activity's super result, so the caller learns whether the touch was consumed.
	 */
	@Override
	public final boolean onTouchEvent(MotionEvent motionEvent) {
		AudienceNetworkActivity audienceNetworkActivity = (AudienceNetworkActivity) this.target;
		return AudienceNetworkActivity.superOnTouchEvent(audienceNetworkActivity, motionEvent);
	}

	/**
	 * Kinds 13 and 14 append the fragment held in target inside braces after Object's own form;
	 * every other kind returns Object's form alone.
	 */
	@Override
	public final String toString() {
		switch (this.kind) {
			case 13:
				return super.toString() + "{fragment=" + (com.bumptech.glide.manager.RequestManagerFragment) this.target + '}';
			case 14:
				return super.toString() + "{fragment=" + (com.bumptech.glide.manager.SupportRequestManagerFragment) this.target + '}';
			default:
				return super.toString();
		}
	}

	/**
	 * Derives target from the kind itself: 26 gets a connection pool, 27 gets a route set, and any
	 * other value gets a main-thread handler.
	 */
	public AppCallbackHolder(int intCompat) {
		this(createTarget(intCompat), intCompat);
	}

	// Kind 26 holds a connection pool, kind 27 a route set, any other kind a main-thread handler.
	private static Object createTarget(int intCompat) {
		Handler handler;
		switch (intCompat) {
			case 26:
				return connection(TimeUnit.MINUTES);
			case 27:
				return new LinkedHashSet();
			default:
				Looper mainLooper = Looper.getMainLooper();
				// From API 28, Handler.createAsync is public, and its messages are not held back
				// by sync barriers.
				if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
					handler = Handler.createAsync(mainLooper);
				} else {
					// Older platforms only expose the async constructor through reflection.
					try {
						handler = Handler.class.getDeclaredConstructor(Looper.class, Handler.Callback.class, Boolean.TYPE).newInstance(mainLooper, null, Boolean.TRUE);
					} catch (IllegalAccessException | InstantiationException | NoSuchMethodException e) {
						Log.w("HandlerCompat", "Unable to invoke Handler(Looper, Callback, boolean) constructor", e);
						handler = new Handler(mainLooper);
					} catch (InvocationTargetException e) {
						// Unwraps exceptions thrown inside the constructor, so callers see the
						// original RuntimeException or Error.
						Throwable cause = e.getCause();
						if (cause instanceof RuntimeException) {
							throw (RuntimeException) cause;
						}
						if (cause instanceof Error) {
							throw (Error) cause;
						}
						throw new RuntimeException(cause);
					}
				}
				return handler;
		}
	}

	/**
	 * Rejects a null unit before any pool is built.
	 */
	private static okhttp3.internal.connection.RealConnectionPool connection(TimeUnit timeUnit) {
		NullChecks.checkParameter(timeUnit, "timeUnit");
		// OkHttp's default pool: 5 idle connections kept alive for 5 units.
		return new okhttp3.internal.connection.RealConnectionPool(okhttp3.internal.concurrent.TaskRunner.INSTANCE, 5, 5L, timeUnit);
	}

	/**
	 * Kind 12 pairs with wrapResource, which casts target to Resources.
	 */
	public AppCallbackHolder(Resources resources) {
		this.kind = 12;
		this.target = resources;
	}

	/**
	 * The pool receives this holder itself, and with kind 10 the holder's createInstance yields a
	 * new SHA-256 DigestHolder.
	 */
	public AppCallbackHolder() {
		this.kind = 10;
		this.target = new digest.DigestPool(this);
	}

	/**
	 * Kind 24 holds a new ExtractTask built from the given extractor and result.
	 */
	public AppCallbackHolder(extract.Extractor extractor, model.ApiResult apiResult) {
		this.kind = 24;
		this.target = new task.ExtractTask(extractor, apiResult);
	}

	public AppCallbackHolder(okhttp3.internal.connection.RealConnectionPool connectionPool) {
		this.kind = 26;
		this.target = connectionPool;
	}

	/**
	 * Keeps up to 5 idle connections, each kept alive for 5 of the given unit.
	 */
	public AppCallbackHolder(TimeUnit timeUnit) {
		this(connection(timeUnit));
	}
}
