/*
 * Stand-in for XUpdate 1.x (com.xuexiang.xupdate), not the real library: only the members this app
 * calls. It asks the registered IUpdateHttpService for the update URL, parses the answer with the
 * given IUpdateParser, shows the update prompt and downloads the APK through the same service.
 */
package com.xuexiang.xupdate;

import android.app.Application;
import android.content.Context;

import com.xuexiang.xupdate.proxy.IUpdateHttpService;

import java.util.Map;
import java.util.TreeMap;

public class XUpdate {

    private static volatile XUpdate sInstance;

    Application mContext;
    IUpdateHttpService mIUpdateHttpService;
    final Map<String, Object> mParams = new TreeMap<>();

    private XUpdate() {
    }

    public static XUpdate get() {
        if (sInstance == null) {
            synchronized (XUpdate.class) {
                if (sInstance == null) {
                    sInstance = new XUpdate();
                }
            }
        }
        return sInstance;
    }

    public void init(Application application) {
        mContext = application;
    }

    public XUpdate setIUpdateHttpService(IUpdateHttpService updateHttpService) {
        mIUpdateHttpService = updateHttpService;
        return this;
    }

    public static UpdateManager.Builder newBuild(Context context) {
        return new UpdateManager.Builder(context);
    }
}
