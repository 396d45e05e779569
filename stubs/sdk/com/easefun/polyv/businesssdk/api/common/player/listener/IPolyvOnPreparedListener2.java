// Stand-in for the Polyv player's prepared listener (…player.listener.IPolyvOnPreparedListener2).
package com.easefun.polyv.businesssdk.api.common.player.listener;

public interface IPolyvOnPreparedListener2 {

    void onPrepared();
}
