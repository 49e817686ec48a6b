// Stand-in for AndroidX Lifecycle: an owner's lifecycle, handed to FragmentStateAdapter, which asks nothing of it.
package androidx.lifecycle;

public class Lifecycle {
}
