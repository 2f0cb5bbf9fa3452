/*
 * Declares the presenter, view and model roles for shared reading recordings. It covers fetching a
 * share list from a GetShareListBean, posting a CommentBean, and posting a SupportBean. Each
 * presenter request has a model method taking the same bean, and the model's Observable element
 * type is what the matching view callback accepts.
 */
package com.brileto.allingdu_teacher.ui.workmanage.contract;

import com.jaydenxiao.common.base.BaseModel;
import com.jaydenxiao.common.base.BasePresenter;
import com.jaydenxiao.common.base.BaseView;
import com.jaydenxiao.common.basebean.BaseResponse;
import com.brileto.allingdu_teacher.bean.CommentBean;
import com.brileto.allingdu_teacher.bean.GetShareListBean;
import com.brileto.allingdu_teacher.bean.ShareListBean;
import com.brileto.allingdu_teacher.bean.SupportBean;

import rx.Observable;

public interface ReadShareContract {
    /**
     * 朗读分享
     * ShareListRequest(GetShareListBean bean)
     * commentRequest(CommentBean commentBean)
     * supportRequest(SupportBean supportBean)
     */
    public abstract class Presenter extends BasePresenter<View, Model> {
        public abstract void ShareListRequest(GetShareListBean bean);

        /**
         * Comment and support both return only a BaseResponse, so neither yields an updated
         * ShareListBean.
         */
        public abstract void commentRequest(CommentBean commentBean);

        public abstract void supportRequest(SupportBean supportBean);
    }

    interface View extends BaseView {
        void returnShareList(ShareListBean shareListBean);

        void returnCommentResult(BaseResponse baseResponse);

        void returnSupportResult(BaseResponse baseResponse);

    }

    interface Model extends BaseModel {
        Observable<ShareListBean> getShareList(GetShareListBean bean);

        Observable<BaseResponse> comment(CommentBean bean);

        Observable<BaseResponse> support(SupportBean bean);

    }
}
