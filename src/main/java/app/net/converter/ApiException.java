package app.net.converter;

import java.io.IOException;

/**
 * An answer whose code is neither success (0, 1) nor token expiry (2).
 */
public class ApiException extends IOException {
    public final int code;

    public ApiException(String msg, int code) {
        super(msg);
        this.code = code;
    }

    public int getCode() {
        return code;
    }
}
