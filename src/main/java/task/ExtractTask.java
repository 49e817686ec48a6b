package task;

import java.util.ArrayList;

import extract.Extractor;
import model.ApiResult;

/**
 * Runs an extractor off the main thread and reports what it found to the lookup's callback.
 */
public final class ExtractTask implements Runnable {
    public final Extractor extractor;
    public final ApiResult result;

    public ExtractTask(Extractor extractor, ApiResult result) {
        this.extractor = extractor;
        this.result = result;
    }

    @Override
    public void run() {
        ArrayList tracks;
        try {
            tracks = this.extractor.extract();
        } catch (Exception e) {
            tracks = null;
        }
        // Nothing found counts as a failure, like an extractor error.
        if (tracks == null || tracks.isEmpty()) {
            this.result.callback.deliverFailure();
        } else {
            this.result.callback.deliverResults(com.bumptech.glide.YJN.Com5w2(tracks), true);
        }
    }
}
