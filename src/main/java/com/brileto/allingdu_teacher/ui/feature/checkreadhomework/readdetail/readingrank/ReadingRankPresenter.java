/*
 * Subscribes to the model's ranking and share-report Observables, registers each subscription with
 * mRxManage, and forwards successful results to the view. Failures are only logged, so the view's
 * showErrorTip is never called from here.
 */
package com.brileto.allingdu_teacher.ui.feature.checkreadhomework.readdetail.readingrank;

import com.jaydenxiao.common.basebean.BaseResponse;
import com.jaydenxiao.common.baserx.RxSubscriber;
import com.jaydenxiao.common.commonutils.LogUtils;
import com.brileto.allingdu_teacher.bean.ReadingRank;
import com.brileto.allingdu_teacher.bean.ReadingRankBean;
import com.brileto.allingdu_teacher.bean.ShareBean;

public class ReadingRankPresenter extends ReadingRankContract.Presenter {
	public void setShareSuccess(ShareBean shareBean) {
		mRxManage.add(mModel.setShareSuccess(shareBean)
				.subscribe(new RxSubscriber<BaseResponse>(mContext, false) {
					@Override
					protected void _onNext(BaseResponse baseResponse) {
						mView.returnShareSuccess(baseResponse);
					}

					@Override
					protected void _onError(String message) {
						LogUtils.loge("请求失败");
					}
				}));
	}

	/**
	 * isShowLoading is passed to the subscriber, so the first load from initView can show loading
	 * while share reports always pass false.
	 */
	public void readRank(ReadingRankBean readingRankBean, boolean isShowLoading) {
		mRxManage.add(mModel.readRank(readingRankBean)
				.subscribe(new RxSubscriber<ReadingRank>(mContext, isShowLoading) {
					@Override
					protected void _onNext(ReadingRank readingRank) {
						mView.returnReadRank(readingRank);
					}

					@Override
					protected void _onError(String message) {
						LogUtils.loge("请求失败");
					}
				}));
	}
}
