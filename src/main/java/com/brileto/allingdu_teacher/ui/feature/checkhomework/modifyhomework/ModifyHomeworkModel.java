/*
 * Builds the two network calls for the edit-homework screen through Api.getDefault, with the same
 * arguments for both. Each call passes the cache-control value and the application code as a
 * string, with the request bean as the body. Both then go through an identity map and the shared
 * RxSchedulers.io_main transformer. The presenter subscribes to each observable.
 */
package com.brileto.allingdu_teacher.ui.feature.checkhomework.modifyhomework;

import com.jaydenxiao.common.basebean.BaseResponse;
import com.jaydenxiao.common.baserx.RxSchedulers;
import com.brileto.allingdu_teacher.api.Api;
import com.brileto.allingdu_teacher.app.AppApplication;
import com.brileto.allingdu_teacher.bean.GetModifyHomeworkBean;
import com.brileto.allingdu_teacher.bean.TeacherClassBean;
import com.brileto.allingdu_teacher.bean.TokenBean;

import rx.Observable;
import rx.functions.Func1;

public class ModifyHomeworkModel implements ModifyHomeworkContract.Model {
    @Override
    public Observable<TeacherClassBean> getTeacherClass(TokenBean tokenBean) {
        // The app code is turned into a String by concatenation with an empty string before it is
        // sent.
        return Api.getDefault(0, AppApplication.getAppContext(), "2003").getClasses(
                Api.getCacheControl(),
                AppApplication.getCode() + "",
                tokenBean)
                .map(new Func1<TeacherClassBean, TeacherClassBean>() {
                    @Override
                    public TeacherClassBean call(TeacherClassBean teacherClass) {
                        return teacherClass;
                    }
                })
                .compose(RxSchedulers.<TeacherClassBean>io_main());
    }

    @Override
    public Observable<BaseResponse> getUpdateHomework(GetModifyHomeworkBean modifyHomeworkBean) {
        // Same pipeline as getTeacherClass, but it posts the edited homework bean and yields the
        // generic BaseResponse.
        return Api.getDefault(0, AppApplication.getAppContext(), "2003").getUpdateHomework(
                Api.getCacheControl(),
                AppApplication.getCode() + "",
                modifyHomeworkBean)
                .map(new Func1<BaseResponse, BaseResponse>() {
                    @Override
                    public BaseResponse call(BaseResponse baseResponse) {
                        return baseResponse;
                    }
                })
                .compose(RxSchedulers.<BaseResponse>io_main());
    }
}
