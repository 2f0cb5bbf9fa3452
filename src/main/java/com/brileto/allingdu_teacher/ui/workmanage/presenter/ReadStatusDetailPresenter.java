/*
 * Loads the read-status detail for the task in a GetTaskBean and gives the ReadStatusDetailBean to
 * the view. On error it stops loading, shows the message and logs it.
 */
package com.brileto.allingdu_teacher.ui.workmanage.presenter;

import com.jaydenxiao.common.baserx.RxSubscriber;
import com.jaydenxiao.common.commonutils.LogUtils;
import com.brileto.allingdu_teacher.bean.GetTaskBean;
import com.brileto.allingdu_teacher.bean.ReadStatusDetailBean;
import com.brileto.allingdu_teacher.ui.workmanage.contract.ReadStatusDetailContract;

public class ReadStatusDetailPresenter extends ReadStatusDetailContract.Presenter {

    @Override
    public void readStatusDetailRequest(GetTaskBean bean) {
        // Takes the same GetTaskBean type as ReadStatusPresenter.readStatusRequest, so one bean
        // built by the caller can be passed to both requests.
        mRxManage.add(mModel.getReadStatusDetail(bean).subscribe(new RxSubscriber<ReadStatusDetailBean>(mContext, false) {
            @Override
            protected void _onNext(ReadStatusDetailBean readStatusDetailBean) {
                mView.stopLoading();
                mView.returnReadStatusDetail(readStatusDetailBean);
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
