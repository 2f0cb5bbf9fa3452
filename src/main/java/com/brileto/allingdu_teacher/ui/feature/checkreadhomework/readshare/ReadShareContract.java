/*
 * Declares the three roles of the read-share screen. A Model returns one Observable per server
 * call, a View receives each call's result, and a Presenter base ties the two types together
 * through BasePresenter.
 */
package com.brileto.allingdu_teacher.ui.feature.checkreadhomework.readshare;

import com.jaydenxiao.common.base.BaseModel;
import com.jaydenxiao.common.base.BasePresenter;
import com.jaydenxiao.common.base.BaseView;
import com.jaydenxiao.common.basebean.BaseResponse;
import com.brileto.allingdu_teacher.bean.CommentBean;
import com.brileto.allingdu_teacher.bean.GetReadShareBean;
import com.brileto.allingdu_teacher.bean.GetRecommendBean;
import com.brileto.allingdu_teacher.bean.GetSetUpBean;
import com.brileto.allingdu_teacher.bean.ShareBean;
import com.brileto.allingdu_teacher.bean.ShareListBean;
import com.brileto.allingdu_teacher.bean.SupportBean;

import rx.Observable;

public interface ReadShareContract {
    //model层  定义接口方法
    interface Model extends BaseModel {
        /**
         * Only this call returns a typed payload; the other five return a bare BaseResponse.
         */
        Observable<ShareListBean> getReadShare(GetReadShareBean body);

        Observable<BaseResponse> support(SupportBean body);

        Observable<BaseResponse> comment(CommentBean body);

        Observable<BaseResponse> setUp(GetSetUpBean body);

        Observable<BaseResponse> setRecommend(GetRecommendBean body);

        Observable<BaseResponse> setShareSuccess(ShareBean body);
    }

    //view 层  定义接口方法
    interface View extends BaseView {
        /**
         * Each method here receives the result of the Model method with the matching purpose, and
         * ReadSharePresenter makes that pairing.
         */
        void returnReadShare(ShareListBean bean);

        void returnSupportResult(BaseResponse baseResponse);

        void returnCommentResult(BaseResponse baseResponse);

        void returnSetUp(BaseResponse baseResponse);

        void returnSetRecommend(BaseResponse baseResponse);

        void returnShareSuccess(BaseResponse baseResponse);
    }

    /**
     * Empty: it only fixes BasePresenter's type parameters to this View and Model.
     */
    abstract class Presenter extends BasePresenter<View, Model> {
    }
}
