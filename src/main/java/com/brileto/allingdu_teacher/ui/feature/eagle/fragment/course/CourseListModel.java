/*
 * Builds the course-list request on the Api client from the cache-control header, the application
 * code as a string and the request bean, then composes the result with RxSchedulers.io_main before
 * handing it to the subscriber.
 */
package com.brileto.allingdu_teacher.ui.feature.eagle.fragment.course;

import com.jaydenxiao.common.baserx.RxSchedulers;
import com.brileto.allingdu_teacher.api.Api;
import com.brileto.allingdu_teacher.app.AppApplication;
import com.brileto.allingdu_teacher.bean.CourseList;
import com.brileto.allingdu_teacher.bean.CourseListBean;

import rx.Observable;
import rx.functions.Func1;

public class CourseListModel implements CourseListContract.Model {
    @Override
    public Observable<CourseList> getCourseList(CourseListBean mLoginBean) {
        // The map returns each CourseList as it is, so subscribers get exactly the response
        // object.
        return Api.getDefault(0, AppApplication.getAppContext(), "2003").getCourseList(Api.getCacheControl(), AppApplication.getCode() + "", mLoginBean).map(new Func1<CourseList, CourseList>() {
            @Override
            public CourseList call(CourseList arg0) {
                return arg0;
            }
        }).compose(RxSchedulers.<CourseList>io_main());
    }
}
