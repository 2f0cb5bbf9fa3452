/*
 * Provides the playback screen's three network calls: record a view, fetch share content for a
 * chapter, and report a finished share. Each builds the default Api service with the same
 * arguments and passes the cache-control value and the app code. Each returns an Observable
 * composed with RxSchedulers.io_main, which sets the schedulers the request and its delivery run
 * on. The map steps return their input unchanged.
 */
package com.brileto.allingdu_teacher.ui.feature.recite.activity.play;

import com.jaydenxiao.common.basebean.BaseResponse;
import com.jaydenxiao.common.baserx.RxSchedulers;
import com.brileto.allingdu_teacher.api.Api;
import com.brileto.allingdu_teacher.app.AppApplication;
import com.brileto.allingdu_teacher.bean.Share;
import com.brileto.allingdu_teacher.bean.ShareBean;
import com.brileto.allingdu_teacher.bean.ViewCount;
import com.brileto.allingdu_teacher.bean.ViewCountBean;

import rx.Observable;
import rx.functions.Func1;

public class PlayingModel implements PlayingContract.Model {
    @Override
    public Observable<ViewCount> viewCount(ViewCountBean viewCountBean) {
        // The app code is parsed with Integer.valueOf, so a non-numeric code throws
        // NumberFormatException here, before any request is made.
        return Api.getDefault(0, AppApplication.getAppContext(),"2003")
                .getViewCountInfo(Api.getCacheControl(), Integer.valueOf(AppApplication.getCode()), viewCountBean)
                .map(new Func1<ViewCount, ViewCount>() {
                    @Override
                    public ViewCount call(ViewCount viewCount) {
                        return viewCount;
                    }
                })
                .compose(RxSchedulers.<ViewCount>io_main());
    }

    @Override
    public Observable<Share> share(String chapterId) {
        // Share content is requested by chapter id alone; the token is not sent with this request.
        return Api.getDefault(0, AppApplication.getAppContext(),"2003")
                .getShareContent(Api.getCacheControl(), Integer.valueOf(AppApplication.getCode()),chapterId)
                .map(new Func1<Share, Share>() {
                    @Override
                    public Share call(Share share) {
                        return share;
                    }
                })
                .compose(RxSchedulers.<Share>io_main());
    }

    @Override
    public Observable<BaseResponse> setShareSuccess(ShareBean shareBean) {
        // Unlike the other two calls, the app code is sent as a string built by concatenation, so
        // it is not parsed and cannot throw here.
        return Api.getDefault(0, AppApplication.getAppContext(),"2003")
                .setShareSuccess(Api.getCacheControl(), AppApplication.getCode()+"",shareBean)
                .map(new Func1<BaseResponse, BaseResponse>() {
                    @Override
                    public BaseResponse call(BaseResponse baseResponse) {
                        return baseResponse;
                    }
                })
                .compose(RxSchedulers.<BaseResponse>io_main());
    }
}
