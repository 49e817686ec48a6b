package callbacks;

import java.util.ArrayList;

/**
 * Receives a list answered by a query, with the result that says whether the query worked.
 */
public interface ListCallback {
    void handleList(ListResult result, ArrayList list);
}
