// Stand-in for the Polyv live status answer (com.easefun.polyv.cloudclass.model.PolyvLiveStatusVO):
// data is "<status>,<scene>", e.g. "live,alone".
package com.easefun.polyv.cloudclass.model;

public class PolyvLiveStatusVO {

    private final int code;
    private final String data;

    public PolyvLiveStatusVO(int code, String data) {
        this.code = code;
        this.data = data;
    }

    public int getCode() {
        return code;
    }

    public String getData() {
        return data;
    }
}
