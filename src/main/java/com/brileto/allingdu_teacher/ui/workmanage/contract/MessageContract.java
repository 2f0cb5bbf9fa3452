/*
 * Declares the presenter, view and model roles for a paged message list. The presenter and model
 * both take userId, classId and curPage, and the model emits a MessageBean that the view receives.
 */
package com.brileto.allingdu_teacher.ui.workmanage.contract;

import com.jaydenxiao.common.base.BaseModel;
import com.jaydenxiao.common.base.BasePresenter;
import com.jaydenxiao.common.base.BaseView;
import com.brileto.allingdu_teacher.bean.MessageBean;

import rx.Observable;

public interface MessageContract {
    /**
     * 消息
     * messageRequest(String userId,String classId,String curPage)
     */
    public abstract class Presenter extends BasePresenter<View, Model> {
        /**
         * curPage is passed as a String, not a number, both here and in the model method.
         */
        public abstract void messageRequest(String userId, String classId, String curPage);
    }

    interface View extends BaseView {
        void returnMessage(MessageBean messageBean);

    }

    interface Model extends BaseModel {
        Observable<MessageBean> getMessageList(String userId, String classId, String curPage);
    }
}
