/*
 * Loads the HisAloudBean for a GetTaskBean and deletes a task through deleteHisAloud, each with
 * its own subscription in mRxManage. Results go to returnHisAloud and returnDelete after
 * stopLoading, and errors go to showErrorTip and the log.
 */
package com.brileto.allingdu_teacher.ui.workmanage.presenter;

import com.jaydenxiao.common.basebean.BaseResponse;
import com.jaydenxiao.common.baserx.RxSubscriber;
import com.jaydenxiao.common.commonutils.LogUtils;
import com.brileto.allingdu_teacher.bean.DeleteTaskBean;
import com.brileto.allingdu_teacher.bean.GetTaskBean;
import com.brileto.allingdu_teacher.bean.HisAloudBean;
import com.brileto.allingdu_teacher.ui.workmanage.contract.HisAloudContract;

public class HisAloudPresenter extends HisAloudContract.Presenter {

    @Override
    public void hisAloudRequest(GetTaskBean bean) {
        mRxManage.add(mModel.getHisAloud(bean).subscribe(new RxSubscriber<HisAloudBean>(mContext, false) {
            @Override
            protected void _onNext(HisAloudBean hisAloudBean) {
                mView.stopLoading();
                mView.returnHisAloud(hisAloudBean);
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
    public void deleteTaskRequest(DeleteTaskBean bean) {
        // Deleting passes true to RxSubscriber, while loading passes false. The list is not
        // reloaded after a delete, so the view must call hisAloudRequest again to see the change.
        mRxManage.add(mModel.deleteHisAloud(bean).subscribe(new RxSubscriber<BaseResponse>(mContext, true) {
            @Override
            protected void _onNext(BaseResponse baseResponse) {
                mView.stopLoading();
                mView.returnDelete(baseResponse);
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
