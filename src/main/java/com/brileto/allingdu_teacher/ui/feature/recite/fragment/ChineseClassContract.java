/*
 * Ties the course-list screen together: the model returns an Observable of course data for a
 * request bean, the view receives the loaded result, and the presenter binds one view to one
 * model.
 */
package com.brileto.allingdu_teacher.ui.feature.recite.fragment;

import com.jaydenxiao.common.base.BaseModel;
import com.jaydenxiao.common.base.BasePresenter;
import com.jaydenxiao.common.base.BaseView;
import com.brileto.allingdu_teacher.bean.ChineseClass;
import com.brileto.allingdu_teacher.bean.ChineseClassBean;

import rx.Observable;

public interface ChineseClassContract {
    interface Model extends BaseModel {
        Observable<ChineseClass> getChineseClass(ChineseClassBean chineseClassBean);
    }

    interface View extends BaseView {
        void returnChineseClass(ChineseClass chineseClass);
    }

    class Presenter extends BasePresenter<View, Model> {

    }
}
