/*
 * Implements the student-login model over the default Api service. Each request body is sent with
 * the cache-control value and the app code. Both Observables are composed with
 * RxSchedulers.io_main before they are returned.
 */
package com.brileto.allingdu_teacher.ui.feature.studentlogin;

import com.jaydenxiao.common.baserx.RxSchedulers;
import com.brileto.allingdu_teacher.api.Api;
import com.brileto.allingdu_teacher.app.AppApplication;
import com.brileto.allingdu_teacher.bean.AllClass;
import com.brileto.allingdu_teacher.bean.StudentLogin;
import com.brileto.allingdu_teacher.bean.StudentLoginBean;
import com.brileto.allingdu_teacher.bean.TokenBean;

import rx.Observable;
import rx.functions.Func1;

public class StudentLoginModel implements StudentLoginContract.Model {

    @Override
    public Observable<StudentLogin> studentLogin(StudentLoginBean bean) {
        // Here the code goes to the service exactly as getCode() returns it, with no Integer
        // parsing.
        return Api.getDefault(0, AppApplication.getAppContext(), "2003")
                .studentLogin(Api.getCacheControl(), AppApplication.getCode(), bean)
                .map(new Func1<StudentLogin, StudentLogin>() {
                    @Override
                    public StudentLogin call(StudentLogin studentLogin) {
                        return studentLogin;
                    }
                })
                .compose(RxSchedulers.<StudentLogin>io_main());
    }

    @Override
    public Observable<AllClass> getAllClass(TokenBean bean) {
        // The token in the body selects whose classes are returned.
        return Api.getDefault(0, AppApplication.getAppContext(), "2003")
                .getAllClass(Api.getCacheControl(), AppApplication.getCode(), bean)
                .compose(RxSchedulers.<AllClass>io_main());
    }
}
