// Stand-in for the RongCloud IM kit (io.rong.imkit.RongIM), which is not rebuilt: it keeps the connected user,
// the user-info provider and its cache, and the conversations opened, and opens a plain conversation screen.
package io.rong.imkit;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import io.rong.imkit.activity.ConversationActivity;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.UserInfo;

public class RongIM {

    private static final RongIM INSTANCE = new RongIM();

    private static String currentUserId;
    private static UserInfoProvider userInfoProvider;
    private static boolean cacheUserInfo;
    private static final Map<String, UserInfo> userInfoCache = new HashMap<>();
    // target id -> {type name, target id, title}, in the order they were first opened
    private static final Map<String, String[]> conversations = new LinkedHashMap<>();

    public interface UserInfoProvider {
        UserInfo getUserInfo(String userId);
    }

    public static RongIM getInstance() {
        return INSTANCE;
    }

    public static void init(Context context, String key) {
    }

    /** A non-empty token connects as the user it names; an empty one is refused as incorrect. */
    public static void connect(String token, RongIMClient.ConnectCallback callback) {
        if (token == null || token.isEmpty()) {
            callback.onError(RongIMClient.ConnectionErrorCode.RC_CONN_TOKEN_INCORRECT);
            return;
        }
        callback.onDatabaseOpened(RongIMClient.DatabaseOpenStatus.DATABASE_OPEN_SUCCESS);
        currentUserId = token;
        callback.onSuccess(token);
    }

    public static void setUserInfoProvider(UserInfoProvider provider, boolean isCacheUserInfo) {
        userInfoProvider = provider;
        cacheUserInfo = isCacheUserInfo;
        userInfoCache.clear();
    }

    /** The cached profile for userId, else the provider's answer (cached when caching is on), else null. */
    public UserInfo getUserInfo(String userId) {
        UserInfo info = userInfoCache.get(userId);
        if (info == null && userInfoProvider != null) {
            info = userInfoProvider.getUserInfo(userId);
            if (info != null && cacheUserInfo) {
                userInfoCache.put(userId, info);
            }
        }
        return info;
    }

    public String getCurrentUserId() {
        return currentUserId;
    }

    public void startConversation(Context context, Conversation.ConversationType type, String targetId,
                                  String title, Bundle extras) {
        if (!conversations.containsKey(targetId)) {
            conversations.put(targetId, new String[]{type.getName(), targetId, title});
        }
        Intent intent = new Intent(context, ConversationActivity.class);
        intent.putExtra(ConversationActivity.EXTRA_TYPE, type.getName());
        intent.putExtra(ConversationActivity.EXTRA_TARGET_ID, targetId);
        intent.putExtra(ConversationActivity.EXTRA_TITLE, title);
        if (extras != null) {
            intent.putExtras(extras);
        }
        start(context, intent);
    }

    /** Opens the list of conversations of the given types (the map's keys). */
    public void startConversationList(Context context, Map<String, Boolean> supportedConversation) {
        Intent intent = new Intent(context, ConversationActivity.class);
        intent.putStringArrayListExtra(ConversationActivity.EXTRA_TYPES, new ArrayList<>(supportedConversation.keySet()));
        start(context, intent);
    }

    /** Conversations of the given type names, each as {type name, target id, title}. */
    public List<String[]> getConversations(Collection<String> typeNames) {
        List<String[]> list = new ArrayList<>();
        for (String[] c : conversations.values()) {
            if (typeNames.contains(c[0])) {
                list.add(c);
            }
        }
        return list;
    }

    public void logout() {
        currentUserId = null;
        userInfoCache.clear();
        conversations.clear();
    }

    private static void start(Context context, Intent intent) {
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }
}
