// Stand-in for the unavailable AndroidFire common module, written from the app's callers.
package com.jaydenxiao.common.baserx;

import android.util.Log;

import java.util.HashMap;
import java.util.Map;

import rx.Observable;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.subscriptions.CompositeSubscription;

/** Keeps a screen's RxBus listeners and requests so they end with it. */
public class RxManager {
    private final RxBus mRxBus = RxBus.getInstance();
    private final Map<Observable<?>, String> mObservables = new HashMap<>();
    private CompositeSubscription mCompositeSubscription = new CompositeSubscription();

    public <T> void on(final String eventName, final Action1<T> action1) {
        Observable<T> observable = mRxBus.register(eventName);
        mObservables.put(observable, eventName);
        mCompositeSubscription.add(observable.observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<T>() {
                    @Override
                    public void call(T t) {
                        // Catching ClassCastException keeps this listener alive after a wrongly
                        // typed post; AndroidFire subscribes the action directly, so there such an
                        // exception reaches the error handler and ends the subscription.
                        try {
                            action1.call(t);
                        } catch (ClassCastException e) {
                            Log.e("RxManager", eventName + ": unexpected payload " + t, e);
                        }
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        Log.e("RxManager", eventName, throwable);
                    }
                }));
    }

    public void add(Subscription m) {
        mCompositeSubscription.add(m);
    }

    public void clear() {
        mCompositeSubscription.unsubscribe();
        mCompositeSubscription = new CompositeSubscription();
        for (Map.Entry<Observable<?>, String> entry : mObservables.entrySet()) {
            mRxBus.unregister(entry.getValue(), entry.getKey());
        }
        mObservables.clear();
    }
}
