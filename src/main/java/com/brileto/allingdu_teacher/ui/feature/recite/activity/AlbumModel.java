/*
 * Builds the two network requests behind the album screen: album detail and the hot-album list.
 * Each call obtains the API service through Api.getDefault and passes the cache-control value, the
 * app code as an Integer and the request body. Each returns an Observable passed through the
 * RxSchedulers.io_main transformer for the presenter to subscribe to.
 */
package com.brileto.allingdu_teacher.ui.feature.recite.activity;

import com.jaydenxiao.common.baserx.RxSchedulers;
import com.brileto.allingdu_teacher.api.Api;
import com.brileto.allingdu_teacher.app.AppApplication;
import com.brileto.allingdu_teacher.bean.ChineseClass;
import com.brileto.allingdu_teacher.bean.ChineseClassBean;
import com.brileto.allingdu_teacher.bean.SinologyInfo;
import com.brileto.allingdu_teacher.bean.SinologyInfoBean;

import rx.Observable;
import rx.functions.Func1;

/**
 * 国学时集专辑
 */

public class AlbumModel implements AlbumContract.Model {

    //获取专区课程详情信息
    @Override
    public Observable<SinologyInfo> getSinologyInfo(SinologyInfoBean params) {
        // Both requests use the same getDefault arguments. The map step returns its input
        // unchanged, so the response object reaches the subscriber as received.
        return Api.getDefault(0, AppApplication.getAppContext(), "2003")
                .getSinologyInfo(Api.getCacheControl(), Integer.valueOf(AppApplication.getCode()), params)
                .map(new Func1<SinologyInfo, SinologyInfo>() {
                    @Override
                    public SinologyInfo call(SinologyInfo sinologyInfo) {
                        return sinologyInfo;
                    }
                })
                .compose(RxSchedulers.<SinologyInfo>io_main());
    }
    //国学时集专区热门专辑列表
    @Override
    public Observable<ChineseClass> hotSinology(ChineseClassBean chineseClassBean) {
        // Same pattern as getSinologyInfo, but for the hot-album endpoint with a ChineseClassBean
        // body.
        return Api.getDefault(0, AppApplication.getAppContext(), "2003")
                .hotSinology(Api.getCacheControl(), Integer.valueOf(AppApplication.getCode()), chineseClassBean)
                .map(new Func1<ChineseClass, ChineseClass>() {
                    @Override
                    public ChineseClass call(ChineseClass chineseClass) {
                        return chineseClass;
                    }
                })
                .compose(RxSchedulers.<ChineseClass>io_main());
    }
}
