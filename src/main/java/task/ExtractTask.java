package task;

import extract.Extractor;
import model.ApiResult;

/**
 * The lookup that AppCallbackHolder kind 24 holds: the extractor for one link and the result its
 * tracks are for. Nothing in the app runs it.
 */
public final class ExtractTask {
    public final Extractor extractor;
    public final ApiResult result;

    public ExtractTask(Extractor extractor, ApiResult result) {
        this.extractor = extractor;
        this.result = result;
    }
}
