/*
 * Holds the client key string that DouyinOpenApi registers and later reads.
 */
package douyin;

public class ClientKey {
    public String clientKey;
    public ClientKey(String clientKey){
        this.clientKey = clientKey;
    }
}
