/*
 * Declares the presenter, view and model roles for a history of reading-aloud tasks. A GetTaskBean
 * query loads a HisAloudBean, and a DeleteTaskBean removes an entry and yields a BaseResponse. The
 * model returns each result as an Observable whose type matches the corresponding view callback.
 */
package com.brileto.allingdu_teacher.ui.workmanage.contract;

import com.jaydenxiao.common.base.BaseModel;
import com.jaydenxiao.common.base.BasePresenter;
import com.jaydenxiao.common.base.BaseView;
import com.jaydenxiao.common.basebean.BaseResponse;
import com.brileto.allingdu_teacher.bean.DeleteTaskBean;
import com.brileto.allingdu_teacher.bean.GetTaskBean;
import com.brileto.allingdu_teacher.bean.HisAloudBean;

import rx.Observable;

public interface HisAloudContract {
    /**
     * 历史朗读
     * hisAloudRequest(GetTaskBean bean)
     * deleteTaskRequest(DeleteTaskBean bean)
     */
    public abstract class Presenter extends BasePresenter<View, Model> {
        public abstract void hisAloudRequest(GetTaskBean bean);

        /**
         * Deletion yields only a BaseResponse, not an updated HisAloudBean.
         */
        public abstract void deleteTaskRequest(DeleteTaskBean bean);
    }

    interface View extends BaseView {
        void returnHisAloud(HisAloudBean hisAloudBean);

        void returnDelete(BaseResponse baseResponse);

    }

    interface Model extends BaseModel {
        Observable<HisAloudBean> getHisAloud(GetTaskBean bean);

        Observable<BaseResponse> deleteHisAloud(DeleteTaskBean bean);

    }
}
