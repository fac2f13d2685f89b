package app.net.converter;

/**
 * The envelope of a failed answer; only the message is read.
 */
public class HttpErrResult {
    public int code;
    public String msg;

    public String getMsg() {
        return msg;
    }
}
