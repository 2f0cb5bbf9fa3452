/*
 * Subscribes to PrizeModel's page request and keeps the subscription in mRxManage. It passes a
 * response to returnPrize, or a failure message to showErrorTip, which it also logs. Neither
 * callback calls stopLoading.
 */
package com.brileto.allingdu_teacher.ui.feature.mine.prize;

import com.jaydenxiao.common.baserx.RxSubscriber;
import com.jaydenxiao.common.commonutils.LogUtils;
import com.brileto.allingdu_teacher.bean.GetPrizeBean;
import com.brileto.allingdu_teacher.bean.PrizeCenter;

public class PrizePresenter extends PrizeContract.Presenter {
    @Override
    public void prizeRequest(GetPrizeBean getPrizeBean) {
        mRxManage.add(mModel.getPrize(getPrizeBean).subscribe(new RxSubscriber<PrizeCenter>(mContext, false) {
            @Override
            protected void _onNext(PrizeCenter prizeCenter) {
                mView.returnPrize(prizeCenter);
            }

            @Override
            protected void _onError(String message) {
                mView.showErrorTip(message);
                LogUtils.loge("请求失败" + message);
            }
        }));
    }
}
