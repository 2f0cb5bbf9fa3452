/*
 * Loads the read status of the task in a GetTaskBean and hands the ReadStatusBean to
 * returnReadStatus. Each call registers one subscription in mRxManage.
 */
package com.brileto.allingdu_teacher.ui.workmanage.presenter;

import com.jaydenxiao.common.baserx.RxSubscriber;
import com.jaydenxiao.common.commonutils.LogUtils;
import com.brileto.allingdu_teacher.bean.GetTaskBean;
import com.brileto.allingdu_teacher.bean.ReadStatusBean;
import com.brileto.allingdu_teacher.ui.workmanage.contract.ReadStatusContract;

public class ReadStatusPresenter extends ReadStatusContract.Presenter {

    @Override
    public void readStatusRequest(GetTaskBean bean) {
        mRxManage.add(mModel.getReadStatus(bean).subscribe(new RxSubscriber<ReadStatusBean>(mContext, false) {
            @Override
            protected void _onNext(ReadStatusBean readStatusBean) {
                mView.stopLoading();
                mView.returnReadStatus(readStatusBean);
            }

            // Errors reach the view only as message text through showErrorTip, after stopLoading.
            // They are also logged with a fixed prefix.
            @Override
            protected void _onError(String message) {
                mView.stopLoading();
                mView.showErrorTip(message);
                LogUtils.loge("请求失败" + message);
            }
        }));
    }
}
