/*
 * Runs the three recite task requests for the detail screen and passes each result to the View.
 * Each method subscribes to the matching Model Observable and adds the subscription to the
 * inherited mRxManage. Successful results go straight to the View callback of the same name.
 * Failures are logged, and only the completion list request also shows an error tip.
 */
package com.brileto.allingdu_teacher.ui.feature.checkhomework.homeworkdetail;

import com.jaydenxiao.common.basebean.BaseResponse;
import com.jaydenxiao.common.baserx.RxSubscriber;
import com.jaydenxiao.common.commonutils.LogUtils;
import com.brileto.allingdu_teacher.bean.GetReciteTaskDetailBean;
import com.brileto.allingdu_teacher.bean.ReciteCompleteList;
import com.brileto.allingdu_teacher.bean.ReciteTaskDetail;
import com.brileto.allingdu_teacher.bean.ShareBean;

public class ReciteTaskDetailPresenter extends ReciteTaskDetailContract.Presenter {
    public void reciteTaskDetailRequest(GetReciteTaskDetailBean reciteTaskDetailBean) {
        // mModel, mView and mContext come from BasePresenter. They must be set before any request
        // method here is called, or these calls fail on a null reference.
        mRxManage.add(mModel.getReciteTaskDetail(reciteTaskDetailBean).subscribe(new RxSubscriber<ReciteTaskDetail>(mContext, false) {
            @Override
            protected void _onNext(ReciteTaskDetail reciteTaskDetail) {
                mView.returnReciteTaskDetail(reciteTaskDetail);
            }

            @Override
            protected void _onError(String message) {
                // When the detail request fails, the View gets no callback, so the failure shows
                // only in the log.
                LogUtils.loge("请求失败");
            }
        }));
    }

    public void getCompleteList(GetReciteTaskDetailBean reciteTaskDetailBean) {
        mRxManage.add(mModel.getCompleteList(reciteTaskDetailBean).subscribe(new RxSubscriber<ReciteCompleteList>(mContext, false) {
            @Override
            protected void _onNext(ReciteCompleteList reciteCompleteList) {
                mView.returnReciteCompleteList(reciteCompleteList);
            }

            @Override
            protected void _onError(String message) {
                LogUtils.loge("请求失败");
                mView.showErrorTip(message);
            }
        }));
    }

    public void setShareSuccess(ShareBean shareBean) {
        mRxManage.add(mModel.setShareSuccess(shareBean).subscribe(new RxSubscriber<BaseResponse>(mContext, false) {
            @Override
            protected void _onNext(BaseResponse baseResponse) {
                mView.returnShareSuccess(baseResponse);
            }

            @Override
            protected void _onError(String message) {
                // As with the detail request, a failed share report is only logged and
                // returnShareSuccess is not called.
                LogUtils.loge("请求失败");
            }
        }));
    }
}
