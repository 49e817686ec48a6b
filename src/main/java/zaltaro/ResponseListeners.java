package zaltaro;

import android.os.Handler;
import android.os.Looper;

import com.androidnetworking.error.ANError;
import com.google.gson.Gson;

import org.json.JSONObject;

import java.io.IOException;
import java.util.Map;
import java.util.concurrent.PriorityBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import app.instagram.FbStoriesCallback;
import app.instagram.FragmentUiRunnable;
import results.ApiResult;
import selnedor.JsonResponseListener;
import selnedor.ResponseListener;
import selnedor.StringResponseListener;

/**
 * One request and the listener waiting for it. The call and the parsing run on a worker; the
 * answer (through StoryResponseTask) or the error reaches the listener on the main thread.
 */
public final class ResponseListeners implements Runnable, Comparable<ResponseListeners> {
    private static final OkHttpClient CLIENT = new OkHttpClient();
    // Four workers; requests that wait for one are taken highest priority first.
    private static final ThreadPoolExecutor WORKERS =
            new ThreadPoolExecutor(4, 4, 30, TimeUnit.SECONDS, new PriorityBlockingQueue<>());
    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    static {
        // Idle workers end, so no thread outlives the requests.
        WORKERS.allowCoreThreadTimeOut(true);
    }

    public final Request request;
    public final int priority;
    public JsonResponseListener jsonListener;
    public StringResponseListener stringListener;
    public ResponseListener responseListener;
    /** Set by finish(): nothing more is delivered. */
    public volatile boolean finished;
    // What the body is read into, fixed when the request is sent.
    private Class<?> type;

    public ResponseListeners(PostRequest post) {
        Request.Builder builder = new Request.Builder().url(post.url)
                .post(RequestBody.create(post.jsonBody.toString(), MediaType.get("application/json; charset=utf-8")));
        for (Map.Entry<String, String> header : post.headers.entrySet()) {
            builder.header(header.getKey(), header.getValue());
        }
        request = builder.build();
        priority = post.priority;
    }

    /** A GET of url; headers come as name, value pairs. */
    public ResponseListeners(String url, String... headers) {
        Request.Builder builder = new Request.Builder().url(url);
        for (int i = 0; i + 1 < headers.length; i += 2) {
            builder.header(headers[i], headers[i + 1]);
        }
        request = builder.build();
        priority = 1;
    }

    /** The body goes to listener as a JSONObject. */
    public void send(JsonResponseListener listener) {
        jsonListener = listener;
        start(JSONObject.class);
    }

    /** The body is read by Gson into modelType; StoryResponseTask hands it to the FbStoriesCallback. */
    public void sendForObject(Class<?> modelType, ResponseListener listener) {
        responseListener = listener;
        start(modelType);
    }

    private void start(Class<?> bodyType) {
        type = bodyType;
        WORKERS.execute(this);
    }

    @Override
    public void run() {
        if (finished) {
            return;
        }
        try (Response response = CLIENT.newCall(request).execute()) {
            String body = response.body().string();
            if (!response.isSuccessful()) {
                throw new IOException("HTTP " + response.code() + ": " + body);
            }
            Object value = type == JSONObject.class ? new JSONObject(body) : new Gson().fromJson(body, type);
            if (value == null) {
                throw new IOException("empty answer from " + request.url());
            }
            MAIN.post(new StoryResponseTask(this, new ApiResult(value)));
        } catch (Exception e) {
            ANError error = new ANError(e);
            MAIN.post(() -> deliverError(error));
        }
    }

    // A Facebook request's error goes to its JSON listener; an Instagram request (read by Gson)
    // takes the Instagram error step, as its other failures do.
    private void deliverError(ANError error) {
        if (jsonListener != null) {
            jsonListener.onError(error);
        } else if (responseListener instanceof FbStoriesCallback) {
            new FragmentUiRunnable(((FbStoriesCallback) responseListener).fragment, 6).run();
        }
        finish();
    }

    /** Ends the request: its listeners are let go, and a request not yet sent is not sent. */
    public void finish() {
        finished = true;
        jsonListener = null;
        stringListener = null;
        responseListener = null;
    }

    @Override
    public int compareTo(ResponseListeners other) {
        return Integer.compare(other.priority, priority);
    }
}
