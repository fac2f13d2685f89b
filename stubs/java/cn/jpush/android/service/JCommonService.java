/*
 * Stand-in for JPush's cn.jpush.android.service.JCommonService (JPush is not served here). Plain
 * stand-in: a service with no binding and no work.
 */
package cn.jpush.android.service;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

public class JCommonService extends Service {

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
