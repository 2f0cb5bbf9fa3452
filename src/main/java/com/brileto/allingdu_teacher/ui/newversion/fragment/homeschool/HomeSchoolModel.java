/*
 * Fetches the teacher's home-school class list over the network as an RxJava Observable of
 * HomeSchool.
 */
package com.brileto.allingdu_teacher.ui.newversion.fragment.homeschool;

import com.jaydenxiao.common.baserx.RxSchedulers;
import com.brileto.allingdu_teacher.api.Api;
import com.brileto.allingdu_teacher.app.AppApplication;
import com.brileto.allingdu_teacher.bean.GetHomeSchoolBean;
import com.brileto.allingdu_teacher.bean.HomeSchool;

import rx.Observable;
import rx.functions.Func1;

public class HomeSchoolModel implements HomeSchoolContract.Model {

    @Override
    public Observable<HomeSchool> getHomeSchool(GetHomeSchoolBean getHomeSchoolBean) {
        // Sends the cache-control value and the app code together with the request bean, and
        // applies RxSchedulers.io_main() before returning the stream to the presenter.
        return Api.getDefault(0, AppApplication.getAppContext(), "2003")
                .getHomeSchool(Api.getCacheControl(), AppApplication.getCode(),getHomeSchoolBean)
                .map(new Func1<HomeSchool, HomeSchool>() {
                    @Override
                    public HomeSchool call(HomeSchool homeSchool) {
                        return homeSchool;
                    }
                })
                .compose(RxSchedulers.<HomeSchool>io_main());
    }
}
