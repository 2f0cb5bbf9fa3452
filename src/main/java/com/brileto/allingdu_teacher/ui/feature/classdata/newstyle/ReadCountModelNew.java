/*
 * Builds the two class statistics requests through the shared Api client, each sending the
 * cache-control header, the app code and the request body. The identity map passes each reply
 * through unchanged, and the io_main transformer is composed onto the end. The presenter receives
 * a ready Observable that it subscribes to.
 */
package com.brileto.allingdu_teacher.ui.feature.classdata.newstyle;

import com.jaydenxiao.common.basebean.BaseResponse;
import com.jaydenxiao.common.baserx.RxSchedulers;
import com.brileto.allingdu_teacher.api.Api;
import com.brileto.allingdu_teacher.app.AppApplication;
import com.brileto.allingdu_teacher.bean.ReadCountDataBean;
import com.brileto.allingdu_teacher.bean.TeacherClassBean;
import com.brileto.allingdu_teacher.bean.TokenBean;

import rx.Observable;
import rx.functions.Func1;

public class ReadCountModelNew implements ReadCountContractNew.Model {
    //老师班级
    @Override
    public Observable<TeacherClassBean> getTeacherClass(TokenBean body) {
        // Both methods pass the same arguments to getDefault, so both requests go through the same
        // client setup.
        return Api.getDefault(0, AppApplication.getAppContext(), "2003")
                .getClasses(Api.getCacheControl(), AppApplication.getCode(), body)
                .map(new Func1<TeacherClassBean, TeacherClassBean>() {
                    @Override
                    public TeacherClassBean call(TeacherClassBean teacherClassBean) {
                        return teacherClassBean;
                    }
                }).compose(RxSchedulers.<TeacherClassBean>io_main());
    }

    @Override
    public Observable<BaseResponse> getClassData(ReadCountDataBean body) {
        return Api.getDefault(0, AppApplication.getAppContext(), "2003")
                .getClassData(Api.getCacheControl(), AppApplication.getCode(), body)
                .map(new Func1<BaseResponse, BaseResponse>() {
                    @Override
                    public BaseResponse call(BaseResponse response) {
                        return response;
                    }
                }).compose(RxSchedulers.<BaseResponse>io_main());
    }
}
