/*
 * Drives the task-editing screen. queryTaskRequest loads a task and changeWorkRequest submits
 * changes, each subscribing to the matching model Observable and adding the subscription to
 * mRxManage. On success the view receives the result through returnQueryTask or returnChangeWork.
 * On failure it gets the error message, and the failure is logged.
 */
package com.brileto.allingdu_teacher.ui.workmanage.presenter;

import com.jaydenxiao.common.basebean.BaseResponse;
import com.jaydenxiao.common.baserx.RxSubscriber;
import com.jaydenxiao.common.commonutils.LogUtils;
import com.brileto.allingdu_teacher.bean.ChangeWorkBean;
import com.brileto.allingdu_teacher.bean.WorkBean;
import com.brileto.allingdu_teacher.ui.workmanage.contract.ChangeWorkContract;

public class ChangeWorkPresenter extends ChangeWorkContract.Presenter {

    @Override
    public void queryTaskRequest(String token, String taskId) {
        // The RxSubscriber here gets false as its second argument, while changeWorkRequest passes
        // true. That flag is the only difference in how the two subscribers are built.
        mRxManage.add(mModel.queryTask(token, taskId).subscribe(new RxSubscriber<WorkBean>(mContext, false) {
            @Override
            protected void _onNext(WorkBean workBean) {
                mView.stopLoading();
                mView.returnQueryTask(workBean);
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
    public void changeWorkRequest(ChangeWorkBean bean) {
        // As in queryTaskRequest, stopLoading runs before the result or error reaches the view, so
        // it is called on both paths.
        mRxManage.add(mModel.changeWork(bean).subscribe(new RxSubscriber<BaseResponse>(mContext, true) {
            @Override
            protected void _onNext(BaseResponse baseResponse) {
                mView.stopLoading();
                mView.returnChangeWork(baseResponse);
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
