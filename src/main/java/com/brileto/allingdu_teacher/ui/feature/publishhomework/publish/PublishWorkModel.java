/*
 * Builds every server request for the publishing screen the same way. It gets the service from
 * Api.getDefault with the application context, passes Api.getCacheControl() and
 * AppApplication.getCode() ahead of the request data, maps the response through unchanged, and
 * applies RxSchedulers.io_main() before returning. No method here subscribes; PublishWorkPresenter
 * does that and receives each result or error.
 */
package com.brileto.allingdu_teacher.ui.feature.publishhomework.publish;

import com.jaydenxiao.common.basebean.BaseResponse;
import com.jaydenxiao.common.baserx.RxSchedulers;
import com.brileto.allingdu_teacher.api.Api;
import com.brileto.allingdu_teacher.app.AppApplication;
import com.brileto.allingdu_teacher.bean.AllowAuto;
import com.brileto.allingdu_teacher.bean.DefaultTime;
import com.brileto.allingdu_teacher.bean.PublishWork;
import com.brileto.allingdu_teacher.bean.PublishWork1;
import com.brileto.allingdu_teacher.bean.ShareBean;
import com.brileto.allingdu_teacher.bean.TeacherClassBean;
import com.brileto.allingdu_teacher.bean.TokenBean;

import rx.Observable;
import rx.functions.Func1;

public class PublishWorkModel implements PublishWorkContract.Model {

    /**
     * Sends a PublishWork body; the identity map leaves the BaseResponse as received, so any check
     * of its contents happens in the view callback.
     */
    @Override
    public Observable<BaseResponse> publishWork(PublishWork param) {
        return Api.getDefault(0, AppApplication.getAppContext(),"2003").publishWork(Api.getCacheControl(), AppApplication.getCode()
                ,param)
                .map(new Func1<BaseResponse, BaseResponse>() {
                    @Override
                    public BaseResponse call(BaseResponse refreshTokenBean) {
                        // Returns its input, so this map step changes nothing; any transform of
                        // the response would go here.
                        return refreshTokenBean;
                    }
                })
                .compose(RxSchedulers.<BaseResponse>io_main());
    }

    /**
     * Same chain for an AllowAuto body; the response keeps its Boolean payload,
     * BaseResponse<Boolean>, all the way to returnAuto.
     */
    @Override
    public Observable<BaseResponse<Boolean>> allowAuto(AllowAuto param) {
        return Api.getDefault(0, AppApplication.getAppContext(),"2003").allowAuto(Api.getCacheControl(), AppApplication.getCode()
                ,param)
                .map(new Func1<BaseResponse<Boolean>, BaseResponse<Boolean>>() {
                    @Override
                    public BaseResponse<Boolean> call(BaseResponse<Boolean> refreshTokenBean) {
                        return refreshTokenBean;
                    }
                })
                .compose(RxSchedulers.<BaseResponse<Boolean>>io_main());
    }

    /**
     * Passes the two ids as separate arguments instead of a body object, studentId then classId,
     * an order that must match the service method's parameters.
     */
    @Override
    public Observable<BaseResponse<Boolean>> isAuto(String studentId, String classId) {
        return Api.getDefault(0, AppApplication.getAppContext(),"2003").isAuto(Api.getCacheControl(), AppApplication.getCode()
                , studentId, classId)
                .map(new Func1<BaseResponse<Boolean>, BaseResponse<Boolean>>() {
                    @Override
                    public BaseResponse<Boolean> call(BaseResponse<Boolean> refreshTokenBean) {
                        return refreshTokenBean;
                    }
                })
                .compose(RxSchedulers.<BaseResponse<Boolean>>io_main());
    }

    /**
     * Calls the service's getClasses. Here and in the next two methods, appending +"" turns
     * getCode()'s result into a String, while the other methods pass it unchanged.
     */
    @Override
    public Observable<TeacherClassBean> getTeacherClass(TokenBean param) {
        return Api.getDefault(0, AppApplication.getAppContext(),"2003").getClasses(Api.getCacheControl(), AppApplication.getCode()+"",
                param)
                .map(new Func1<TeacherClassBean, TeacherClassBean>() {
                    @Override
                    public TeacherClassBean call(TeacherClassBean refreshTokenBean) {
                        return refreshTokenBean;
                    }
                })
                .compose(RxSchedulers.<TeacherClassBean>io_main());
    }

    @Override
    public Observable<BaseResponse> setShareSuccess(ShareBean param) {
        return Api.getDefault(0, AppApplication.getAppContext(),"2003").setShareSuccess(Api.getCacheControl(), AppApplication.getCode()+"",
                param)
                .map(new Func1<BaseResponse, BaseResponse>() {
                    @Override
                    public BaseResponse call(BaseResponse refreshTokenBean) {
                        return refreshTokenBean;
                    }
                })
                .compose(RxSchedulers.<BaseResponse>io_main());
    }

    /**
     * Accepts any Object as the request data and forwards it as is, so the caller decides its
     * shape.
     */
    @Override
    public Observable<DefaultTime> getDefaultTime(Object param) {
        return Api.getDefault(0, AppApplication.getAppContext(),"2003").getDefaultTime(Api.getCacheControl(), AppApplication.getCode()+"",
                param)
                .map(new Func1<DefaultTime, DefaultTime>() {
                    @Override
                    public DefaultTime call(DefaultTime refreshTokenBean) {
                        return refreshTokenBean;
                    }
                })
                .compose(RxSchedulers.<DefaultTime>io_main());
    }

    /**
     * Same chain as publishWork, but with a PublishWork1 body and the service's publishWorkNew
     * endpoint.
     */
    @Override
    public Observable<BaseResponse> publishWorkNew(PublishWork1 param) {
        return Api.getDefault(0, AppApplication.getAppContext(),"2003").publishWorkNew(Api.getCacheControl(), AppApplication.getCode()
                ,param)
                .map(new Func1<BaseResponse, BaseResponse>() {
                    @Override
                    public BaseResponse call(BaseResponse refreshTokenBean) {
                        return refreshTokenBean;
                    }
                })
                .compose(RxSchedulers.<BaseResponse>io_main());
    }
}
