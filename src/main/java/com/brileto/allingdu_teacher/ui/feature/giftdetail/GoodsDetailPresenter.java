/*
 * Turns the activity's two requests into subscriptions on the model and sends the results back to
 * the view. Each method subscribes with an RxSubscriber built with mContext and false, and
 * registers the subscription in mRxManage. A next event goes to the view's matching return method,
 * and an error goes to showErrorTip and the log.
 */
package com.brileto.allingdu_teacher.ui.feature.giftdetail;

import com.jaydenxiao.common.basebean.BaseResponse;
import com.jaydenxiao.common.baserx.RxSubscriber;
import com.jaydenxiao.common.commonutils.LogUtils;
import com.brileto.allingdu_teacher.bean.GetgoodsDetialBean;
import com.brileto.allingdu_teacher.bean.GoodsDetail;

public class GoodsDetailPresenter extends GoodsDetailContract.Presenter {

    //获取商品详情
    public void getGoodsDetialRequest(GetgoodsDetialBean goodsDetialBean) {
        // Registering the subscription in mRxManage keeps it under the presenter's subscription
        // manager instead of leaving it untracked.
        mRxManage.add(mModel.getGoodsDetail(goodsDetialBean).subscribe(new RxSubscriber<GoodsDetail>(mContext,false) {
            @Override
            protected void _onNext(GoodsDetail goodsDetail) {
                mView.returnGoodsDetail(goodsDetail);
            }

            // A failed detail load is passed to the view and logged; the fields stay empty and
            // costnum stays 0, so the plus button does nothing.
            @Override
            protected void _onError(String message) {
                mView.showErrorTip(message);
                LogUtils.loge("请求失败");
            }
        }));
    }

    //兑换接口请求
    public void exchangeRequest(GetgoodsDetialBean goodsDetialBean) {
        // A non-"200" exchange reply still arrives through _onNext, so the activity, not this
        // class, decides between success and failure.
        mRxManage.add(mModel.exchangeGift(goodsDetialBean).subscribe(new RxSubscriber<BaseResponse>(mContext,false) {
            @Override
            protected void _onNext(BaseResponse baseResponse) {
                mView.returnExchangeGift(baseResponse);
            }

            @Override
            protected void _onError(String message) {
                // An exchange error only shows a toast; the screen stays open and the user can
                // confirm again.
                mView.showErrorTip(message);
                LogUtils.loge("请求失败");
            }
        }));

    }
}
