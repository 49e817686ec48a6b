// Stand-in for the store billing library's purchase; the stand-in client never reports one.
package billing;

public class Purchase {
    public String productId;
}
