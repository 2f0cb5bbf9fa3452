/*
 * Declares the three roles for reviewing a read share: the Model fetches share details and submits
 * a comment as observables, the View receives either result, and the Presenter binds both type
 * parameters of BasePresenter to these interfaces.
 */
package com.brileto.allingdu_teacher.ui.feature.checkreadhomework.readshare.review;

import com.jaydenxiao.common.base.BaseModel;
import com.jaydenxiao.common.base.BasePresenter;
import com.jaydenxiao.common.base.BaseView;
import com.jaydenxiao.common.basebean.BaseResponse;
import com.brileto.allingdu_teacher.bean.GetReadShareBean;
import com.brileto.allingdu_teacher.bean.ReadShareInfo;

import rx.Observable;

public interface ReviewContract {
	
	interface Model extends BaseModel {
		Observable<ReadShareInfo> readShareInfo(GetReadShareBean getReadShareBean);
		Observable<BaseResponse> commentSubmit(GetReadShareBean getReadShareBean);
	}
	
	interface View extends BaseView {
		void returnReadShareInfo(ReadShareInfo results);
		void commentSubmit(BaseResponse baseResponse);
	}
	
	abstract class Presenter extends BasePresenter<View,Model> {
	}
}
