/*
 * Starts each read-share server call through the Model and hands its result to the View. Every
 * method subscribes with an RxSubscriber built on mContext and registers the subscription with
 * mRxManage. mModel, mView, mContext and mRxManage come from BasePresenter and must be set before
 * any call. On success the matching View return method is called. On failure most methods only
 * log, so the View gets no callback.
 */
package com.brileto.allingdu_teacher.ui.feature.checkreadhomework.readshare;

import com.jaydenxiao.common.basebean.BaseResponse;
import com.jaydenxiao.common.baserx.RxSubscriber;
import com.jaydenxiao.common.commonutils.LogUtils;
import com.brileto.allingdu_teacher.bean.CommentBean;
import com.brileto.allingdu_teacher.bean.GetReadShareBean;
import com.brileto.allingdu_teacher.bean.GetRecommendBean;
import com.brileto.allingdu_teacher.bean.GetSetUpBean;
import com.brileto.allingdu_teacher.bean.ShareBean;
import com.brileto.allingdu_teacher.bean.ShareListBean;
import com.brileto.allingdu_teacher.bean.SupportBean;

public class ReadSharePresenter extends ReadShareContract.Presenter {
    /**
     * This is the only method whose RxSubscriber flag comes from the caller; all the other methods
     * pass false.
     */
    public void readShareRequest(GetReadShareBean body, boolean isShowDialog) {
        mRxManage.add(mModel.getReadShare(body)
                .subscribe(new RxSubscriber<ShareListBean>(mContext, isShowDialog) {
                    @Override
                    protected void _onNext(ShareListBean shareListBean) {
                        // stopLoading runs before the data is delivered and also on error, so the
                        // View's loading state ends either way.
                        mView.stopLoading();
                        mView.returnReadShare(shareListBean);
                    }

                    @Override
                    protected void _onError(String message) {
                        mView.stopLoading();
                        // The error message itself is neither logged nor shown; only a fixed log
                        // entry is written.
                        LogUtils.loge("请求失败");
                    }
                }));
    }

    public void supportRequest(SupportBean body) {
        mRxManage.add(mModel.support(body)
                .subscribe(new RxSubscriber<BaseResponse>(mContext, false) {
                    @Override
                    protected void _onNext(BaseResponse baseResponse) {
                        // The BaseResponse is passed on without inspection, so judging its status
                        // is left to the View.
                        mView.returnSupportResult(baseResponse);
                    }

                    @Override
                    protected void _onError(String message) {
                        LogUtils.loge("请求失败");
                    }
                }));
    }

    public void commentRequest(CommentBean body) {
        mRxManage.add(mModel.comment(body)
                .subscribe(new RxSubscriber<BaseResponse>(mContext, false) {
                    @Override
                    protected void _onNext(BaseResponse baseResponse) {
                        mView.returnCommentResult(baseResponse);
                    }

                    @Override
                    protected void _onError(String message) {
                        // This is the only error path that shows the message to the user, through
                        // showErrorTip.
                        mView.showErrorTip(message);
                        LogUtils.loge("请求失败");
                    }
                }));
    }

    public void setUp(GetSetUpBean body) {
        mRxManage.add(mModel.setUp(body)
                .subscribe(new RxSubscriber<BaseResponse>(mContext, false) {
                    @Override
                    protected void _onNext(BaseResponse baseResponse) {
                        // setUp and the two methods below share one pattern: success goes to the
                        // View, and failure is only logged.
                        mView.returnSetUp(baseResponse);
                    }

                    @Override
                    protected void _onError(String message) {
                        LogUtils.loge("请求失败");
                    }
                }));
    }

    public void setRecommend(GetRecommendBean body) {
        mRxManage.add(mModel.setRecommend(body)
                .subscribe(new RxSubscriber<BaseResponse>(mContext, false) {
                    @Override
                    protected void _onNext(BaseResponse baseResponse) {
                        mView.returnSetRecommend(baseResponse);
                    }

                    @Override
                    protected void _onError(String message) {
                        LogUtils.loge("请求失败");
                    }
                }));
    }

    /**
     * The result goes to returnShareSuccess; on failure the View is not told.
     */
    public void setShareSuccess(ShareBean body) {
        mRxManage.add(mModel.setShareSuccess(body)
                .subscribe(new RxSubscriber<BaseResponse>(mContext, false) {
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
