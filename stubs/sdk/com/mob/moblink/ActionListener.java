// Stand-in for the MobLink result listener (com.mob.moblink.ActionListener).
package com.mob.moblink;

public interface ActionListener {

    void onResult(Object result);

    void onError(Throwable throwable);
}
