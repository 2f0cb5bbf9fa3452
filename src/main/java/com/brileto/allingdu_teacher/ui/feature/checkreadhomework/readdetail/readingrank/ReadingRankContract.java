/*
 * Defines the ranking screen's three roles. The model returns Observables for the ranking and for
 * the share report, and the presenter, typed on this View and Model, passes each result to
 * returnReadRank or returnShareSuccess.
 */
package com.brileto.allingdu_teacher.ui.feature.checkreadhomework.readdetail.readingrank;

import com.jaydenxiao.common.base.BaseModel;
import com.jaydenxiao.common.base.BasePresenter;
import com.jaydenxiao.common.base.BaseView;
import com.jaydenxiao.common.basebean.BaseResponse;
import com.brileto.allingdu_teacher.bean.ReadingRank;
import com.brileto.allingdu_teacher.bean.ReadingRankBean;
import com.brileto.allingdu_teacher.bean.ShareBean;

import rx.Observable;

public interface ReadingRankContract {
	interface View extends BaseView {

		void returnReadRank(ReadingRank readingRank);

		void returnShareSuccess(BaseResponse baseResponse);
	}

	interface Model extends BaseModel {
		Observable<ReadingRank> readRank(ReadingRankBean readingRankBean);

		Observable<BaseResponse> setShareSuccess(ShareBean shareBean);
	}

	/**
	 * Adds no members of its own. ReadingRankPresenter supplies the request methods.
	 */
	abstract class Presenter extends BasePresenter<View, Model> {

	}
}
