/*
 * Runs the album screen's two requests and passes results to the view. Each method subscribes to
 * the model's Observable and registers the subscription with mRxManage. On success it stops
 * loading and hands the result to the matching view callback; on failure it stops loading and logs
 * an error.
 */
package com.brileto.allingdu_teacher.ui.feature.recite.activity;

import com.jaydenxiao.common.baserx.RxSubscriber;
import com.jaydenxiao.common.commonutils.LogUtils;
import com.brileto.allingdu_teacher.bean.ChineseClass;
import com.brileto.allingdu_teacher.bean.ChineseClassBean;
import com.brileto.allingdu_teacher.bean.SinologyInfo;
import com.brileto.allingdu_teacher.bean.SinologyInfoBean;

/**
 *
 * 国学时集专辑presenter
 */
public class AlbumPresenter extends AlbumContract.Presenter {
    //获取专区课程详情信息
    public void sinologyInfoRequest(SinologyInfoBean chineseClassBean) {
        // mModel is cast to the album model type to reach getSinologyInfo. This request passes
        // true as the RxSubscriber's second argument, while the hot-list request passes false.
        mRxManage.add(((AlbumContract.Model)mModel).getSinologyInfo(chineseClassBean).subscribe(new RxSubscriber<SinologyInfo>(mContext, true) {
            @Override
            protected void _onNext(SinologyInfo sinologyInfo) {
                mView.stopLoading();
                mView.returnSinologyInfo(sinologyInfo);
            }

            @Override
            protected void _onError(String message) {
                // Only stopLoading runs on failure; the view gets no error message, and
                // showErrorTip is not called.
                mView.stopLoading();
                LogUtils.loge("请求失败");
            }
        }));
    }
    //国学时集专区热门专辑列表
    public void hotSinologyRequest(ChineseClassBean chineseClassBean) {
        // Called from AlbumActivity.onResume, so each resume adds a new subscription to mRxManage.
        mRxManage.add(((AlbumContract.Model)mModel).hotSinology(chineseClassBean).subscribe(new RxSubscriber<ChineseClass>(mContext, false) {
            @Override
            protected void _onNext(ChineseClass hotSinologyList) {
                mView.stopLoading();
                mView.returnChineseList(hotSinologyList);
            }

            @Override
            protected void _onError(String message) {
                // On failure the view's loading state ends and the message is discarded after a
                // fixed log line.
                mView.stopLoading();
                LogUtils.loge("请求失败");
            }
        }));
    }

}
