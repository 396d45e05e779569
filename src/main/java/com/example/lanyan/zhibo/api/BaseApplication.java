package com.example.lanyan.zhibo.api;

import android.content.Context;

import com.easefun.polyvrtmp.PolyvApplication;
import com.example.lanyan.zhibo.mobLink.SceneListener;
import com.mob.moblink.MobLink;

/**
 * 应用基类：保存全局 Context，并在启动时注册 MobLink 场景还原监听。
 * PolyvApplication.onCreate runs its init (the RTMP client) first.
 */
public class BaseApplication extends PolyvApplication {

    private static Context sContext;

    @Override
    public void onCreate() {
        sContext = getApplicationContext();
        super.onCreate();
        // Links opened from a share come back through this listener.
        MobLink.setRestoreSceneListener(new SceneListener());
    }

    public static Context getAppContext() {
        return sContext;
    }
}
