/*
 * Connects to RongCloud IM with the given token and, when a partner id is given, opens a private
 * chat with that partner. A connection error shows a toast, with its own message when the token is
 * rejected.
 */
package com.example.lanyan.zhibo.utils;

import android.content.Context;
import android.net.Uri;

import io.rong.imkit.RongIM;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.UserInfo;

public class RongUtils {


    public static void myInit(final Context context, String token, final String ryId, final String name, final String avatar) {
        //rongCloud连接
        RongIM.connect(token, new RongIMClient.ConnectCallback() {
            @Override
            public void onSuccess(String userId) {


            }

            @Override
            public void onError(RongIMClient.ConnectionErrorCode errorCode) {
                if (errorCode.equals(RongIMClient.ConnectionErrorCode.RC_CONN_TOKEN_INCORRECT)) {
                    MyToast.MyStringToast("聊天登录已失效，请重新登录");
                } else {
                    MyToast.MyStringToast("聊天连接失败");
                }
            }

            @Override
            public void onDatabaseOpened(RongIMClient.DatabaseOpenStatus code) {

            }

        });

        // With a null ryId the method only connects.
        if (ryId != null) {
            // The partner (ryId) is shown with the name and avatar passed in, the connected local user
            // with the stored login data; any other userId gets no profile from here.
            RongIM.setUserInfoProvider(new RongIM.UserInfoProvider() {
                @Override
                public UserInfo getUserInfo(String userId) {
                    if (userId.equals(ryId)) {
                        return new UserInfo(userId, name, Uri.parse(avatar));
                    }
                    if (!userId.equals(RongIM.getInstance().getCurrentUserId())) {
                        return null;
                    }
                    UserInfo userInfo = new UserInfo(userId, DataUtils.getLoginConfig(context).getUsername(),
                            Uri.parse(DataUtils.getLoginConfig(context).getAvatar()));

                    return userInfo;
                }
            }, true);
            Conversation.ConversationType type = Conversation.ConversationType.PRIVATE;
            // The chat opens with the passed name as its title.
            RongIM.getInstance().startConversation(context, type, ryId, name, null);

        }
    }
}
