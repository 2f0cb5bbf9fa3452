/*
 * Drives the screen's two requests: each subscribes to the matching Model observable, registers
 * the subscription with mRxManage, and on success stops the view's loading state before handing
 * the result over. Both error paths stop loading and log a fixed message; only a failed submit
 * also shows the error message to the user.
 */
package com.brileto.allingdu_teacher.ui.feature.checkreadhomework.readshare.review;

import com.jaydenxiao.common.basebean.BaseResponse;
import com.jaydenxiao.common.commonutils.LogUtils;
import com.brileto.allingdu_teacher.bean.GetReadShareBean;
import com.brileto.allingdu_teacher.bean.ReadShareInfo;

public class ReviewPresenter extends ReviewContract.Presenter {
	
	public ReviewPresenter() {
	}
	
	public void requestReadShareInfo(GetReadShareBean getReadShareBean) {
		mRxManage.add(mModel.readShareInfo(getReadShareBean).subscribe(new RxSubscriber1<ReadShareInfo>(mContext, true) {
			@Override
			protected void _onNext(ReadShareInfo results) {
				// stopLoading runs first, so the loading state ends even if returnReadShareInfo
				// throws.
				mView.stopLoading();
				mView.returnReadShareInfo(results);
			}
			
			@Override
			protected void _onError(String message) {
				mView.stopLoading();
				LogUtils.loge("请求失败");
			}
		}));
	}
	
	public void commentSubmit(GetReadShareBean getReadShareBean) {
		mRxManage.add(mModel.commentSubmit(getReadShareBean).subscribe(new RxSubscriber1<BaseResponse>(mContext, true) {
			@Override
			protected void _onNext(BaseResponse results) {
				mView.stopLoading();
				mView.commentSubmit(results);
			}
			
			@Override
			protected void _onError(String message) {
				mView.stopLoading();
				LogUtils.loge("请求失败");
				// The subscriber's message is shown as given, after the log entry.
				mView.showErrorTip(message);
			}
		}));
	}
}
