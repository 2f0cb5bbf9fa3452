/*
 * Sends three playback-screen requests through mModel and hands each answer to mView: a view-count
 * update, fetching share content for a token, and reporting a finished share. Every subscription
 * is added to mRxManage, so its lifetime follows that shared manager rather than the caller.
 * Failures are only logged with a fixed message, and the view is never told of an error.
 */
package com.brileto.allingdu_teacher.ui.feature.recite.activity.play;

import com.jaydenxiao.common.basebean.BaseResponse;
import com.jaydenxiao.common.baserx.RxSubscriber;
import com.jaydenxiao.common.commonutils.LogUtils;
import com.brileto.allingdu_teacher.bean.Share;
import com.brileto.allingdu_teacher.bean.ShareBean;
import com.brileto.allingdu_teacher.bean.ViewCount;
import com.brileto.allingdu_teacher.bean.ViewCountBean;

public class PlayingPresenter extends PlayingContract.Presenter {
    public void viewCount(ViewCountBean viewCountBean) {
        mRxManage.add(mModel.viewCount(viewCountBean)
                .subscribe(new RxSubscriber<ViewCount>(mContext, false) {

            @Override
            protected void _onNext(ViewCount viewCount) {
                // Loading is stopped before the result is passed on, so the indicator is already
                // gone when the view handles the count.
                mView.stopLoading();
                mView.returnViewCount(viewCount);
            }

            @Override
            protected void _onError(String message) {
                // Stopping loading on failure too keeps the indicator from hanging when the
                // request errors.
                mView.stopLoading();
                LogUtils.loge("请求失败");
            }
        }));
    }

    public void shareRequest(String token) {
        mRxManage.add(mModel.share(token)
                .subscribe(new RxSubscriber<Share>(mContext, false) {
                    @Override
                    protected void _onNext(Share share) {
                        mView.stopLoading();
                        mView.returnShareContent(share);
                    }

                    @Override
                    protected void _onError(String message) {
                        mView.stopLoading();
                        LogUtils.loge("请求失败");
                    }
                }));
    }

    public void setShareSuccess(ShareBean shareBean) {
        // Unlike the two requests above, neither outcome here calls stopLoading, so this request
        // leaves the loading indicator alone.
        mRxManage.add(mModel.setShareSuccess(shareBean)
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
