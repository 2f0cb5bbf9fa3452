/*
 * Builds the two network calls for the ranking screen. Both take the service from Api.getDefault
 * with identical arguments, and both send the cache-control value and the app code turned into a
 * string along with the request bean. Each result passes through an identity map and the io_main
 * transformer before the presenter subscribes.
 */
package com.brileto.allingdu_teacher.ui.feature.checkreadhomework.readdetail.readingrank;

import com.jaydenxiao.common.basebean.BaseResponse;
import com.jaydenxiao.common.baserx.RxSchedulers;
import com.brileto.allingdu_teacher.api.Api;
import com.brileto.allingdu_teacher.app.AppApplication;
import com.brileto.allingdu_teacher.bean.ReadingRank;
import com.brileto.allingdu_teacher.bean.ReadingRankBean;
import com.brileto.allingdu_teacher.bean.ShareBean;

import rx.Observable;
import rx.functions.Func1;

public class ReadingRankModel implements ReadingRankContract.Model {
	@Override
	public Observable<BaseResponse> setShareSuccess(ShareBean shareBean) {
		// Appending "" turns AppApplication.getCode() into the String the service call expects.
		return Api.getDefault(0, AppApplication.getAppContext(), "2003").setShareSuccess(Api.getCacheControl(), AppApplication.getCode() + "", shareBean)
				.map(new Func1<BaseResponse, BaseResponse>() {
					@Override
					public BaseResponse call(BaseResponse baseResponse) {
						return baseResponse;
					}
				})
				.compose(RxSchedulers.<BaseResponse>io_main());
	}

	@Override
	public Observable<ReadingRank> readRank(ReadingRankBean readingRankBean) {
		// Uses the same service arguments as setShareSuccess. Only the endpoint method and the
		// bean differ.
		return Api.getDefault(0, AppApplication.getAppContext(), "2003")
				.readingRank(Api.getCacheControl(), AppApplication.getCode() + "", readingRankBean)
				.map(new Func1<ReadingRank, ReadingRank>() {
					@Override
					public ReadingRank call(ReadingRank reading) {
						return reading;
					}
				})
				.compose(RxSchedulers.<ReadingRank>io_main());
	}
}
