/*
 * Runs the two requests for the detail screen and forwards the results to the view. The detail
 * reaches returnEagleDetail, and the play-count result reaches returnPlayCount. A failed
 * play-count request is only logged.
 */
package com.brileto.allingdu_teacher.ui.feature.eagle.detail;

import com.jaydenxiao.common.basebean.BaseResponse;
import com.jaydenxiao.common.baserx.RxSubscriber;
import com.jaydenxiao.common.commonutils.LogUtils;
import com.brileto.allingdu_teacher.bean.EagleDetail;
import com.brileto.allingdu_teacher.bean.EagleDetailBean;
import com.brileto.allingdu_teacher.bean.PlayCountBean;

public class EagleDetailPresenter extends EagleDetailContract.Presenter {
    /**
     * mModel and mView must already be set through setVM, as initPresenter does.
     */
    public void getEagleDetail(EagleDetailBean eagleDetailBean) {
        // The subscription is added to mRxManage. On error a log line is written and
        // the view is shown the error message.
        mRxManage.add(mModel.getEagleDetail(eagleDetailBean).subscribe(new RxSubscriber<EagleDetail>(mContext, false) {
            @Override
            protected void _onNext(EagleDetail courseEntity) {
                mView.returnEagleDetail(courseEntity);
            }

            @Override
            protected void _onError(String message) {
                LogUtils.loge("请求失败");
                mView.showErrorTip(message);
            }
        }));
    }

    /**
     * No loading indicator or error tip is shown; if the count request fails, the view is not
     * told.
     */
    public void setPlayCount(PlayCountBean playCountBean) {
        mRxManage.add(mModel.getPlayCount(playCountBean).subscribe(new RxSubscriber<BaseResponse>(mContext, false) {
            @Override
            protected void _onNext(BaseResponse responseEntity) {
                mView.returnPlayCount(responseEntity);
            }

            @Override
            protected void _onError(String message) {
                LogUtils.loge("请求失败");
            }
        }));
    }
}
