// Stand-in for the Polyv SDK's request callback (com.easefun.polyv.foundationsdk.net.PolyvrResponseCallback):
// success with the data, failure with the envelope (a refused request), error with the exception.
package com.easefun.polyv.foundationsdk.net;

import com.easefun.polyv.foundationsdk.log.PolyvCommonLog;

public abstract class PolyvrResponseCallback<T> {

    public abstract void onSuccess(T data);

    public void onFailure(PolyvResponseBean<T> responseBean) {
        PolyvCommonLog.d("PolyvrResponseCallback", "onFailure: " + responseBean.getMessage());
    }

    public void onError(Throwable e) {
        PolyvCommonLog.exception(e);
    }
}
