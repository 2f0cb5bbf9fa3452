/*
 * Defines the model, view and presenter roles of the class statistics screen. The model returns
 * Observables for the teacher's classes and for class data, and the view receives each result
 * through its matching return callback.
 */
package com.brileto.allingdu_teacher.ui.feature.classdata.newstyle;

import com.jaydenxiao.common.base.BaseModel;
import com.jaydenxiao.common.base.BasePresenter;
import com.jaydenxiao.common.base.BaseView;
import com.jaydenxiao.common.basebean.BaseResponse;
import com.brileto.allingdu_teacher.bean.ReadCountDataBean;
import com.brileto.allingdu_teacher.bean.TeacherClassBean;
import com.brileto.allingdu_teacher.bean.TokenBean;

import rx.Observable;

public interface ReadCountContractNew {
    interface Model extends BaseModel {
        Observable<TeacherClassBean> getTeacherClass(TokenBean tokenBean);

        Observable<BaseResponse> getClassData(ReadCountDataBean requestBean);
    }

    interface View extends BaseView {

        void returnClassData(BaseResponse baseResponse);
        void returnTeacherClass(TeacherClassBean teacherClassBean);
    }

    /**
     * Concrete presenters extend this class to bind this View and Model pair.
     */
    abstract class Presenter extends BasePresenter<View, Model> {
    }
}
