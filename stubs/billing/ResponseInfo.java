// Stand-in for the store billing library's result: a response code (0 = OK) and a message.
package billing;

public class ResponseInfo {
    public int responseCode;
    public String debugMessage;
}
