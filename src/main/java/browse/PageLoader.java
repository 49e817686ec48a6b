package browse;

/**
 * Drives a download site's WebView screen.
 */
public interface PageLoader {
    /** Loads a URL found for the user's link. */
    void onSuccess(String url);

    /** Opens the site's start page. */
    void loadSource();
}
