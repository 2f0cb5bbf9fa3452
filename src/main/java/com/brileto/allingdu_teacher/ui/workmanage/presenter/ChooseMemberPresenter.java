/*
 * Relays the two member-selection requests from the view to the model. Each call subscribes to the
 * model's result and registers the subscription in mRxManage. On a result or an error it calls
 * stopLoading first, then passes the bean or the error text to the view. Both requests pass false
 * as RxSubscriber's second argument.
 */
package com.brileto.allingdu_teacher.ui.workmanage.presenter;

import com.jaydenxiao.common.baserx.RxSubscriber;
import com.jaydenxiao.common.commonutils.LogUtils;
import com.brileto.allingdu_teacher.bean.ChooseMemberBean;
import com.brileto.allingdu_teacher.bean.GetChooseMember;
import com.brileto.allingdu_teacher.bean.JudgeResult;
import com.brileto.allingdu_teacher.ui.workmanage.contract.ChooseMemberContract;

public class ChooseMemberPresenter extends ChooseMemberContract.Presenter {

    @Override
    public void chooseMemberRequest(GetChooseMember member) {
        mRxManage.add(mModel.chooseMember(member).subscribe(new RxSubscriber<ChooseMemberBean>(mContext, false) {
            @Override
            protected void _onNext(ChooseMemberBean chooseMemberBean) {
                mView.stopLoading();
                mView.returnChooseMember(chooseMemberBean);
            }

            @Override
            protected void _onError(String message) {
                mView.stopLoading();
                mView.showErrorTip(message);
                // Only the message text is logged and shown; the GetChooseMember that was sent is
                // not reported, so the view cannot tell which request failed.
                LogUtils.loge("请求失败" + message);
            }
        }));
    }

    @Override
    public void judgeGroupFinishRequest(String userId, String taskId) {
        // The userId and taskId pair goes straight to isGroupFinish, and the JudgeResult comes
        // back unchanged through returnIsFinish.
        mRxManage.add(mModel.isGroupFinish(userId, taskId).subscribe(new RxSubscriber<JudgeResult>(mContext, false) {
            @Override
            protected void _onNext(JudgeResult judgeResult) {
                mView.stopLoading();
                mView.returnIsFinish(judgeResult);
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
