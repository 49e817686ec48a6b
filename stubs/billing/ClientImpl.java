// Stand-in for the store billing library's client: no store here, so products come back unbought and purchases empty (unpaid).
package billing;

import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class ClientImpl extends Client {
    private static final int OK = 0;
    private static final int SERVICE_DISCONNECTED = -1;

    private final Handler main = new Handler(Looper.getMainLooper());
    private volatile boolean connected;

    ClientImpl() {
    }

    private static ResponseInfo result(int code, String message) {
        ResponseInfo info = new ResponseInfo();
        info.responseCode = code;
        info.debugMessage = message;
        return info;
    }

    private ResponseInfo state() {
        return connected ? result(OK, "") : result(SERVICE_DISCONNECTED, "Service not connected.");
    }

    // Setup is answered on the main looper, never from inside this call.
    @Override
    public void startConnection(ConnectionListener listener) {
        main.post(() -> {
            connected = true;
            listener.onSetupFinished(result(OK, ""));
        });
    }

    @Override
    public void queryProductDetails(ProductQuery query, ProductDetailsListener listener) {
        List<ProductEntry> asked = new ArrayList<>(query.getProductList());
        main.post(() -> {
            List<ProductDetails> details = new ArrayList<>();
            if (connected) {
                for (ProductEntry entry : asked) {
                    ProductDetails d = new ProductDetails();
                    d.title = entry.productId;
                    d.formattedPrice = "";
                    details.add(d);
                }
            }
            listener.onProductDetailsResponse(state(), details);
        });
    }

    // Nothing has ever been bought through the stand-in, so the list is always empty.
    public void queryPurchases(String productType, PurchasesListener listener) {
        main.post(() -> listener.onQueryPurchasesResponse(state(), Collections.emptyList()));
    }

    @Override
    public void endConnection() {
        connected = false;
    }
}
