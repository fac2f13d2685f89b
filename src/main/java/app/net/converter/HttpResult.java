/*
 * Holds one decoded backend reply: result code, message, type tag and payload.
 */
package app.net.converter;

/**
 * The backend's envelope: {"code":int,"msg":string,"data":..,"type":"json"|"aes"}.
 */
public class HttpResult<T> {
    public int code;
    public String msg;
    public String type;
    public T data;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public String getType() {
        return type;
    }

    public T getData() {
        return data;
    }

    /**
     * Unchecked cast: any object is stored as is, and a wrong type fails only where data is later
     * used as T.
     */
    @SuppressWarnings("unchecked")
    public void setData(Object data) {
        this.data = (T) data;
    }
}
