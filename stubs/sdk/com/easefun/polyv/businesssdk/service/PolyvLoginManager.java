// Stand-in for the Polyv SDK's login check (com.easefun.polyv.businesssdk.service.PolyvLoginManager): the check
// passes when the account ids are non-empty and a channel or a video id is given.
package com.easefun.polyv.businesssdk.service;

import android.text.TextUtils;

import com.easefun.polyv.businesssdk.model.chat.PolyvChatDomain;
import com.easefun.polyv.foundationsdk.net.PolyvResponseBean;
import com.easefun.polyv.foundationsdk.net.PolyvrResponseCallback;

import io.reactivex.Observable;
import io.reactivex.disposables.Disposable;

public class PolyvLoginManager {

    public static Disposable checkLoginToken(String userId, String appSecret, String appId, String channelId,
                                             String vid, final PolyvrResponseCallback<PolyvChatDomain> callback) {
        PolyvResponseBean<PolyvChatDomain> bean;
        if (TextUtils.isEmpty(userId) || TextUtils.isEmpty(appSecret) || TextUtils.isEmpty(appId)) {
            bean = new PolyvResponseBean<>(400, "账号信息为空", null);
        } else if (TextUtils.isEmpty(channelId) && TextUtils.isEmpty(vid)) {
            bean = new PolyvResponseBean<>(400, "频道号为空", null);
        } else {
            bean = new PolyvResponseBean<>(200, "success", new PolyvChatDomain());
        }
        // Observable.just emits at once, so this stub calls back on the calling thread before
        // returning, unlike the SDK's check, a request answered later.
        return Observable.just(bean).subscribe(b -> {
            if (b.getCode() == 200) {
                callback.onSuccess(b.getData());
            } else {
                callback.onFailure(b);
            }
        }, callback::onError);
    }
}
