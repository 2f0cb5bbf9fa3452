/*
 * Declares the presenter, view and model roles for submitting feedback. The presenter takes a
 * FeedBackBean, the model saves it as a suggestion and emits a BaseResponse, and the view receives
 * that BaseResponse.
 */
package com.brileto.allingdu_teacher.ui.workmanage.contract;

import com.jaydenxiao.common.base.BaseModel;
import com.jaydenxiao.common.base.BasePresenter;
import com.jaydenxiao.common.base.BaseView;
import com.jaydenxiao.common.basebean.BaseResponse;
import com.brileto.allingdu_teacher.bean.FeedBackBean;

import rx.Observable;

public interface FeedBackContract {
    /**
     * 反馈意见
     * feedBackRequest(FeedBackBean feedBackBean)
     */
    public abstract class Presenter extends BasePresenter<View, Model> {
        public abstract void feedBackRequest(FeedBackBean feedBackBean);
    }

    interface View extends BaseView {
        void returnFeedBack(BaseResponse baseResponse);

    }

    interface Model extends BaseModel {
        Observable<BaseResponse> saveSuggestion(FeedBackBean feedBackBean);
    }
}
