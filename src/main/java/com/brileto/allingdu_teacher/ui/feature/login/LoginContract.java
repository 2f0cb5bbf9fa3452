/*
 * Declares the model, view and presenter roles for login: the model returns observables for the
 * login and class requests, the view receives their results, and the presenter starts them. The
 * presenter extends BasePresenter typed with this View and Model, so an implementation reaches
 * them as mView and mModel once setVM has been called.
 */
package com.brileto.allingdu_teacher.ui.feature.login;

import com.jaydenxiao.common.base.BaseModel;
import com.jaydenxiao.common.base.BasePresenter;
import com.jaydenxiao.common.base.BaseView;
import com.jaydenxiao.common.basebean.BaseResponse;
import com.brileto.allingdu_teacher.bean.LoginBean;
import com.brileto.allingdu_teacher.bean.TeacherClassBean;
import com.brileto.allingdu_teacher.bean.TokenBean;

import rx.Observable;

public interface LoginContract {
    //model
    interface Model extends BaseModel {
        Observable<BaseResponse> userLogin(LoginBean loginBean);

        Observable<TeacherClassBean> getClasses(TokenBean tokenBean);
    }

    //view
    interface View extends BaseView {
        void returnUserInfo(BaseResponse baseResponse);

        void returnTeacheClass(TeacherClassBean teacherClassBean);
    }

    //presenter
    abstract class Presenter extends BasePresenter<View, Model> {
        public abstract void userLoginRequest(LoginBean loginBean);

        public abstract void teacheClassRequest(TokenBean tokenBean);
    }
}
