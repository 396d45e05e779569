// Stand-in for the Polyv live status request (the SDK's live status API): a channel is live when it is listed
// in the system property "polyv.live.channels" (comma separated).
package com.easefun.polyv.cloudclass.net;

import com.easefun.polyv.cloudclass.model.PolyvLiveStatusVO;

import java.util.Arrays;

import io.reactivex.Observable;

public class PolyvLiveStatusApi {

    /** "live,alone" for a listed channel, else "end,alone". */
    public Observable<PolyvLiveStatusVO> geLiveStatusJson(String channelId) {
        String channels = System.getProperty("polyv.live.channels", "");
        boolean live = channelId != null && !channelId.trim().isEmpty()
                && Arrays.asList(channels.split("\\s*,\\s*")).contains(channelId.trim());
        return Observable.just(new PolyvLiveStatusVO((live ? "live" : "end") + ",alone"));
    }
}
