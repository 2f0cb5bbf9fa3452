/*
 * Loads a ShareListBean for a GetShareListBean and sends comments and supports, each as its own
 * subscription in mRxManage. On success it stops loading and passes the result to returnShareList,
 * returnCommentResult or returnSupportResult. On error it shows the message and logs it.
 */
package com.brileto.allingdu_teacher.ui.workmanage.presenter;

import com.jaydenxiao.common.basebean.BaseResponse;
import com.jaydenxiao.common.baserx.RxSubscriber;
import com.jaydenxiao.common.commonutils.LogUtils;
import com.brileto.allingdu_teacher.bean.CommentBean;
import com.brileto.allingdu_teacher.bean.GetShareListBean;
import com.brileto.allingdu_teacher.bean.ShareListBean;
import com.brileto.allingdu_teacher.bean.SupportBean;
import com.brileto.allingdu_teacher.ui.workmanage.contract.ReadShareContract;

public class ReadSharePresenter extends ReadShareContract.Presenter {

    @Override
    public void ShareListRequest(GetShareListBean bean) {
        // The list is not reloaded after a comment or support succeeds; the view decides whether
        // to call ShareListRequest again.
        mRxManage.add(mModel.getShareList(bean).subscribe(new RxSubscriber<ShareListBean>(mContext, false) {
            @Override
            protected void _onNext(ShareListBean shareListBean) {
                mView.stopLoading();
                mView.returnShareList(shareListBean);
            }

            @Override
            protected void _onError(String message) {
                mView.stopLoading();
                mView.showErrorTip(message);
                LogUtils.loge("请求失败" + message);
            }
        }));
    }

    @Override
    public void commentRequest(CommentBean commentBean) {
        // All three requests in this file pass false to RxSubscriber, including the comment and
        // support writes.
        mRxManage.add(mModel.comment(commentBean).subscribe(new RxSubscriber<BaseResponse>(mContext, false) {
            @Override
            protected void _onNext(BaseResponse baseResponse) {
                mView.stopLoading();
                mView.returnCommentResult(baseResponse);
            }

            @Override
            protected void _onError(String message) {
                mView.stopLoading();
                mView.showErrorTip(message);
                LogUtils.loge("请求失败" + message);
            }
        }));
    }

    @Override
    public void supportRequest(SupportBean supportBean) {
        // The support result is passed through unchanged. This presenter keeps no count or flag,
        // so repeated calls each send a separate request.
        mRxManage.add(mModel.support(supportBean).subscribe(new RxSubscriber<BaseResponse>(mContext, false) {
            @Override
            protected void _onNext(BaseResponse baseResponse) {
                mView.stopLoading();
                mView.returnSupportResult(baseResponse);
            }

            @Override
            protected void _onError(String message) {
                mView.stopLoading();
                mView.showErrorTip(message);
                LogUtils.loge("请求失败" + message);
            }
        }));
    }
}
