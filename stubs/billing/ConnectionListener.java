// Stand-in for the store billing library's connection listener.
package billing;

public interface ConnectionListener {
    void onDisconnected();

    void onSetupFinished(ResponseInfo result);
}
