/*
 * Builds the course-list request: Api.getDefault supplies the service, which is called with the
 * cache-control value, the app code passed through Integer.valueOf, and the request bean.
 */
package com.brileto.allingdu_teacher.ui.feature.recite.fragment;

import com.jaydenxiao.common.baserx.RxSchedulers;
import com.brileto.allingdu_teacher.api.Api;
import com.brileto.allingdu_teacher.app.AppApplication;
import com.brileto.allingdu_teacher.bean.ChineseClass;
import com.brileto.allingdu_teacher.bean.ChineseClassBean;

import rx.Observable;
import rx.functions.Func1;

public class ChineseClassModel implements ChineseClassContract.Model {
    @Override
    public Observable<ChineseClass> getChineseClass(ChineseClassBean chineseClassBean) {
        return Api.getDefault(0, AppApplication.getAppContext(), "2003")
                .getChineseClass(Api.getCacheControl(), Integer.valueOf(AppApplication.getCode()), chineseClassBean)
                .map(new Func1<ChineseClass, ChineseClass>() {
                    @Override
                    public ChineseClass call(ChineseClass chineseClass) {
                        return chineseClass;
                    }
                })
                .compose(RxSchedulers.<ChineseClass>io_main());
    }
}
