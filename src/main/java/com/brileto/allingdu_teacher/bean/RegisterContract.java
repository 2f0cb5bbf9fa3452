/*
 * Groups the registration view, model and presenter types. The Model returns an Observable for
 * each request (a code, the school list, the grade list and the registration), and the View has
 * one callback for each result type.
 */
package com.brileto.allingdu_teacher.bean;

import com.jaydenxiao.common.base.BaseModel;
import com.jaydenxiao.common.base.BasePresenter;
import com.jaydenxiao.common.base.BaseView;

import rx.Observable;

/**
 * @描述 ${注册契约类}
 */

public interface RegisterContract {
    interface View extends BaseView {

        void returnCode(MessageCode messageCode);
        void returnGradeList(GradeList gradeList);
        void returnRegister(Register register);
        void returnSchoolList(SchoolList schoolList);

    }

    interface Model extends BaseModel {
        //获取验证码
        Observable<MessageCode> getCode(GetCodeBean codeBean);

        //获取学校列表
        Observable<SchoolList> getSchoolList(Object loginBean);

        //获取年级列表
        Observable<GradeList> getGradeList(Object loginBean);

        //注册
        Observable<Register> getRegister(RegisterBean loginBean);

    }

    /**
     * Presenter adds nothing to BasePresenter apart from fixing its View and Model types.
     */
    class Presenter extends BasePresenter<RegisterContract.View, RegisterContract.Model> {

    }
}
