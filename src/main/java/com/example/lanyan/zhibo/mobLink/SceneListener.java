/*
 * Picks the activity to open when a MobLink scene is restored, by its path: "Class/ClassDetail"
 * opens CourseXqActivity, "Login/Login" first saves the scene's "yqm" parameter to shared
 * preferences and then opens LoginActivity, and any other path also opens LoginActivity. The
 * not-found and complete callbacks do nothing.
 */
package com.example.lanyan.zhibo.mobLink;

import android.app.Activity;

import com.example.lanyan.zhibo.activity.CourseXqActivity;
import com.example.lanyan.zhibo.activity.LoginActivity;
import com.example.lanyan.zhibo.api.AppApplication;
import com.example.lanyan.zhibo.utils.SPUtils;
import com.mob.moblink.RestoreSceneListener;
import com.mob.moblink.Scene;

import java.util.HashMap;

/**
 * 跳转地址处理类
 */
public class SceneListener implements RestoreSceneListener {
    @Override
    public Class<? extends Activity> willRestoreScene(Scene scene) {
        if (scene.getPath().equals("Class/ClassDetail")) {
            return CourseXqActivity.class;
        } else if (scene.getPath().equals("Login/Login")) {
            HashMap<String, Object> params = scene.getParams();
            // The parameter is cast to String, so a "yqm" value of another type throws
            // ClassCastException here before any activity is chosen.
            SPUtils.setSharedStringData(AppApplication.getAppContext(), "yqm", (String) params.get("yqm"));

            return LoginActivity.class;
        } else {
            return LoginActivity.class;
        }
    }

    @Override
    public void notFoundScene(Scene scene) {

    }

    @Override
    public void completeRestore(Scene scene) {

    }
}
