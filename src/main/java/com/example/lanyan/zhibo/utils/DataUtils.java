/*
 * Keeps the signed-in user's login data in SharedPreferences through SPUtils. The three setters
 * write the same three keys from different login beans (id under "token", avatar under "avatar",
 * token under "ryToken"), so each new login overwrites the last. getLoginConfig reads only the id
 * and the avatar back into a new LoginBean.
 */
package com.example.lanyan.zhibo.utils;

import android.content.Context;

import com.example.lanyan.zhibo.bean.LoginBean;
import com.example.lanyan.zhibo.bean.WxLoginBean;
import com.example.lanyan.zhibo.bean.ZfbSqBean;

public class DataUtils {

    public static LoginBean getLoginConfig(Context context) {
        LoginBean loginDataBean = new LoginBean();
        // The id is read from the "token" key, because the setters store the id under that key.
        loginDataBean.setId(SPUtils.getSharedStringData(context, "token"));
        loginDataBean.setAvatar(SPUtils.getSharedStringData(context, "avatar"));
        return loginDataBean;
    }

    public static void setLoginConfig(Context context, LoginBean bean) {
        SPUtils.setSharedStringData(context, "token", bean.getId());
        SPUtils.setSharedStringData(context, "avatar", bean.getAvatar());
        SPUtils.setSharedStringData(context, "ryToken", bean.getToken());
    }

    public static void setWxLoginConfig(Context context, WxLoginBean bean) {
        SPUtils.setSharedStringData(context, "token", bean.getId());
        SPUtils.setSharedStringData(context, "avatar", bean.getAvatar());
        SPUtils.setSharedStringData(context, "ryToken", bean.getToken());
    }

    public static void setZfbLoginConfig(Context context, ZfbSqBean bean) {
        SPUtils.setSharedStringData(context, "token", bean.getId());
        SPUtils.setSharedStringData(context, "avatar", bean.getAvatar());
        SPUtils.setSharedStringData(context, "ryToken", bean.getToken());
    }
}
