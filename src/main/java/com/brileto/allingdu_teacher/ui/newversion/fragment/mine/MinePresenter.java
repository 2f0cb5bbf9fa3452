/*
 * Asks the model for user data and hands the bean, or an error message, to the view.
 */
package com.brileto.allingdu_teacher.ui.newversion.fragment.mine;

import com.jaydenxiao.common.baserx.RxSubscriber;
import com.jaydenxiao.common.commonutils.LogUtils;
import com.brileto.allingdu_teacher.bean.UserInfoBean;

public class MinePresenter extends MineContract.Presenter {

    public void getMineData(String token) {
        // The subscription goes into mRxManage, so it stays tracked along with the presenter's
        // others.
        mRxManage.add(mModel.getMine(token).subscribe(new RxSubscriber<UserInfoBean>(mContext, false) {
            @Override
            protected void _onNext(UserInfoBean userInfoBean) {
                // Loading stops on both paths before the result or error is shown.
                mView.stopLoading();
                mView.returnMine(userInfoBean);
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
