/*
 * Implements the registration Model by making four network calls through Api.getDefault and
 * returning each as an Observable. Each method builds the client with 0, the app context and
 * "2003", calls the matching endpoint with Api.getCacheControl(), the app code and the request
 * object, passes the result through a map, and then applies RxSchedulers.io_main.
 */
package com.brileto.allingdu_teacher.bean;

import com.jaydenxiao.common.baserx.RxSchedulers;
import com.brileto.allingdu_teacher.api.Api;
import com.brileto.allingdu_teacher.app.AppApplication;

import rx.Observable;
import rx.functions.Func1;

/**
 * @描述 ${发送注册的网络请求}
 */

public class RegisterModel implements com.brileto.allingdu_teacher.ui.feature.register.RegisterContract.Model {
    @Override
    public Observable<MessageCode> getCode(GetCodeBean codeBean) {
        return Api.getDefault(0,AppApplication.getAppContext(),"2003")
                .getCode(Api.getCacheControl(),AppApplication.getCode(),codeBean)
                .map(new Func1<MessageCode, MessageCode>() {
                    @Override
                    public MessageCode call(MessageCode code) {
                        return code;
                    }
                }).compose(RxSchedulers.<MessageCode>io_main());
    }


    //获取学校列表
    @Override
    public Observable<SchoolList> getSchoolList(Object loginBean) {
        return Api.getDefault(0,AppApplication.getAppContext(),"2003")
                .getSchoolList(Api.getCacheControl(),Integer.valueOf(AppApplication.getCode()),loginBean)
                .map(new Func1<SchoolList, SchoolList>() {
                    @Override
                    public SchoolList call(SchoolList schoolList) {
                        return schoolList;
                    }
                }).compose(RxSchedulers.<SchoolList>io_main());
    }
    //获取年级列表
    @Override
    public Observable<GradeList> getGradeList(Object loginBean) {
        return Api.getDefault(0,AppApplication.getAppContext(),"2003")
                .getGradeList(Api.getCacheControl(),Integer.valueOf(AppApplication.getCode()),loginBean)
                .map(new Func1<GradeList, GradeList>() {
                    @Override
                    public GradeList call(GradeList gradeList) {
                        return gradeList;
                    }
                }).compose(RxSchedulers.<GradeList>io_main());
    }

    @Override
    public Observable<Register> getRegister(RegisterBean codeBean) {
        return Api.getDefault(0,AppApplication.getAppContext(),"2003")
                .getRegister(Api.getCacheControl(),AppApplication.getCode(),codeBean)
                .map(new Func1<Register, Register>() {
                    @Override
                    public Register call(Register register) {
                        return register;
                    }
                }).compose(RxSchedulers.<Register>io_main());
    }
}
