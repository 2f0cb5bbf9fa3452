/*
 * Builds the four register-screen network requests: each method asks Api.getDefault for the
 * service with the same three arguments, calls one endpoint with Api.getCacheControl() and the
 * value from AppApplication.getCode(), then applies RxSchedulers.io_main() before handing the
 * Observable back. Nothing is sent here; the request runs once the presenter subscribes, and the
 * model keeps no state between calls.
 */
package com.brileto.allingdu_teacher.ui.feature.register;

import com.jaydenxiao.common.baserx.RxSchedulers;
import com.brileto.allingdu_teacher.api.Api;
import com.brileto.allingdu_teacher.app.AppApplication;
import com.brileto.allingdu_teacher.bean.GetCodeBean;
import com.brileto.allingdu_teacher.bean.GradeList;
import com.brileto.allingdu_teacher.bean.MessageCode;
import com.brileto.allingdu_teacher.bean.Register;
import com.brileto.allingdu_teacher.bean.RegisterBean;
import com.brileto.allingdu_teacher.bean.SchoolList;

import rx.Observable;
import rx.functions.Func1;

public class RegisterModel implements RegisterContract.Model {
    @Override
    public Observable<MessageCode> getCode(GetCodeBean getCodeBean) {
        return Api.getDefault(0,AppApplication.getAppContext(), "2003")
                .getCode(Api.getCacheControl(), AppApplication.getCode(),getCodeBean)
                .map(new Func1<MessageCode, MessageCode>() {
                    @Override
                    public MessageCode call(MessageCode messageCode) {
                        return messageCode;
                    }
                })
                .compose(RxSchedulers.<MessageCode>io_main());
    }

    @Override
    public Observable<SchoolList> getSchoolList(Object o) {
        return Api.getDefault(0,AppApplication.getAppContext(), "2003")
                .getSchoolList(Api.getCacheControl(),Integer.valueOf(AppApplication.getCode()),o)
                .map(new Func1<SchoolList, SchoolList>() {
                    @Override
                    public SchoolList call(SchoolList schoolList) {
                        return schoolList;
                    }
                })
                .compose(RxSchedulers.<SchoolList>io_main());
    }

    @Override
    public Observable<GradeList> getGradeList(Object object) {
        return Api.getDefault(0,AppApplication.getAppContext(), "2003")
                .getGradeList(Api.getCacheControl(),Integer.valueOf(AppApplication.getCode()),object)
                .map(new Func1<GradeList, GradeList>() {
                    @Override
                    public GradeList call(GradeList gradeList) {
                        return gradeList;
                    }
                })
                .compose(RxSchedulers.<GradeList>io_main());
    }

    @Override
    public Observable<Register> getRegister(RegisterBean registerBean) {
        return Api.getDefault(0,AppApplication.getAppContext(), "2003")
                .getRegister(Api.getCacheControl(),AppApplication.getCode(),registerBean)
                .map(new Func1<Register, Register>() {
                    @Override
                    public Register call(Register register) {
                        return register;
                    }
                })
                .compose(RxSchedulers.<Register>io_main());
    }
}
