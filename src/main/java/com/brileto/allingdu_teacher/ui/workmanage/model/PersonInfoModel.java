/*
 * Backs the personal profile screen with five API calls: reading user info and the duty list, and
 * updating the header image, gender and duty. The two reads take only a token and return typed
 * beans, while the three updates each send a request bean and return a BaseResponse. Every call
 * gets its service from Api.getDefault with the same arguments, passes the response through an
 * identity map and applies the io_main transformer. The model holds no state, so an update does
 * not by itself refresh anything a caller got earlier from getUserInfo.
 */
package com.brileto.allingdu_teacher.ui.workmanage.model;

import com.jaydenxiao.common.basebean.BaseResponse;
import com.jaydenxiao.common.baserx.RxSchedulers;
import com.brileto.allingdu_teacher.api.Api;
import com.brileto.allingdu_teacher.app.AppApplication;
import com.brileto.allingdu_teacher.bean.DutyListBean;
import com.brileto.allingdu_teacher.bean.UpdateDutyBean;
import com.brileto.allingdu_teacher.bean.UpdateGenderBean;
import com.brileto.allingdu_teacher.bean.UpdateImgBean;
import com.brileto.allingdu_teacher.bean.UserInfoBean;
import com.brileto.allingdu_teacher.ui.workmanage.contract.PersonInfoContract;

import rx.Observable;
import rx.functions.Func1;

public class PersonInfoModel implements PersonInfoContract.Model {

    @Override
    public Observable<UserInfoBean> getUserInfo(String token) {
        // Only the token identifies the user here. Unlike the update methods, no request body is
        // sent.
        return Api.getDefault(0, AppApplication.getAppContext(), "2003")
                .getUserInfo(Api.getCacheControl(), AppApplication.getCode(), token)
                .map(new Func1<UserInfoBean, UserInfoBean>() {
                    @Override
                    public UserInfoBean call(UserInfoBean userInfoBean) {
                        return userInfoBean;
                    }
                })
                .compose(RxSchedulers.<UserInfoBean>io_main());
    }

    @Override
    public Observable<BaseResponse> updateHeader(UpdateImgBean updateImgBean) {
        // updateHeader sends the UpdateImgBean as the body. The result is a plain BaseResponse, so
        // the new image shows up only when user info is fetched again.
        return Api.getDefault(0, AppApplication.getAppContext(), "2003")
                .updateHeader(Api.getCacheControl(), AppApplication.getCode(), updateImgBean)
                .map(new Func1<BaseResponse, BaseResponse>() {
                    @Override
                    public BaseResponse call(BaseResponse baseResponse) {
                        return baseResponse;
                    }
                })
                .compose(RxSchedulers.<BaseResponse>io_main());
    }

    @Override
    public Observable<BaseResponse> updateGender(UpdateGenderBean updateGenderBean) {
        // Same shape as updateHeader, with an UpdateGenderBean body.
        return Api.getDefault(0, AppApplication.getAppContext(), "2003")
                .updateGender(Api.getCacheControl(), AppApplication.getCode(), updateGenderBean)
                .map(new Func1<BaseResponse, BaseResponse>() {
                    @Override
                    public BaseResponse call(BaseResponse baseResponse) {
                        return baseResponse;
                    }
                })
                .compose(RxSchedulers.<BaseResponse>io_main());
    }

    @Override
    public Observable<BaseResponse> updateDuty(UpdateDutyBean updateDutyBean) {
        // Sends an UpdateDutyBean body and, like the other updates, yields a BaseResponse.
        return Api.getDefault(0, AppApplication.getAppContext(), "2003")
                .updateDuty(Api.getCacheControl(), AppApplication.getCode(), updateDutyBean)
                .map(new Func1<BaseResponse, BaseResponse>() {
                    @Override
                    public BaseResponse call(BaseResponse baseResponse) {
                        return baseResponse;
                    }
                })
                .compose(RxSchedulers.<BaseResponse>io_main());
    }

    @Override
    public Observable<DutyListBean> getDutyList(String token) {
        // Returns a DutyListBean for the given token, using the same token-only argument shape as
        // getUserInfo.
        return Api.getDefault(0, AppApplication.getAppContext(), "2003")
                .getDutyList(Api.getCacheControl(), AppApplication.getCode(), token)
                .map(new Func1<DutyListBean, DutyListBean>() {
                    @Override
                    public DutyListBean call(DutyListBean dutyListBean) {
                        return dutyListBean;
                    }
                })
                .compose(RxSchedulers.<DutyListBean>io_main());
    }
}
