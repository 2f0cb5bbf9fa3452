/*
 * Sends one feedback bean to the model's saveSuggestion call. It reports the BaseResponse or the
 * error text back to the view, and stops the loading state first in either case.
 */
package com.brileto.allingdu_teacher.ui.workmanage.presenter;

import com.jaydenxiao.common.basebean.BaseResponse;
import com.jaydenxiao.common.baserx.RxSubscriber;
import com.jaydenxiao.common.commonutils.LogUtils;
import com.brileto.allingdu_teacher.bean.FeedBackBean;
import com.brileto.allingdu_teacher.ui.workmanage.contract.FeedBackContract;

public class FeedBackPresenter extends FeedBackContract.Presenter {

    @Override
    public void feedBackRequest(FeedBackBean feedBackBean) {
        // Passes true as RxSubscriber's second argument. The subscription is kept in mRxManage
        // with the others this presenter starts.
        mRxManage.add(mModel.saveSuggestion(feedBackBean).subscribe(new RxSubscriber<BaseResponse>(mContext, true) {
            @Override
            protected void _onNext(BaseResponse baseResponse) {
                mView.stopLoading();
                mView.returnFeedBack(baseResponse);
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
