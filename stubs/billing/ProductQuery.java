// Stand-in for the store billing library's product details query.
package billing;

import java.util.ArrayList;
import java.util.List;

/**
 * Copies lists it is given; returns its own list uncopied.
 */
public class ProductQuery {
    private List<ProductEntry> productList = new ArrayList<>();

    public ProductQuery() {
    }

    public ProductQuery(ProductQuery other) {
        productList = new ArrayList<>(other.productList);
    }

    public void setProductList(List<ProductEntry> products) {
        productList = new ArrayList<>(products);
    }

    public List<ProductEntry> getProductList() {
        return productList;
    }
}
