/*
 * Wraps six server calls, all built the same way. Api.getDefault is called with 0, the app context
 * and "2003". The matching service method then gets Api.getCacheControl(), the code from
 * AppApplication.getCode() and the request data. Each resulting Observable passes through an
 * identity map and is composed with RxSchedulers.io_main() before being handed to the presenter.
 */
package com.brileto.allingdu_teacher.ui.feature.workpublish;

import com.jaydenxiao.common.basebean.BaseResponse;
import com.jaydenxiao.common.baserx.RxSchedulers;
import com.brileto.allingdu_teacher.api.Api;
import com.brileto.allingdu_teacher.app.AppApplication;
import com.brileto.allingdu_teacher.bean.AllowAuto;
import com.brileto.allingdu_teacher.bean.DefaultTime;
import com.brileto.allingdu_teacher.bean.PublishWork;
import com.brileto.allingdu_teacher.bean.ShareBean;
import com.brileto.allingdu_teacher.bean.TeacherClassBean;
import com.brileto.allingdu_teacher.bean.TokenBean;

import rx.Observable;
import rx.functions.Func1;

public class WorkPublishModel implements WorkPublishContract.Model{
    @Override
    public Observable<BaseResponse> publishWork(PublishWork publishWork) {
        // The code from AppApplication.getCode() is passed as is here and in allowAuto and isAuto,
        // while getTeacherClass, setShareSuccess and getDefaultTime append "" so that the argument
        // goes in as a String.
        return Api.getDefault(0, AppApplication.getAppContext()
                , "2003")
                .publishWork(Api.getCacheControl(),
                        AppApplication.getCode(), publishWork)
                .map(new Func1<BaseResponse, BaseResponse>() {
                    // Returns its input unchanged, so subscribers receive exactly what the service
                    // call emitted.
                    @Override
                    public BaseResponse call(BaseResponse baseResponse) {
                        return baseResponse;
                    }
                })
                .compose(RxSchedulers.<BaseResponse>io_main())
                ;
    }

    @Override
    public Observable<BaseResponse<Boolean>> allowAuto(AllowAuto allowAuto) {
        // Sends the AllowAuto body and emits the server's BaseResponse whose payload is a Boolean.
        return Api.getDefault(0, AppApplication.getAppContext(), "2003")
                .allowAuto(Api.getCacheControl(), AppApplication.getCode(), allowAuto)
                .map(new Func1<BaseResponse<Boolean>, BaseResponse<Boolean>>() {
                    @Override
                    public BaseResponse<Boolean> call(BaseResponse<Boolean> booleanBaseResponse) {
                        return booleanBaseResponse;
                    }
                })
                .compose(RxSchedulers.<BaseResponse<Boolean>>io_main());
    }

    @Override
    public Observable<BaseResponse<Boolean>> isAuto(String token,String classId) {
        // Unlike the other calls, token and classId go to the service as two separate arguments
        // rather than inside one request object.
        return Api.getDefault(0, AppApplication.getAppContext(), "2003")
                .isAuto(Api.getCacheControl(), AppApplication.getCode(),token,classId)
                .map(new Func1<BaseResponse<Boolean>, BaseResponse<Boolean>>() {
                    @Override
                    public BaseResponse<Boolean> call(BaseResponse<Boolean> booleanBaseResponse) {
                        return booleanBaseResponse;
                    }
                })
                .compose(RxSchedulers.<BaseResponse<Boolean>>io_main());
    }

    /**
     * Calls the service's getClasses method with the TokenBean as the request data and emits the
     * TeacherClassBean it returns.
     */
    @Override
    public Observable<TeacherClassBean> getTeacherClass(TokenBean tokenBean) {     return Api.getDefault(0,AppApplication.getAppContext(),"2003")
            .getClasses(Api.getCacheControl(),
                    AppApplication.getCode()+"",tokenBean)
            .map(new Func1<TeacherClassBean, TeacherClassBean>() {
                @Override
                public TeacherClassBean call(TeacherClassBean teacherClassBean) {
                    return teacherClassBean;
                }
            })
            .compose(RxSchedulers.<TeacherClassBean>io_main());
    }
    @Override
    public Observable<BaseResponse> setShareSuccess(ShareBean shareBean) {
        // Sends the ShareBean body and emits the plain BaseResponse, which the presenter forwards
        // to returnShareSuccess.
        return Api.getDefault(0, AppApplication.getAppContext()
                , "2003")
                .setShareSuccess(Api.getCacheControl(),
                        AppApplication.getCode()+"", shareBean)
                .map(new Func1<BaseResponse, BaseResponse>() {
                    @Override
                    public BaseResponse call(BaseResponse baseResponse) {
                        return baseResponse;
                    }
                })
                .compose(RxSchedulers.<BaseResponse>io_main())
                ;
    }

    @Override
    public Observable<DefaultTime> getDefaultTime(Object token) {
        // The token is typed Object and passed straight through, so what it must hold is set by
        // the service method's parameter type.
        return Api.getDefault(0, AppApplication.getAppContext()
                , "2003")
                .getDefaultTime(Api.getCacheControl(),
                        AppApplication.getCode()+"", token)
                .map(new Func1<DefaultTime, DefaultTime>() {
                    @Override
                    public DefaultTime call(DefaultTime defaultTime) {
                        return defaultTime;
                    }
                })
                .compose(RxSchedulers.<DefaultTime>io_main())
                ;
    }
}
