package com.example.lanyan.zhibo.utils;

import android.app.Activity;
import android.content.Context;

import com.example.lanyan.zhibo.http.Api;
import com.yuyh.library.imgsel.ui.ImgSelActivity;

/**
 * 选择图片：结果以 Api.REQUEST_CODE 回到调用的 Activity，路径在 extra "result"。
 */
public class Picture {

    /**
     * @param multiSelect true 可多选（意见反馈），false 单选（头像、证件）
     */
    public static void choosePhoto(Context context, boolean multiSelect) {
        ImgSelActivity.startActivity((Activity) context, multiSelect, Api.REQUEST_CODE);
    }
}
