/*
 * Gets a UserInfoBean for the Mine tab through the Api client, passing the cache-control value,
 * the app code and the caller's token. MinePresenter subscribes to the resulting Observable.
 */
package com.brileto.allingdu_teacher.ui.newversion.fragment.mine;

import com.jaydenxiao.common.baserx.RxSchedulers;
import com.brileto.allingdu_teacher.api.Api;
import com.brileto.allingdu_teacher.app.AppApplication;
import com.brileto.allingdu_teacher.bean.UserInfoBean;

import rx.Observable;
import rx.functions.Func1;

public class MineModel implements MineContract.Model {

    @Override
    public Observable<UserInfoBean> getMine(String mToken) {
        return Api.getDefault(0, AppApplication.getAppContext(), "2003")
                .getMine(Api.getCacheControl(), AppApplication.getCode(), mToken)
                .map(new Func1<UserInfoBean, UserInfoBean>() {
                    @Override
                    public UserInfoBean call(UserInfoBean userInfoBean) {
                        // Identity mapping: the bean reaches subscribers unchanged.
                        return userInfoBean;
                    }
                })
                .compose(RxSchedulers.<UserInfoBean>io_main());
    }
}
