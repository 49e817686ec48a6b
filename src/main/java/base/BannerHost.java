package base;

/** A screen that owns one of the shared listeners; the listener casts it back to the screen. */
public interface BannerHost {
}
