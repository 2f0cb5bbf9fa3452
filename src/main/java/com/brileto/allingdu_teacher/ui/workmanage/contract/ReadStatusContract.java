/*
 * Declares the presenter, view and model roles for a task's reading status. A GetTaskBean goes to
 * the model, whose Observable emits a ReadStatusBean that the view callback receives. The same
 * GetTaskBean query type is used by the detail and history contracts.
 */
package com.brileto.allingdu_teacher.ui.workmanage.contract;

import com.jaydenxiao.common.base.BaseModel;
import com.jaydenxiao.common.base.BasePresenter;
import com.jaydenxiao.common.base.BaseView;
import com.brileto.allingdu_teacher.bean.GetTaskBean;
import com.brileto.allingdu_teacher.bean.ReadStatusBean;

import rx.Observable;

public interface ReadStatusContract {
    /**
     * 阅读状态接口
     * readStatusRequest(GetTaskBean bean)
     */
    public abstract class Presenter extends BasePresenter<View, Model> {
        public abstract void readStatusRequest(GetTaskBean bean);
    }

    interface View extends BaseView {
        void returnReadStatus(ReadStatusBean readStatusBean);

    }

    interface Model extends BaseModel {
        Observable<ReadStatusBean> getReadStatus(GetTaskBean bean);
    }
}
