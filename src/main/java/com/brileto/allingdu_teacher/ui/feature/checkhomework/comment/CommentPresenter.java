/*
 * Sends a recite comment, a recommendation or a share report to the server through the model and
 * passes each BaseResponse to its matching view callback. Every subscription is registered with
 * mRxManage. Only getReciteComment passes true to RxSubscriber and reports errors through
 * showErrorTip. recommend only logs its errors, and setShareSuccess never calls stopLoading on
 * either path.
 */
package com.brileto.allingdu_teacher.ui.feature.checkhomework.comment;

import com.jaydenxiao.common.basebean.BaseResponse;
import com.jaydenxiao.common.baserx.RxSubscriber;
import com.jaydenxiao.common.commonutils.LogUtils;
import com.brileto.allingdu_teacher.bean.ReciteCommentBean;
import com.brileto.allingdu_teacher.bean.RecommendBean;
import com.brileto.allingdu_teacher.bean.ShareBean;

public class CommentPresenter extends CommentContract.Presenter {
    /**
     * A failure calls stopLoading, then showErrorTip with the message that RxSubscriber delivers;
     * returnReciteComment is skipped.
     */
    public void getReciteComment(ReciteCommentBean mBean) {
        mRxManage.add(mModel.getReciteComment(mBean).subscribe(new RxSubscriber<BaseResponse>(mContext, true) {
            @Override
            protected void _onNext(BaseResponse baseResponse) {
                mView.stopLoading();
                mView.returnReciteComment(baseResponse);
            }

            @Override
            protected void _onError(String message) {
                mView.stopLoading();
                mView.showErrorTip(message);
                LogUtils.loge("请求失败");
            }
        }));
    }

    /**
     * A failure stops loading and is logged, and the view gets no error tip.
     */
    public void recommend(RecommendBean mBean) {
        mRxManage.add(mModel.recommend(mBean).subscribe(new RxSubscriber<BaseResponse>(mContext, false) {
            @Override
            protected void _onNext(BaseResponse baseResponse) {
                mView.stopLoading();
                mView.returnRecommend(baseResponse);
            }

            @Override
            protected void _onError(String message) {
                mView.stopLoading();
                LogUtils.loge("请求失败");
            }
        }));
    }

    /**
     * The fragment calls this after a share. The view's loading state is left alone, and a failed
     * report is only logged, so the user sees nothing.
     */
    public void setShareSuccess(ShareBean mBean) {
        mRxManage.add(mModel.setShareSuccess(mBean).subscribe(new RxSubscriber<BaseResponse>(mContext,false) {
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
