package results;

/** A finished request's answer: a JSONObject, a String or a Gson model, by the listener waiting for it. */
public final class ApiResult {
    public final Object value;

    public ApiResult(Object value) {
        this.value = value;
    }
}
