/*
 * Defines the register screen's three-way split: the Model turns request beans into Observables of
 * response beans, the Presenter subscribes to them, and the View receives each result through the
 * matching return method. Nothing here holds state; the typed View and Model pair lets Presenter
 * subclasses call both without casts.
 */
package com.brileto.allingdu_teacher.ui.feature.register;

import com.jaydenxiao.common.base.BaseModel;
import com.jaydenxiao.common.base.BasePresenter;
import com.jaydenxiao.common.base.BaseView;
import com.brileto.allingdu_teacher.bean.GetCodeBean;
import com.brileto.allingdu_teacher.bean.GradeList;
import com.brileto.allingdu_teacher.bean.MessageCode;
import com.brileto.allingdu_teacher.bean.Register;
import com.brileto.allingdu_teacher.bean.RegisterBean;
import com.brileto.allingdu_teacher.bean.SchoolList;

import rx.Observable;

public interface RegisterContract {

    interface Model extends BaseModel {
        Observable<MessageCode> getCode(GetCodeBean getCodeBean);
        Observable<Register> getRegister(RegisterBean registerBean);
        Observable<SchoolList> getSchoolList(Object o);
        Observable<GradeList> getGradeList(Object object);
    }

    interface View extends BaseView {
        void returnCode(MessageCode messageCode);
        void returnRegister(Register register);
        void returnSchoolList(SchoolList schoolList);
        void returnGradeList(GradeList gradeList);
    }

    /**
     * Adds no members; it only fixes BasePresenter's type arguments to this contract's View and
     * Model.
     */
    class Presenter extends BasePresenter<RegisterContract.View,RegisterContract.Model>{
    }
}
