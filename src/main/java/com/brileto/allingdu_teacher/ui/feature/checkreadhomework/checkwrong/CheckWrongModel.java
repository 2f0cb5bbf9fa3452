/*
 * Fetches check-wrong data and the test score list for a reading from the Api service. Each
 * request sends the cache-control value, the app code and the request bean. The returned
 * Observables go through io_main, so a subscriber gets its result on the main thread. Each map
 * step returns its input unchanged.
 */
package com.brileto.allingdu_teacher.ui.feature.checkreadhomework.checkwrong;

import com.jaydenxiao.common.baserx.RxSchedulers;
import com.brileto.allingdu_teacher.api.Api;
import com.brileto.allingdu_teacher.app.AppApplication;
import com.brileto.allingdu_teacher.bean.CheckWrong;
import com.brileto.allingdu_teacher.bean.GetReadingDetailBean;
import com.brileto.allingdu_teacher.bean.TestScoresList;

import rx.Observable;
import rx.functions.Func1;

public class CheckWrongModel implements CheckWrongContract.Model {
    @Override
    public Observable<CheckWrong> getCheckWrong(GetReadingDetailBean bean) {
        // Here the app code is turned into a String with + "", while getTestScoresList passes
        // getCode() as it is.
        return Api.getDefault(0, AppApplication.getAppContext(), "2003").getCheckWrong(
                Api.getCacheControl(), AppApplication.getCode()+"",bean)
                .map(new Func1<CheckWrong, CheckWrong>() {
                    @Override
                    public CheckWrong call(CheckWrong dataBeanListResponseBean) {
                        return dataBeanListResponseBean;
                    }
                })
                .compose(RxSchedulers.<CheckWrong>io_main());
    }

    @Override
    public Observable<TestScoresList> getTestScoresList(GetReadingDetailBean bean) {
        return Api.getDefault(0, AppApplication.getAppContext(), "2003").getTestScoresList(
                Api.getCacheControl(), AppApplication.getCode(),bean)
                .map(new Func1<TestScoresList, TestScoresList>() {
                    @Override
                    public TestScoresList call(TestScoresList dataBeanListResponseBean) {
                        return dataBeanListResponseBean;
                    }
                })
                .compose(RxSchedulers.<TestScoresList>io_main());
    }
}
