/*
 * Provides the logout call. loginOut sends the userId to the API service and returns an Observable
 * of BaseResponse after an identity map and the io_main transformer.
 */
package com.brileto.allingdu_teacher.ui.workmanage.model;

import com.jaydenxiao.common.basebean.BaseResponse;
import com.jaydenxiao.common.baserx.RxSchedulers;
import com.brileto.allingdu_teacher.api.Api;
import com.brileto.allingdu_teacher.app.AppApplication;
import com.brileto.allingdu_teacher.ui.workmanage.contract.SettingContract;

import rx.Observable;
import rx.functions.Func1;

public class SettingModel implements SettingContract.Model {

    @Override
    public Observable<BaseResponse> loginOut(String userId) {
        // Only userId follows the cache-control value and the code. Unlike the other models, no
        // token argument appears.
        return Api.getDefault(0, AppApplication.getAppContext(), "2003")
                .loginOut(Api.getCacheControl(), AppApplication.getCode(), userId)
                .map(new Func1<BaseResponse, BaseResponse>() {
                    @Override
                    public BaseResponse call(BaseResponse baseResponse) {
                        return baseResponse;
                    }
                })
                .compose(RxSchedulers.<BaseResponse>io_main());
    }
}
