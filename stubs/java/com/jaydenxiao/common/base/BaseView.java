// Stand-in for the unavailable AndroidFire common module, written from the app's callers.
package com.jaydenxiao.common.base;

public interface BaseView {
    void showLoading(String title);

    void stopLoading();

    void showErrorTip(String msg);
}
