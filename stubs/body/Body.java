// Stand-in for the messaging SDK's outcome source body; the app only holds and prints it.
package body;

public final class Body {
}
