// Stand-in for the store billing library's product-to-query entry.
package billing;

public class ProductEntry {
    public String productId;

    public static product.Body newBuilder() {
        return new product.Body();
    }
}
