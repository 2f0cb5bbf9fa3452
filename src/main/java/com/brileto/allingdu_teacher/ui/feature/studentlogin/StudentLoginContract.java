/*
 * Defines the student-login contract. The Model returns Observables for a student-login request
 * and for the teacher's classes keyed by token. The Presenter exposes the matching two actions,
 * and the View receives each result through its return method.
 */
package com.brileto.allingdu_teacher.ui.feature.studentlogin;

import com.jaydenxiao.common.base.BaseModel;
import com.jaydenxiao.common.base.BasePresenter;
import com.jaydenxiao.common.base.BaseView;
import com.brileto.allingdu_teacher.bean.AllClass;
import com.brileto.allingdu_teacher.bean.StudentLogin;
import com.brileto.allingdu_teacher.bean.StudentLoginBean;
import com.brileto.allingdu_teacher.bean.TokenBean;

import rx.Observable;

public interface StudentLoginContract {
    //model
    interface Model extends BaseModel {
        /**
         * StudentLogin wraps the server's reply to a StudentLoginBean request.
         */
        Observable<StudentLogin> studentLogin(StudentLoginBean bean);

        Observable<AllClass> getAllClass(TokenBean bean);
    }

    //view
    interface View extends BaseView {
        void returnStudentLogin(StudentLogin login);

        void returnAllClass(AllClass allClass);
    }

    //presenter
    abstract class Presenter extends BasePresenter<View, Model> {
        public abstract void studentLogin(StudentLoginBean bean);

        public abstract void getAllClass(TokenBean bean);
    }
}
