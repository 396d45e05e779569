// Stand-in for the Polyv class detail answer (com.easefun.polyv.cloudclass.model.PolyvLiveClassDetailVO):
// the channel and the real-time engine type it uses.
package com.easefun.polyv.cloudclass.model;

public class PolyvLiveClassDetailVO {

    private final DataBean data;

    public PolyvLiveClassDetailVO(DataBean data) {
        this.data = data;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        private final String channelId;
        private final String rtcType;

        public DataBean(String channelId, String rtcType) {
            this.channelId = channelId;
            this.rtcType = rtcType;
        }

        public String getChannelId() {
            return channelId;
        }

        public String getRtcType() {
            return rtcType;
        }
    }
}
