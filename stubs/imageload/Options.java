// Stand-in for Glide's load options; passed through only.
package imageload;

public final class Options {
}
