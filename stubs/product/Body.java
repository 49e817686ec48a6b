// Stand-in for the store billing library's product entry builder.
package product;

import billing.ProductEntry;

public class Body {
    public String productId;
    public String productType;

    public ProductEntry build() {
        ProductEntry entry = new ProductEntry();
        entry.productId = productId;
        entry.productType = productType;
        return entry;
    }
}
