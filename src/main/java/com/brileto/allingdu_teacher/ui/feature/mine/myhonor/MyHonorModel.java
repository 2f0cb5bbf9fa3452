/*
 * Fetches the user's honour record from the API for a token and a user type. The request carries
 * the cache control value and the app code from AppApplication. The response passes through map
 * unchanged, and RxSchedulers.io_main is applied before MyHonorPresenter subscribes.
 */
package com.brileto.allingdu_teacher.ui.feature.mine.myhonor;

import com.jaydenxiao.common.baserx.RxSchedulers;
import com.brileto.allingdu_teacher.api.Api;
import com.brileto.allingdu_teacher.app.AppApplication;
import com.brileto.allingdu_teacher.bean.MyHonor;

import rx.Observable;
import rx.functions.Func1;

public class MyHonorModel implements MyHonorContract.Model {

    @Override
    public Observable<MyHonor> getMyHonorRecord(String token, int userType) {
        return Api.getDefault(0, AppApplication.getAppContext(), "2003")
                .getMyHonorRecord(Api.getCacheControl(), AppApplication.getCode(), token, userType)
                .map(new Func1<MyHonor, MyHonor>() {
                    @Override
                    public MyHonor call(MyHonor myHonor) {
                        return myHonor;
                    }
                })
                .compose(RxSchedulers.<MyHonor>io_main());
    }
}
