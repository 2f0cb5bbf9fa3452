/*
 * Declares the Eagle screen's roles. The Model returns Rx observables for banner, grade, month and
 * course list data. The View has one return callback per request plus an error callback. The
 * Presenter ties them together through BasePresenter's type parameters.
 */
package com.brileto.allingdu_teacher.ui.feature.eagle;

import com.jaydenxiao.common.base.BaseModel;
import com.jaydenxiao.common.base.BasePresenter;
import com.jaydenxiao.common.base.BaseView;
import com.brileto.allingdu_teacher.bean.CourseList;
import com.brileto.allingdu_teacher.bean.CourseListBean;
import com.brileto.allingdu_teacher.bean.EagleBanner;
import com.brileto.allingdu_teacher.bean.EagleGrade;
import com.brileto.allingdu_teacher.bean.EagleMonth;

import rx.Observable;

/**
 * 描述:翱翔天地接口
 */
public interface EagleContract {
    interface View extends BaseView {
        void returnBanner(EagleBanner banner); //返回轮播图数据

        void returnGrade(EagleGrade grade); //返回年级列表数据

        void returnMonth(EagleMonth month); //返回课程月份数据

        void returnCourseList(CourseList courseList);  //返回课程列表数据

        void returnErrorTip(String errorMsg); //返回错误信息

    }

    interface Model extends BaseModel {
        /**
         * EagleActivity passes the stored TOKEN as this id.
         */
        Observable<EagleBanner> getBanner(String id);  //请求轮播图数据

        Observable<EagleGrade> getGrade(Object obj);  //请求年级列表数据

        Observable<EagleMonth> getMonth(Object obj); //请求课程月份数据

        Observable<CourseList> getCourseList(CourseListBean bean);  //请求课程列表数据

    }

    /**
     * Kept abstract and empty; EaglePresenter supplies the request methods.
     */
    abstract class Presenter extends BasePresenter<View, Model> {
    }

}
