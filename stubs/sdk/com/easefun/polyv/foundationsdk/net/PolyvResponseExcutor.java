// Stand-in for the Polyv SDK's request runner (com.easefun.polyv.foundationsdk.net.PolyvResponseExcutor):
// subscribes to a request and hands its value or its error to the callback.
package com.easefun.polyv.foundationsdk.net;

import io.reactivex.Observable;
import io.reactivex.disposables.Disposable;

public class PolyvResponseExcutor {

    public static <T> Disposable excuteUndefinData(Observable<T> observable, final PolyvrResponseCallback<T> callback) {
        return observable.subscribe(callback::onSuccess, callback::onError);
    }
}
