package app.helper;

/**
 * The state sent with the Taobao authorization: the session's token, so the backend knows whose binding it is.
 */
public class AuthorizationUtils {
    public static String getAuthorization() {
        String token = TokenUtils.getToken();
        return token == null ? "" : token;
    }
}
