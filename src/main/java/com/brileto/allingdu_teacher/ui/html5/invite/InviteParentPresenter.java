/*
 * Starts the invite-parent requests for the screen. Each method subscribes to one
 * InviteParentModel Observable, hands a successful result to the matching View callback and keeps
 * the subscription in mRxManage.
 */
package com.brileto.allingdu_teacher.ui.html5.invite;

import com.jaydenxiao.common.basebean.BaseResponse;
import com.jaydenxiao.common.baserx.RxSubscriber;
import com.jaydenxiao.common.commonutils.LogUtils;
import com.brileto.allingdu_teacher.bean.RecommendForParent;
import com.brileto.allingdu_teacher.bean.ShareBean;

public class InviteParentPresenter extends InviteParentContract.Presenter {
    public void share(Object requestBody) {
        mRxManage.add(mModel.getShare(requestBody)
                .subscribe(new RxSubscriber<BaseResponse>(mContext, false) {
                    @Override
                    protected void _onNext(BaseResponse baseResponse) {
                        mView.returnShare(baseResponse);
                    }

                    @Override
                    protected void _onError(String message) {
                        // Errors from the share request are only logged; returnShare is not
                        // called.
                        LogUtils.loge("请求失败");
                    }
                })
        );
    }


    public void invitePage(Object requestBody) {
        mRxManage.add(mModel.getInvitePage(requestBody)
                .subscribe(new RxSubscriber<RecommendForParent>(mContext, false) {
                    @Override
                    protected void _onNext(RecommendForParent baseResponse) {
                        mView.returnRecommendForParent(baseResponse);
                    }

                    @Override
                    protected void _onError(String message) {
                        // A failure is only logged and the View gets no callback, so the share
                        // fields stay null and a tap on bt_recommend retries this request.
                        LogUtils.loge("请求失败");
                    }
                })
        );
    }

    public void setShareSuccess(ShareBean requestBody) {
        // Called from the activity after a share counts as successful, with a ShareBean carrying
        // the token, link, title, text and platform type.
        mRxManage.add(mModel.setShareSuccess(requestBody)
                .subscribe(new RxSubscriber<BaseResponse>(mContext, false) {
                    @Override
                    protected void _onNext(BaseResponse baseResponse) {
                        mView.returnShareSuccess(baseResponse);
                    }

                    @Override
                    protected void _onError(String message) {
                        LogUtils.loge("请求失败");
                    }
                })
        );
    }
}
