/*
 * Builds the class-list request Observable, sending the cache-control value, the app code and the
 * request bean through the Api client.
 */
package com.brileto.allingdu_teacher.ui.feature.mine.myclass;

import com.jaydenxiao.common.baserx.RxSchedulers;
import com.brileto.allingdu_teacher.api.Api;
import com.brileto.allingdu_teacher.app.AppApplication;
import com.brileto.allingdu_teacher.bean.GetMyClassBean;
import com.brileto.allingdu_teacher.bean.MyClass;

import rx.Observable;
import rx.functions.Func1;

public class MyClassModel implements MyClassContract.Model {

    @Override
    public Observable<MyClass> getMyClass(GetMyClassBean getMyClassBean) {
        // The map passes each MyClass through unchanged, and the io_main transformer from
        // RxSchedulers then sets which threads the request and its delivery run on.
        return Api.getDefault(0, AppApplication.getAppContext(), "2003")
                .getMyClass(Api.getCacheControl(), AppApplication.getCode(), getMyClassBean)
                .map(new Func1<MyClass, MyClass>() {
                    @Override
                    public MyClass call(MyClass myClass) {
                        return myClass;
                    }
                }).compose(RxSchedulers.<MyClass>io_main());
    }
}
