/*
 * Runs the reading-detail request and the share report through the model and hands each result to
 * the view's matching return method. Both subscriptions are registered with mRxManage. Both pass
 * false as the subscriber's second argument, and failures are only logged, so the view gets no
 * call on error.
 */
package com.brileto.allingdu_teacher.ui.feature.checkreadhomework.readdetail;

import com.jaydenxiao.common.basebean.BaseResponse;
import com.jaydenxiao.common.baserx.RxSubscriber;
import com.jaydenxiao.common.commonutils.LogUtils;
import com.brileto.allingdu_teacher.bean.GetReadingDetailBean;
import com.brileto.allingdu_teacher.bean.ReadindDetail;
import com.brileto.allingdu_teacher.bean.ShareBean;

public class CheckReadingDetailPresenter extends CheckReadingDetailContract.Presenter {
	public void readingDetailRequest(GetReadingDetailBean readingDetailBean) {
		// The result reaches the view only through returnReadingDetail. A failed request produces
		// a log line and nothing else.
		mRxManage.add(mModel.getReadingDetail(readingDetailBean)
				.subscribe(new RxSubscriber<ReadindDetail>(mContext, false) {
					@Override
					protected void _onNext(ReadindDetail readindDetail) {
						mView.returnReadingDetail(readindDetail);
					}

					@Override
					protected void _onError(String message) {
						LogUtils.loge("请求失败");
					}
				}));
	}

	public void setShareSuccess(ShareBean shareBean) {
		// The server's BaseResponse goes to returnShareSuccess unchanged, with no check of its
		// content here.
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

}
