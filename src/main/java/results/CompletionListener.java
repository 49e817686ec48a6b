package results;

/** Told when a background load has finished; error is null on success, else the text to show. */
public interface CompletionListener {
    void onComplete(String error);
}
