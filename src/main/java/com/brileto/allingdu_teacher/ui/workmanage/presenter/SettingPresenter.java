/*
 * Sends the logout request for a user id and gives the BaseResponse to the view. On error it stops
 * the loading state, then shows and logs the message.
 */
package com.brileto.allingdu_teacher.ui.workmanage.presenter;

import com.jaydenxiao.common.basebean.BaseResponse;
import com.jaydenxiao.common.baserx.RxSubscriber;
import com.jaydenxiao.common.commonutils.LogUtils;
import com.brileto.allingdu_teacher.ui.workmanage.contract.SettingContract;

public class SettingPresenter extends SettingContract.Presenter {

    @Override
    public void loginOutRequest(String userId) {
        // This presenter clears no stored data; any local sign-out steps are left to the view's
        // returnLoginOut.
        mRxManage.add(mModel.loginOut(userId).subscribe(new RxSubscriber<BaseResponse>(mContext, false) {
            @Override
            protected void _onNext(BaseResponse baseResponse) {
                mView.stopLoading();
                mView.returnLoginOut(baseResponse);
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
