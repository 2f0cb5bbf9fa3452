/*
 * Declares the three roles of the invite-parent screen. The Model returns Observables for the
 * share, invite-page and share-success requests, the View receives each result through a matching
 * return method, and the Presenter joins the two.
 */
package com.brileto.allingdu_teacher.ui.html5.invite;

import com.jaydenxiao.common.base.BaseModel;
import com.jaydenxiao.common.base.BasePresenter;
import com.jaydenxiao.common.base.BaseView;
import com.jaydenxiao.common.basebean.BaseResponse;
import com.brileto.allingdu_teacher.bean.RecommendForParent;
import com.brileto.allingdu_teacher.bean.ShareBean;

import rx.Observable;

public interface InviteParentContract {
    interface View extends BaseView {
        void returnShare(BaseResponse baseResponse);
        void returnRecommendForParent(RecommendForParent baseResponse);

        void returnShareSuccess(BaseResponse baseResponse);
    }

    interface Model extends BaseModel {
        Observable<BaseResponse> getShare(Object requestBody);
        Observable<RecommendForParent> getInvitePage(Object requestBody);

        Observable<BaseResponse> setShareSuccess(ShareBean requestBody);
    }

    /**
     * Left empty; InviteParentPresenter adds the request methods.
     */
    abstract class Presenter extends BasePresenter<View,Model>{
    }
}
