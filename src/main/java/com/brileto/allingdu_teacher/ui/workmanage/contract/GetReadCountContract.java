/*
 * Declares the presenter, view and model roles for fetching read counts. A GetReadTaskBean query
 * goes to the model, whose Observable emits a ReadTaskBean, the type the view callback takes. Its
 * nested ReadTask entries are what ReadCountAdapter renders.
 */
package com.brileto.allingdu_teacher.ui.workmanage.contract;

import com.jaydenxiao.common.base.BaseModel;
import com.jaydenxiao.common.base.BasePresenter;
import com.jaydenxiao.common.base.BaseView;
import com.brileto.allingdu_teacher.bean.GetReadTaskBean;
import com.brileto.allingdu_teacher.bean.ReadTaskBean;

import rx.Observable;

public interface GetReadCountContract {
    /**
     * 获取阅读数
     * readCountRequest(GetReadTaskBean bean)
     */
    public abstract class Presenter extends BasePresenter<View, Model> {
        public abstract void readCountRequest(GetReadTaskBean bean);
    }

    interface View extends BaseView {
        void returnReadCount(ReadTaskBean readTaskBean);

    }

    interface Model extends BaseModel {
        Observable<ReadTaskBean> getReadCount(GetReadTaskBean bean);
    }
}
