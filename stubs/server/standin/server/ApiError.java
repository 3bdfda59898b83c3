// Stand-in for the app's server (not served here): an error answer of a route.
package standin.server;

/**
 * Thrown by a route to answer {"code":code,"msg":msg,"data":null} instead of a 200 reply.
 * Codes the app handles: 201 (failed; in chats: consult fee unpaid), 203 (no phone minutes left),
 * 205 (WeChat account not bound to a phone).
 */
public class ApiError extends RuntimeException {
    public final int code;

    public ApiError(int code, String msg) {
        super(msg);
        this.code = code;
    }
}
