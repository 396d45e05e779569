// Stand-in for the Polyv live status answer (com.easefun.polyv.cloudclass.model.PolyvLiveStatusVO):
// data is "<status>,<scene>", e.g. "live,alone".
package com.easefun.polyv.cloudclass.model;

public class PolyvLiveStatusVO {

    private final String data;

    public PolyvLiveStatusVO(String data) {
        this.data = data;
    }

    public String getData() {
        return data;
    }
}
