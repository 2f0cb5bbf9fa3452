// Stand-in for the unavailable AndroidFire common module, written from the app's callers.
package com.jaydenxiao.common.baserx;

import android.app.Activity;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.text.TextUtils;

import com.jaydenxiao.common.commonwidget.LoadingDialog;

import rx.Subscriber;

/** Request subscriber: optional loading dialog, results and readable errors on _onNext/_onError. */
public abstract class RxSubscriber<T> extends Subscriber<T> {
    private Context mContext;
    private boolean showDialog;

    public RxSubscriber(Context context, boolean showDialog) {
        this.mContext = context;
        this.showDialog = showDialog;
    }

    @Override
    public void onStart() {
        super.onStart();
        if (showDialog && mContext instanceof Activity && !((Activity) mContext).isFinishing()) {
            LoadingDialog.showDialogForLoading((Activity) mContext, "加载中...", true);
        }
    }

    @Override
    public void onCompleted() {
        if (showDialog) {
            LoadingDialog.cancelDialogForLoading();
        }
    }

    @Override
    public void onNext(T t) {
        _onNext(t);
    }

    @Override
    public void onError(Throwable e) {
        if (showDialog) {
            LoadingDialog.cancelDialogForLoading();
        }
        if (!isNetConnected()) {
            _onError("网络不可用，请检查网络设置");
        } else if (!TextUtils.isEmpty(e.getMessage())) {
            _onError(e.getMessage());
        } else {
            _onError("请求失败，请稍后再试");
        }
    }

    private boolean isNetConnected() {
        if (mContext == null) {
            return true;
        }
        ConnectivityManager cm = (ConnectivityManager) mContext.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = cm == null ? null : cm.getActiveNetworkInfo();
        return info != null && info.isConnected();
    }

    protected abstract void _onNext(T t);

    protected abstract void _onError(String message);
}
