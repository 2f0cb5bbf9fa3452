/*
 * Declares the course-list contract: a model that returns an Observable of CourseList for a
 * CourseListBean request, a view that takes the result through returnCourseList, and a presenter
 * base typed over both.
 */
package com.brileto.allingdu_teacher.ui.feature.eagle.fragment.course;

import com.jaydenxiao.common.base.BaseModel;
import com.jaydenxiao.common.base.BasePresenter;
import com.jaydenxiao.common.base.BaseView;
import com.brileto.allingdu_teacher.bean.CourseList;
import com.brileto.allingdu_teacher.bean.CourseListBean;

import rx.Observable;

public interface CourseListContract {
    interface Model extends BaseModel {
        Observable<CourseList> getCourseList(CourseListBean mLoginBean);


    }

    interface View extends BaseView {
        void returnCourseList(CourseList  beans);


    }

    abstract class Presenter extends BasePresenter<CourseListContract.View, CourseListContract.Model> {
    }
}
