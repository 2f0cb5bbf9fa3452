/*
 * Sends the score screen's requests through the model and forwards each result to the view. Each
 * public method subscribes to one model observable, adds the subscription to mRxManage alongside
 * the presenter's other subscriptions, and calls the matching return method on success. mModel,
 * mView, mContext and mRxManage come from BasePresenter and must be set before any of these
 * methods runs.
 */
package com.brileto.allingdu_teacher.ui.feature.checkreadhomework.testscore;

import com.jaydenxiao.common.basebean.BaseResponse;
import com.jaydenxiao.common.baserx.RxSubscriber;
import com.jaydenxiao.common.commonutils.LogUtils;
import com.brileto.allingdu_teacher.bean.GetReadingDetailBean;
import com.brileto.allingdu_teacher.bean.ReviewScore;
import com.brileto.allingdu_teacher.bean.ShareBean;
import com.brileto.allingdu_teacher.bean.TestScoresList;

public class TestScorePresenter extends TestScoreContract.Presenter {
    public void reviewScoreRequest(GetReadingDetailBean readingDetailBean) {
        // Failures are only logged here and in setShareSuccess. Only getTestScoresList passes its
        // error to showErrorTip.
        mRxManage.add(mModel.getReviewScore(readingDetailBean).subscribe(new RxSubscriber<ReviewScore>(mContext, false) {
            @Override
            protected void _onNext(ReviewScore reviewScore) {
                mView.returnReviewScore(reviewScore);
            }

            @Override
            protected void _onError(String message) {
                LogUtils.loge("请求失败");
            }
        }));
    }

    /**
     * 获取列表
     *
     * @param getReadingDetailBean
     */
    public void getTestScoresList(GetReadingDetailBean getReadingDetailBean) {
        // Each call starts a new request. Its list arrives in returnTestScoresList, and a failure
        // message is handed unchanged to showErrorTip after being logged.
        mRxManage.add(mModel.getTestScoresList(getReadingDetailBean).subscribe(new RxSubscriber<TestScoresList>(mContext, false) {
            @Override
            protected void _onNext(TestScoresList scoresList) {
                mView.returnTestScoresList(scoresList);
            }

            @Override
            protected void _onError(String message) {
                LogUtils.loge("请求失败");
                mView.showErrorTip(message);
            }
        }));
    }

    /**
     * 分享成功
     *
     * @param shareBean
     */
    public void setShareSuccess(ShareBean shareBean) {
        // Reports a completed share. The server's BaseResponse goes to returnShareSuccess without
        // being checked here.
        mRxManage.add(mModel.setShareSuccess(shareBean).subscribe(new RxSubscriber<BaseResponse>(mContext, false) {
            @Override
            protected void _onNext(BaseResponse baseResponse) {
                mView.returnShareSuccess(baseResponse);
            }

            @Override
            protected void _onError(String message) {
                LogUtils.loge("请求失败");
            }
        }));
    }
}
