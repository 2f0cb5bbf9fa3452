/*
 * Builds the four Eagle screen requests on the default Api service. Each method sends
 * Api.getCacheControl(), the app code as a string, and its own argument. It maps the response to
 * itself and applies the io_main transformer. The observable is then returned to EaglePresenter,
 * which subscribes. The methods share no state, and each call creates a new observable.
 */
package com.brileto.allingdu_teacher.ui.feature.eagle;

import com.jaydenxiao.common.baserx.RxSchedulers;
import com.brileto.allingdu_teacher.api.Api;
import com.brileto.allingdu_teacher.app.AppApplication;
import com.brileto.allingdu_teacher.bean.CourseList;
import com.brileto.allingdu_teacher.bean.CourseListBean;
import com.brileto.allingdu_teacher.bean.EagleBanner;
import com.brileto.allingdu_teacher.bean.EagleGrade;
import com.brileto.allingdu_teacher.bean.EagleMonth;

import rx.Observable;
import rx.functions.Func1;

/**
 * 描述:翱翔天地接口
 */
public class EagleModel implements EagleContract.Model {

    @Override
    public Observable<EagleBanner> getBanner(String id) {
        // The getDefault arguments are the same for all four requests here.
        return Api.getDefault(0, AppApplication.getAppContext(), "2003")
                .getEagleBanner(Api.getCacheControl(), AppApplication.getCode() + "", id)
                .map(new Func1<EagleBanner, EagleBanner>() {
                    @Override
                    public EagleBanner call(EagleBanner banner) {
                        return banner;
                    }
                })
                .compose(RxSchedulers.<EagleBanner>io_main());
    }

    @Override
    public Observable<EagleGrade> getGrade(Object obj) {
        // The Object argument is forwarded untyped; EagleActivity passes null here.
        return Api.getDefault(0, AppApplication.getAppContext(), "2003")
                .getEagleGrade(Api.getCacheControl(), AppApplication.getCode() + "", obj)
                .map(new Func1<EagleGrade, EagleGrade>() {
                    @Override
                    public EagleGrade call(EagleGrade eagleGrade) {
                        return eagleGrade;
                    }
                })
                .compose(RxSchedulers.<EagleGrade>io_main());
    }

    @Override
    public Observable<EagleMonth> getMonth(Object obj) {
        // Like getGrade, the untyped argument is forwarded as is.
        return Api.getDefault(0, AppApplication.getAppContext(), "2003")
                .getEagleMonth(Api.getCacheControl(), AppApplication.getCode() + "", obj)
                .map(new Func1<EagleMonth, EagleMonth>() {
                    @Override
                    public EagleMonth call(EagleMonth eagleMonth) {
                        return eagleMonth;
                    }
                })
                .compose(RxSchedulers.<EagleMonth>io_main());
    }

    @Override
    public Observable<CourseList> getCourseList(CourseListBean bean) {
        // CourseListBean is the only typed request argument among the four.
        return Api.getDefault(0, AppApplication.getAppContext(), "2003")
                .getCourseList(Api.getCacheControl(), AppApplication.getCode() + "", bean)
                .map(new Func1<CourseList, CourseList>() {
                    @Override
                    public CourseList call(CourseList sprintResult) {
                        return sprintResult;
                    }
                })
                .compose(RxSchedulers.<CourseList>io_main());
    }
}
