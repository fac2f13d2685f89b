package app.helper;

import com.zaldavan.vp.app.AppApplication;
import com.zaldavan.vp.model.constant.C;

/**
 * The session token that SessionUtils.saveLogin stored.
 */
public class TokenUtils {
    public static String getToken() {
        return AppApplication.getCache().getString(C.Constant.SP_AUTHORIZATION);
    }
}
