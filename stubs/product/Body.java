// Stand-in for the store billing library's product entry builder; the type is set by callers but no stand-in query reads it.
package product;

import billing.ProductEntry;

public class Body {
    public String productId;
    public String productType;

    public ProductEntry build() {
        ProductEntry entry = new ProductEntry();
        entry.productId = productId;
        return entry;
    }
}
