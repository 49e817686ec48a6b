package callbacks;

/**
 * The status of a list query: responseCode 0 means it worked; otherwise debugMessage says why not.
 */
public final class ListResult {
    public final int responseCode;
    public final String debugMessage;

    public ListResult(int responseCode, String debugMessage) {
        this.responseCode = responseCode;
        this.debugMessage = debugMessage;
    }
}
