/*
 * Runs the change-password request. changePwdRequest subscribes to the model's changePwd
 * Observable, adds the subscription to mRxManage, and passes the response or the error message to
 * the view.
 */
package com.brileto.allingdu_teacher.ui.workmanage.presenter;

import com.jaydenxiao.common.basebean.BaseResponse;
import com.jaydenxiao.common.baserx.RxSubscriber;
import com.jaydenxiao.common.commonutils.LogUtils;
import com.brileto.allingdu_teacher.bean.ChangePwdBean;
import com.brileto.allingdu_teacher.ui.workmanage.contract.ChangePwdContract;

public class ChangePwdPresenter extends ChangePwdContract.Presenter {

    @Override
    public void changePwdRequest(ChangePwdBean changePwdBean) {
        // Both callbacks call stopLoading first, so it runs on success and failure alike. Errors
        // are also logged with a request-failed prefix.
        mRxManage.add(mModel.changePwd(changePwdBean).subscribe(new RxSubscriber<BaseResponse>(mContext, true) {
            @Override
            protected void _onNext(BaseResponse baseResponse) {
                mView.stopLoading();
                mView.returnchangePwdResult(baseResponse);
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
