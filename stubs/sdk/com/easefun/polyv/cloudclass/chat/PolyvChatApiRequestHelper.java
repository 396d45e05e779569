// Stand-in for the Polyv classroom requests (com.easefun.polyv.cloudclass.chat.PolyvChatApiRequestHelper): the
// class detail of a channel names its real-time engine, from the system property "polyv.rtc.type" ("urtc").
package com.easefun.polyv.cloudclass.chat;

import com.easefun.polyv.cloudclass.model.PolyvLiveClassDetailVO;

import io.reactivex.Observable;

public class PolyvChatApiRequestHelper {

    private static final PolyvChatApiRequestHelper INSTANCE = new PolyvChatApiRequestHelper();

    public static PolyvChatApiRequestHelper getInstance() {
        return INSTANCE;
    }

    public Observable<PolyvLiveClassDetailVO> requestLiveClassDetailApi(String channelId) {
        if (channelId == null || channelId.isEmpty()) {
            return Observable.error(new IllegalArgumentException("频道号为空"));
        }
        String rtcType = System.getProperty("polyv.rtc.type", "urtc");
        return Observable.just(new PolyvLiveClassDetailVO(new PolyvLiveClassDetailVO.DataBean(rtcType)));
    }
}
