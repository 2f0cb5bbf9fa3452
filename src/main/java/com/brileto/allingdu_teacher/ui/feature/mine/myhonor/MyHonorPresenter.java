/*
 * Subscribes to MyHonorModel's honour request, keeps the subscription in mRxManage and forwards
 * either the record or the error message to the view.
 */
package com.brileto.allingdu_teacher.ui.feature.mine.myhonor;

import com.jaydenxiao.common.baserx.RxSubscriber;
import com.jaydenxiao.common.commonutils.LogUtils;
import com.brileto.allingdu_teacher.bean.MyHonor;

public class MyHonorPresenter extends MyHonorContract.Presenter {

    public void getMyHonor(String token, int userType) {
        mRxManage.add(mModel.getMyHonorRecord(token, userType).subscribe(new RxSubscriber<MyHonor>(mContext, false) {
            @Override
            protected void _onNext(MyHonor myHonor) {
                // Both callbacks end the loading state before delivering, so the view stops
                // loading whether the request succeeds or fails.
                mView.stopLoading();
                mView.returnMyHonorRecord(myHonor);
            }

            @Override
            protected void _onError(String message) {
                mView.stopLoading();
                mView.showErrorTip(message);
                // After the view has shown the error, it is also logged with a fixed prefix.
                LogUtils.loge("请求失败" + message);
            }
        }));
    }
}
