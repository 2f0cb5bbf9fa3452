/*
 * Builds the two network requests for the class list screen from the Api service. Each method
 * takes the default service with the same fixed arguments and sends Api.getCacheControl(), the app
 * code as a string, and the request bean. It passes the response through unchanged and applies the
 * shared io_main transformer. The returned observable goes to ClassManagerPresenter, which
 * subscribes to it.
 */
package com.brileto.allingdu_teacher.ui.feature.classmanager;

import com.jaydenxiao.common.basebean.BaseResponse;
import com.jaydenxiao.common.baserx.RxSchedulers;
import com.brileto.allingdu_teacher.api.Api;
import com.brileto.allingdu_teacher.app.AppApplication;
import com.brileto.allingdu_teacher.bean.ClassManager;
import com.brileto.allingdu_teacher.bean.GetClassManagerBean;
import com.brileto.allingdu_teacher.bean.ShareBean;

import rx.Observable;
import rx.functions.Func1;

/**
 * 描述:我的班级接口
 */
public class ClassManagerModel implements ClassManagerContract.Model {


    @Override
    public Observable<ClassManager> getClassManager(GetClassManagerBean bean) {
        // The concatenation AppApplication.getCode() + "" gives the service the code in its string
        // form.
        return Api.getDefault(0, AppApplication.getAppContext(), "2003")
                .getClassManager(Api.getCacheControl(), AppApplication.getCode() + "", bean)
                .map(new Func1<ClassManager, ClassManager>() {
                    @Override
                    public ClassManager call(ClassManager classManager) {
                        return classManager;
                    }
                })
                .compose(RxSchedulers.<ClassManager>io_main());
    }

    @Override
    public Observable<BaseResponse> setShareSuccess(ShareBean bean) {
        return Api.getDefault(0, AppApplication.getAppContext(), "2003")
                .setShareSuccess(Api.getCacheControl(), AppApplication.getCode() + "", bean)
                .map(new Func1<BaseResponse, BaseResponse>() {
                    @Override
                    public BaseResponse call(BaseResponse response) {
                        return response;
                    }
                })
                .compose(RxSchedulers.<BaseResponse>io_main());
    }
}
