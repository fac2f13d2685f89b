package app.net.converter;

/**
 * An answer with code 2: the session's token is no longer valid.
 */
public class TokenExpiredException extends ApiException {
    public TokenExpiredException(String msg, int code) {
        super(msg, code);
    }
}
