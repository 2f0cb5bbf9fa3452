/*
 * Declares the presenter, view and model roles for per-user reading status detail. A GetTaskBean
 * query goes to the model, whose Observable emits a ReadStatusDetailBean, and the view callback
 * receives it. That bean's ReadStatusDetail entries are what ReadStatusAdapter renders.
 */
package com.brileto.allingdu_teacher.ui.workmanage.contract;

import com.jaydenxiao.common.base.BaseModel;
import com.jaydenxiao.common.base.BasePresenter;
import com.jaydenxiao.common.base.BaseView;
import com.brileto.allingdu_teacher.bean.GetTaskBean;
import com.brileto.allingdu_teacher.bean.ReadStatusDetailBean;

import rx.Observable;

public interface ReadStatusDetailContract {
    /**
     * 阅读状态详情接口
     * readStatusDetailRequest(GetTaskBean bean)
     */
    public abstract class Presenter extends BasePresenter<View, Model> {
        public abstract void readStatusDetailRequest(GetTaskBean bean);
    }

    interface View extends BaseView {
        void returnReadStatusDetail(ReadStatusDetailBean readStatusDetailBean);

    }

    interface Model extends BaseModel {
        Observable<ReadStatusDetailBean> getReadStatusDetail(GetTaskBean bean);
    }
}
