// Stand-in for the Polyv player's info listener (…player.listener.IPolyvOnInfoListener2).
package com.easefun.polyv.businesssdk.api.common.player.listener;

public interface IPolyvOnInfoListener2 {

    boolean onInfo(int what, int extra);
}
