/*
 * Builds the two login-screen observables on the service returned by Api.getDefault, which is
 * called with the same arguments for both requests. Each request passes the cache-control value
 * and the app code along with its body. Each map step returns its input unchanged, so responses
 * pass through exactly as received, and every stream then goes through the RxSchedulers.io_main
 * transformer before the presenter subscribes.
 */
package com.brileto.allingdu_teacher.ui.feature.login;

import com.jaydenxiao.common.basebean.BaseResponse;
import com.jaydenxiao.common.baserx.RxSchedulers;
import com.brileto.allingdu_teacher.api.Api;
import com.brileto.allingdu_teacher.app.AppApplication;
import com.brileto.allingdu_teacher.bean.LoginBean;
import com.brileto.allingdu_teacher.bean.TeacherClassBean;
import com.brileto.allingdu_teacher.bean.TokenBean;

import rx.Observable;
import rx.functions.Func1;

public class LoginModel implements LoginContract.Model{

    @Override
    public Observable<BaseResponse> userLogin(LoginBean loginBean) {
        return Api.getDefault(0, AppApplication.getAppContext(), "2003")
                .login(Api.getCacheControl(),AppApplication.getCode(),loginBean)
                .map(new Func1<BaseResponse, BaseResponse>() {
                    @Override
                    public BaseResponse call(BaseResponse baseResponse) {
                        return baseResponse;
                    }
                })
                .compose(RxSchedulers.<BaseResponse>io_main());
    }

    @Override
    public Observable<TeacherClassBean> getClasses(TokenBean tokenBean) {
        return Api.getDefault(0, AppApplication.getAppContext(), "2003")
                .getClasses(Api.getCacheControl(),AppApplication.getCode(),tokenBean)
                .map(new Func1<TeacherClassBean, TeacherClassBean>() {
                    @Override
                    public TeacherClassBean call(TeacherClassBean teacherClassBean) {
                        return teacherClassBean;
                    }
                })
                .compose(RxSchedulers.<TeacherClassBean>io_main());
    }
}
