/*
 * Builds the two network calls for the reading-detail screen. Each one gets the API service and
 * sends the cache-control value, the app code as a string and the request bean. Every value passes
 * through an identity map, and the io_main transformer is applied, so subscribers receive the
 * response object unchanged.
 */
package com.brileto.allingdu_teacher.ui.feature.checkreadhomework.readdetail;

import com.jaydenxiao.common.basebean.BaseResponse;
import com.jaydenxiao.common.baserx.RxSchedulers;
import com.brileto.allingdu_teacher.api.Api;
import com.brileto.allingdu_teacher.app.AppApplication;
import com.brileto.allingdu_teacher.bean.GetReadingDetailBean;
import com.brileto.allingdu_teacher.bean.ReadindDetail;
import com.brileto.allingdu_teacher.bean.ShareBean;

import rx.Observable;
import rx.functions.Func1;

public class CheckReadingDetailModel implements CheckReadingDetailContract.Model {

    @Override
    public Observable<ReadindDetail> getReadingDetail(GetReadingDetailBean bean) {
        // Concatenating with an empty string converts the app code to the String argument the
        // service call expects.
        return Api.getDefault(0, AppApplication.getAppContext(), "2003")
                .getReadingDetail(Api.getCacheControl(), "" + AppApplication.getCode(), bean)
                .map(new Func1<ReadindDetail, ReadindDetail>() {
                    @Override
                    public ReadindDetail call(ReadindDetail bean) {
                        return bean;
                    }
                })
                .compose(RxSchedulers.<ReadindDetail>io_main());
    }

    /**
     * Same pipeline as getReadingDetail, used by the activity's share flows to report a completed
     * share.
     */
    @Override
    public Observable<BaseResponse> setShareSuccess(ShareBean bean) {
        return Api.getDefault(0, AppApplication.getAppContext(), "2003")
                .setShareSuccess(Api.getCacheControl(), "" + AppApplication.getCode(), bean)
                .map(new Func1<BaseResponse, BaseResponse>() {
                    @Override
                    public BaseResponse call(BaseResponse bean) {
                        return bean;
                    }
                })
                .compose(RxSchedulers.<BaseResponse>io_main());
    }
}
