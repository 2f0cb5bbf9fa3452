/*
 * Declares the presenter, view and model roles for logging out from settings. The presenter and
 * model both take a userId, and the model's Observable emits a BaseResponse that the view callback
 * receives.
 */
package com.brileto.allingdu_teacher.ui.workmanage.contract;

import com.jaydenxiao.common.base.BaseModel;
import com.jaydenxiao.common.base.BasePresenter;
import com.jaydenxiao.common.base.BaseView;
import com.jaydenxiao.common.basebean.BaseResponse;

import rx.Observable;

public interface SettingContract {
    /**
     * 设置
     * loginOutRequest(String userId)
     */
    public abstract class Presenter extends BasePresenter<View, Model> {
        public abstract void loginOutRequest(String userId);
    }

    interface View extends BaseView {
        void returnLoginOut(BaseResponse baseResponse);

    }

    interface Model extends BaseModel {
        Observable<BaseResponse> loginOut(String userId);

    }
}
