/*
 * Defines the presenter, view and model roles for editing an assignment. It covers two separate
 * operations: loading a task by token and taskId, and submitting a ChangeWorkBean. Each presenter
 * request has a model method with the same arguments, and the element type of its Observable
 * matches what the corresponding view callback accepts.
 */
package com.brileto.allingdu_teacher.ui.workmanage.contract;

import com.jaydenxiao.common.base.BaseModel;
import com.jaydenxiao.common.base.BasePresenter;
import com.jaydenxiao.common.base.BaseView;
import com.jaydenxiao.common.basebean.BaseResponse;
import com.brileto.allingdu_teacher.bean.ChangeWorkBean;
import com.brileto.allingdu_teacher.bean.WorkBean;

import rx.Observable;

public interface ChangeWorkContract {
    /**
     * 修改作业
     * queryTaskRequest(String token, String taskId);
     * changeWorkRequest(ChangeWorkBean bean)
     */
    public abstract class Presenter extends BasePresenter<View, Model> {
        public abstract void queryTaskRequest(String token, String taskId);

        public abstract void changeWorkRequest(ChangeWorkBean bean);
    }

    interface View extends BaseView {
        /**
         * The loaded task arrives as a WorkBean, while the change itself reports only a
         * BaseResponse.
         */
        void returnQueryTask(WorkBean workBean);

        void returnChangeWork(BaseResponse baseResponse);

    }

    interface Model extends BaseModel {
        Observable<WorkBean> queryTask(String token, String taskId);

        Observable<BaseResponse> changeWork(ChangeWorkBean bean);
    }
}
