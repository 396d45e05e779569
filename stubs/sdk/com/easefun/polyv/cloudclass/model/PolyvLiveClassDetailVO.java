// Stand-in for the Polyv class detail answer (com.easefun.polyv.cloudclass.model.PolyvLiveClassDetailVO):
// the real-time engine type the channel uses.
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

        private final String rtcType;

        public DataBean(String rtcType) {
            this.rtcType = rtcType;
        }

        public String getRtcType() {
            return rtcType;
        }
    }
}
