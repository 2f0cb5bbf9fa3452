/*
 * Declares the presenter, view and model roles for a password change. The presenter takes a
 * ChangePwdBean, the model takes the same bean and returns an Observable of BaseResponse, and the
 * view callback takes a BaseResponse.
 */
package com.brileto.allingdu_teacher.ui.workmanage.contract;

import com.jaydenxiao.common.base.BaseModel;
import com.jaydenxiao.common.base.BasePresenter;
import com.jaydenxiao.common.base.BaseView;
import com.jaydenxiao.common.basebean.BaseResponse;
import com.brileto.allingdu_teacher.bean.ChangePwdBean;

import rx.Observable;

public interface ChangePwdContract {
    abstract class Presenter extends BasePresenter<View, Model> {
        public abstract void changePwdRequest(ChangePwdBean changePwdBean);
    }

    interface View extends BaseView {
        void returnchangePwdResult(BaseResponse baseResponse);
    }

    interface Model extends BaseModel {
        Observable<BaseResponse> changePwd(ChangePwdBean changePwdBean);

    }
}
