// Stand-in for the store billing library's client.
package billing;

import android.content.Context;

/**
 * Ignores the context; always returns a ClientImpl.
 */
public abstract class Client {
    public static Client newClient(Context context) {
        return new ClientImpl();
    }

    public abstract void startConnection(ConnectionListener listener);

    public abstract void queryProductDetails(ProductQuery query, ProductDetailsListener listener);

    public abstract void endConnection();
}
