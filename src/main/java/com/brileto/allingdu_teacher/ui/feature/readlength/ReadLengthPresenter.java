/*
 * Turns each period request into a subscription. The model's Observable for day, week or month is
 * subscribed with an RxSubscriber built on mContext, and each emitted BaseResponse goes unchanged
 * to the matching return method on the view. Every subscription is registered with mRxManage.
 */
package com.brileto.allingdu_teacher.ui.feature.readlength;

import com.jaydenxiao.common.basebean.BaseResponse;
import com.jaydenxiao.common.baserx.RxSubscriber;
import com.jaydenxiao.common.commonutils.LogUtils;

/**
 * @package: com.brileto.allingdu_teacher.ui.feature.readlength
 */
public class ReadLengthPresenter extends ReadLengthContract.Presenter {
    public void getDayLength(String mToken, String cid) {
        mRxManage.add(mModel.getDayLength(mToken,cid).subscribe(new RxSubscriber<BaseResponse>(mContext, false) {

            @Override
            protected void _onNext(BaseResponse response) {
                mView.returnDayLength(response);
            }

            @Override
            protected void _onError(String message) {
                LogUtils.loge("请求失败");

            }
        }));
    }
    public void getWeekLength(String mToken, String cid) {
        mRxManage.add(mModel.getWeekLength(mToken,cid).subscribe(new RxSubscriber<BaseResponse>(mContext, false) {

            @Override
            protected void _onNext(BaseResponse response) {
                mView.returnWeekLength(response);
            }

            @Override
            protected void _onError(String message) {
                LogUtils.loge("请求失败");

            }
        }));
    }

    public void getMonthLength(String mToken, String cid) {
        mRxManage.add(mModel.getMonthLength(mToken,cid).subscribe(new RxSubscriber<BaseResponse>(mContext, false) {

            @Override
            protected void _onNext(BaseResponse response) {
                mView.returnMonthLength(response);
            }

            @Override
            protected void _onError(String message) {
                LogUtils.loge("请求失败");

            }
        }));
    }
}
