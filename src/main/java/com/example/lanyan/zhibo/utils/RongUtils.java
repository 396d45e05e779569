package com.example.lanyan.zhibo.utils;

import android.content.Context;
import android.net.Uri;

import io.rong.imkit.RongIM;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.UserInfo;

public class RongUtils {


    /**
     * The connection is started on every call, but a conversation is opened only when ryId is
     * non-null.
     */
    public static void myInit(final Context context, String token, String ryId, String name, String avatar) {
        //rongCloud连接
        RongIM.connect(token, new RongIMClient.ConnectCallback() {
            @Override
            public void onSuccess(String userId) {


            }

            @Override
            public void onError(RongIMClient.ConnectionErrorCode errorCode) {
                if (errorCode.equals(RongIMClient.ConnectionErrorCode.RC_CONN_TOKEN_INCORRECT)) {
                }
            }

            @Override
            public void onDatabaseOpened(RongIMClient.DatabaseOpenStatus code) {

            }

        });

        if (ryId != null) {
            // The name and avatar returned for any userId come from the locally stored login data.
            RongIM.setUserInfoProvider(new RongIM.UserInfoProvider() {
                @Override
                public UserInfo getUserInfo(String userId) {
                    UserInfo userInfo = new UserInfo(userId, DataUtils.getLoginConfig(context).getUsername(),
                            Uri.parse(DataUtils.getLoginConfig(context).getAvatar()));

                    return userInfo;
                }
            }, true);
            Conversation.ConversationType type = Conversation.ConversationType.PRIVATE;
            String targetId = ryId;
            String title = name;
            // Called right after connect, without waiting for onSuccess.
            RongIM.getInstance().startConversation(context, type, targetId, title, null);

        }
    }
}
