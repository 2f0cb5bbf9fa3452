/*
 * Declares the three roles of the edit-homework screen. The model returns observables for the
 * class list and for the homework update. The view receives each result. The presenter ties one
 * view to one model.
 */
package com.brileto.allingdu_teacher.ui.feature.checkhomework.modifyhomework;

import com.jaydenxiao.common.base.BaseModel;
import com.jaydenxiao.common.base.BasePresenter;
import com.jaydenxiao.common.base.BaseView;
import com.jaydenxiao.common.basebean.BaseResponse;
import com.brileto.allingdu_teacher.bean.GetModifyHomeworkBean;
import com.brileto.allingdu_teacher.bean.TeacherClassBean;
import com.brileto.allingdu_teacher.bean.TokenBean;

import rx.Observable;

public interface ModifyHomeworkContract {
    interface Model extends BaseModel {
        //班级
        Observable<TeacherClassBean> getTeacherClass(TokenBean tokenBean);

        //提交新的作业内容
        Observable<BaseResponse> getUpdateHomework(GetModifyHomeworkBean modifyHomeworkBean);
    }

    interface View extends BaseView {
        void returnTeacherClassBean(TeacherClassBean teacherClass);

        void returnUpdateHomework(BaseResponse baseResponse);
    }

    abstract class Presenter extends BasePresenter<View, Model> {
    }
}
