/*
 * Declares the view, model and presenter roles for the comment screen. Each of the three Model
 * calls returns an Observable of BaseResponse, and each has one View callback that the presenter
 * fills with that response: share success, recite comment and recommend.
 */
package com.brileto.allingdu_teacher.ui.feature.checkhomework.comment;

import com.jaydenxiao.common.base.BaseModel;
import com.jaydenxiao.common.base.BasePresenter;
import com.jaydenxiao.common.base.BaseView;
import com.jaydenxiao.common.basebean.BaseResponse;
import com.brileto.allingdu_teacher.bean.ReciteCommentBean;
import com.brileto.allingdu_teacher.bean.RecommendBean;
import com.brileto.allingdu_teacher.bean.ShareBean;

import rx.Observable;

public interface CommentContract {
    interface View extends BaseView {
        void returnShareSuccess(BaseResponse shareSuccess);

        void returnReciteComment(BaseResponse reciteComment);

        void returnRecommend(BaseResponse recommend);
    }

    interface Model extends BaseModel {
        Observable<BaseResponse> setShareSuccess(ShareBean mBean);

        Observable<BaseResponse> getReciteComment(ReciteCommentBean mBean);

        Observable<BaseResponse> recommend(RecommendBean mBean);
    }

    abstract class Presenter extends BasePresenter<View, Model> {
    }
}
