// Stand-in for Glide's encoder: writes decoded data to a cache file.
package imageload;

import java.io.File;

public interface Encoder {
    boolean encodeStreamToFile(Object data, File file, Options options);
}
