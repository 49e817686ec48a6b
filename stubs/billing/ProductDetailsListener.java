// Stand-in for the store billing library's product details listener.
package billing;

import java.util.List;

public interface ProductDetailsListener {
    void onProductDetailsResponse(ResponseInfo result, List<ProductDetails> details);
}
