/*
 * Sends each exchange-record request to the model and routes the outcome to the view. A response
 * goes to returnExchangeList and a failure message to showErrorTip, which lets the activity roll
 * back a failed load-more page.
 */
package com.brileto.allingdu_teacher.ui.feature.exchange;

import com.jaydenxiao.common.baserx.RxSubscriber;
import com.jaydenxiao.common.commonutils.LogUtils;
import com.brileto.allingdu_teacher.bean.ExchangeBean;
import com.brileto.allingdu_teacher.bean.GetExchangeBean;

public class ExchangePresenter extends ExchangeContract.Presenter{

    @Override
    public void exchangeListRequest(GetExchangeBean mLoginBean) {
        // The subscription is handed to mRxManage rather than kept here. On error, showErrorTip is
        // called; returnExchangeList is not.
        mRxManage.add(mModel.getExchangeList(mLoginBean).subscribe(new RxSubscriber<ExchangeBean>(mContext,false) {
            @Override
            protected void _onNext(ExchangeBean  beans) {
                mView.returnExchangeList(beans);
            }

            @Override
            protected void _onError(String message) {
                mView.showErrorTip(message);
                LogUtils.loge("请求失败");
            }
        }));
    }
}
