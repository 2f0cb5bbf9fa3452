/*
 * Fetches the read count for the task described by a GetReadTaskBean and hands the ReadTaskBean to
 * the view through returnReadCount. On error it stops loading, shows the message and logs it with
 * a fixed prefix.
 */
package com.brileto.allingdu_teacher.ui.workmanage.presenter;

import com.jaydenxiao.common.baserx.RxSubscriber;
import com.jaydenxiao.common.commonutils.LogUtils;
import com.brileto.allingdu_teacher.bean.GetReadTaskBean;
import com.brileto.allingdu_teacher.bean.ReadTaskBean;
import com.brileto.allingdu_teacher.ui.workmanage.contract.GetReadCountContract;

public class GetReadCountPresenter extends GetReadCountContract.Presenter {

    @Override
    public void readCountRequest(GetReadTaskBean bean) {
        mRxManage.add(mModel.getReadCount(bean).subscribe(new RxSubscriber<ReadTaskBean>(mContext, false) {
            @Override
            protected void _onNext(ReadTaskBean readTaskBean) {
                mView.stopLoading();
                mView.returnReadCount(readTaskBean);
            }

            // The error path never calls returnReadCount, so the view must not wait for that call
            // to reset its state.
            @Override
            protected void _onError(String message) {
                mView.stopLoading();
                mView.showErrorTip(message);
                LogUtils.loge("请求失败" + message);
            }
        }));
    }
}
