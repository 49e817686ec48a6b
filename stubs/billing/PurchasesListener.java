// Stand-in for the store billing library's purchases listener.
package billing;

import java.util.List;

public interface PurchasesListener {
    void onQueryPurchasesResponse(ResponseInfo result, List<Purchase> purchases);
}
