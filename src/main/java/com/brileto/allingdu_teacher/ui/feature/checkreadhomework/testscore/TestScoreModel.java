/*
 * Builds the score screen's three network calls. Each one gets the API object from Api.getDefault
 * with identical arguments and passes the cache-control value, the application code and the
 * request body. It then applies the RxSchedulers.io_main transformer and returns the observable
 * for the presenter to subscribe to.
 */
package com.brileto.allingdu_teacher.ui.feature.checkreadhomework.testscore;

import com.jaydenxiao.common.basebean.BaseResponse;
import com.jaydenxiao.common.baserx.RxSchedulers;
import com.brileto.allingdu_teacher.api.Api;
import com.brileto.allingdu_teacher.app.AppApplication;
import com.brileto.allingdu_teacher.bean.GetReadingDetailBean;
import com.brileto.allingdu_teacher.bean.ReviewScore;
import com.brileto.allingdu_teacher.bean.ShareBean;
import com.brileto.allingdu_teacher.bean.TestScoresList;

import rx.Observable;
import rx.functions.Func1;

public class TestScoreModel implements TestScoreContract.Model {
    @Override
    public Observable<ReviewScore> getReviewScore(GetReadingDetailBean readingDetailBean) {
        // The map step returns each response unchanged, so subscribers receive the parsed body
        // exactly as the API call delivers it.
        return Api.getDefault(0, AppApplication.getAppContext(), "2003")
                .getReviewScore(Api.getCacheControl(), AppApplication.getCode() + "", readingDetailBean)
                .map(new Func1<ReviewScore, ReviewScore>() {
                    @Override
                    public ReviewScore call(ReviewScore reviewScore) {
                        return reviewScore;
                    }
                }).compose(RxSchedulers.<ReviewScore>io_main());
    }

    @Override
    public Observable<TestScoresList> getTestScoresList(GetReadingDetailBean getReadingDetailBean) {
        // Unlike the other two calls, this one passes the code as returned by getCode(), without
        // first converting it to a string with + "".
        return Api.getDefault(0, AppApplication.getAppContext(), "2003")
                .getTestScoresList(Api.getCacheControl(), AppApplication.getCode(), getReadingDetailBean)
                .map(new Func1<TestScoresList, TestScoresList>() {
                    @Override
                    public TestScoresList call(TestScoresList scoresList) {
                        return scoresList;
                    }
                }).compose(RxSchedulers.<TestScoresList>io_main());
    }

    @Override
    public Observable<BaseResponse> setShareSuccess(ShareBean shareBean) {
        return Api.getDefault(0, AppApplication.getAppContext(), "2003")
                .setShareSuccess(Api.getCacheControl(), AppApplication.getCode() + "", shareBean)
                .map(new Func1<BaseResponse, BaseResponse>() {
                    @Override
                    public BaseResponse call(BaseResponse baseResponse) {
                        return baseResponse;
                    }
                }).compose(RxSchedulers.<BaseResponse>io_main());
    }
}
