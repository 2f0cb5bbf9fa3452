/*
 * Implements the contract's two network calls: each builds the same Api client, sends the given
 * GetReadShareBean with a cache-control value and the app code, and returns an Observable whose
 * map passes the response through unchanged before applying the io_main transformer from
 * RxSchedulers. No request is made until a subscriber arrives.
 */
package com.brileto.allingdu_teacher.ui.feature.checkreadhomework.readshare.review;

import com.jaydenxiao.common.basebean.BaseResponse;
import com.jaydenxiao.common.baserx.RxSchedulers;
import com.brileto.allingdu_teacher.api.Api;
import com.brileto.allingdu_teacher.app.AppApplication;
import com.brileto.allingdu_teacher.bean.GetReadShareBean;
import com.brileto.allingdu_teacher.bean.ReadShareInfo;

import rx.Observable;
import rx.functions.Func1;

public class ReviewModel implements ReviewContract.Model {
	
	public ReviewModel() {
	}
	
	@Override
	public Observable<ReadShareInfo> readShareInfo(GetReadShareBean getReadShareBean) {
		// AppApplication.getCode() + "" turns the code into a String for the request; the client
		// arguments here are the same ones commentSubmit uses.
		return Api.getDefault(0, AppApplication.getAppContext(), "2003")
				.readShareInfo(Api.getCacheControl(), AppApplication.getCode() + "", getReadShareBean)
				.map(new Func1<ReadShareInfo, ReadShareInfo>() {
					@Override
					public ReadShareInfo call(ReadShareInfo results) {
						return results;
					}
				})
				.compose(RxSchedulers.<ReadShareInfo>io_main());
	}
	
	@Override
	public Observable<BaseResponse> commentSubmit(GetReadShareBean getReadShareBean) {
		// Same client setup as readShareInfo, but calls readShareSubmit and yields the plain
		// BaseResponse.
		return Api.getDefault(0, AppApplication.getAppContext(), "2003")
				.readShareSubmit(Api.getCacheControl(), AppApplication.getCode() + "", getReadShareBean)
				.map(new Func1<BaseResponse, BaseResponse>() {
					@Override
					public BaseResponse call(BaseResponse results) {
						return results;
					}
				})
				.compose(RxSchedulers.<BaseResponse>io_main());
	}
}
