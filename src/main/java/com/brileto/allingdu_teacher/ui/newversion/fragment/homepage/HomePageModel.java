/*
 * Supplies the home page's network data as Observables for the presenter. Each of the seven
 * methods builds the same chain. It obtains the API service from Api.getDefault with the app
 * context and fixed arguments, then calls one endpoint with Api.getCacheControl(),
 * AppApplication.getCode() and the caller's request value. The result passes through an identity
 * map, and RxSchedulers.io_main() is composed at the end. No method keeps state; each call builds
 * a fresh chain.
 */
package com.brileto.allingdu_teacher.ui.newversion.fragment.homepage;

import com.jaydenxiao.common.basebean.BaseResponse;
import com.jaydenxiao.common.baserx.RxSchedulers;
import com.brileto.allingdu_teacher.api.Api;
import com.brileto.allingdu_teacher.app.AppApplication;
import com.brileto.allingdu_teacher.bean.Dynamic;
import com.brileto.allingdu_teacher.bean.GetDynamicBean;
import com.brileto.allingdu_teacher.bean.HotBookList;
import com.brileto.allingdu_teacher.bean.MyShare;
import com.brileto.allingdu_teacher.bean.RollActivityBean;
import com.brileto.allingdu_teacher.bean.SchoolMagazine;
import com.brileto.allingdu_teacher.bean.TeacherClassBean;
import com.brileto.allingdu_teacher.bean.TokenBean;

import java.util.List;

import rx.Observable;
import rx.functions.Func1;

/**
 * Holds no fields, so calls share nothing except the static Api and AppApplication accessors.
 */
public class HomePageModel implements HomePageContract.Model {
    @Override
    public Observable<RollActivityBean> getRollActivity(TokenBean bean) {
        // The service is fetched anew on every call with the same fixed arguments;
        // getCacheControl() and getCode() are read at call time, so a changed code applies to the
        // next request built.
        return Api.getDefault(0, AppApplication.getAppContext(), "2003").getRollActivity(Api.getCacheControl(), AppApplication.getCode(),bean)
                .map(new Func1<RollActivityBean, RollActivityBean>() {
            // This map returns its argument unchanged, so subscribers get the parsed response
            // object exactly as the endpoint produced it.
            @Override
            public RollActivityBean call(RollActivityBean rollActivityBean) {
                return rollActivityBean;
            }
        }).compose(RxSchedulers.<RollActivityBean>io_main());
    }

    @Override
    public Observable<MyShare> getShare(TokenBean bean) {
        // Same shape as getRollActivity; io_main() is composed after map, so the transformer
        // applies to the mapped stream that the presenter subscribes to.
        return Api.getDefault(0, AppApplication.getAppContext(), "2003").getShare(Api.getCacheControl(), AppApplication.getCode(),bean)
                .map(new Func1<MyShare, MyShare>() {
                    @Override
                    public MyShare call(MyShare myShare) {
                        return myShare;
                    }
                }).compose(RxSchedulers.<MyShare>io_main());
    }

    @Override
    public Observable<BaseResponse<List<String>>> getAwardInfo(String code) {
        // Unlike the TokenBean methods, the caller's code string is sent alongside
        // AppApplication.getCode(), and the response stays wrapped in BaseResponse for the view to
        // unpack.
        return Api.getDefault(0, AppApplication.getAppContext(), "2003").getAwardInfo(Api.getCacheControl(), AppApplication.getCode(),code)
                .map(new Func1<BaseResponse<List<String>>, BaseResponse<List<String>>>() {
                    @Override
                    public BaseResponse<List<String>> call(BaseResponse<List<String>> response) {
                        return response;
                    }
                }).compose(RxSchedulers.<BaseResponse<List<String>>>io_main());
    }

    @Override
    public Observable<TeacherClassBean> getClasses(TokenBean bean) {
        return Api.getDefault(0, AppApplication.getAppContext(), "2003").getClasses(Api.getCacheControl(), AppApplication.getCode(),bean)
                .map(new Func1<TeacherClassBean, TeacherClassBean>() {
                    @Override
                    public TeacherClassBean call(TeacherClassBean teacherClassBean) {
                        return teacherClassBean;
                    }
                }).compose(RxSchedulers.<TeacherClassBean>io_main());
    }

    @Override
    public Observable<HotBookList> getHotPushBook(String token) {
        // Appending an empty string turns getCode() into a String argument here and in the next
        // two methods, while the first four methods pass it unconverted; token is the caller's raw
        // string.
        return Api.getDefault(0, AppApplication.getAppContext(), "2003").getHotPushBook(Api.getCacheControl(),
                AppApplication.getCode() + "", token)
                .map(new Func1<HotBookList, HotBookList>() {
                    @Override
                    public HotBookList call(HotBookList hotBookList) {

                        return hotBookList;
                    }
                }).compose(RxSchedulers.<HotBookList>io_main());
    }

    @Override
    public Observable<Dynamic> getDynamic(GetDynamicBean bean) {
        // The GetDynamicBean is passed unchanged as the third endpoint argument.
        return Api.getDefault(0, AppApplication.getAppContext(), "2003").getDynamic(Api.getCacheControl(),
                AppApplication.getCode() + "",bean)
                .map(new Func1<Dynamic, Dynamic>() {
                    @Override
                    public Dynamic call(Dynamic dynamic) {

                        return dynamic;
                    }
                }).compose(RxSchedulers.<Dynamic>io_main());
    }

    @Override
    public Observable<SchoolMagazine> schoolMagazine(String code) {
        // Takes a plain code string like getAwardInfo, but yields the SchoolMagazine bean directly
        // instead of a BaseResponse wrapper.
        return Api.getDefault(0, AppApplication.getAppContext(), "2003").schoolMagazine(Api.getCacheControl(),
                AppApplication.getCode() + "",code)
                .map(new Func1<SchoolMagazine, SchoolMagazine>() {
                    @Override
                    public SchoolMagazine call(SchoolMagazine dynamic) {

                        return dynamic;
                    }
                }).compose(RxSchedulers.<SchoolMagazine>io_main());
    }
}
