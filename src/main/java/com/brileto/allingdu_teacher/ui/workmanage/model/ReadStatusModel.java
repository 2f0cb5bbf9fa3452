/*
 * Fetches read status. getReadStatus sends a GetTaskBean and returns an Observable of
 * ReadStatusBean, passed through an identity map and composed with io_main.
 */
package com.brileto.allingdu_teacher.ui.workmanage.model;

import com.jaydenxiao.common.baserx.RxSchedulers;
import com.brileto.allingdu_teacher.api.Api;
import com.brileto.allingdu_teacher.app.AppApplication;
import com.brileto.allingdu_teacher.bean.GetTaskBean;
import com.brileto.allingdu_teacher.bean.ReadStatusBean;
import com.brileto.allingdu_teacher.ui.workmanage.contract.ReadStatusContract;

import rx.Observable;
import rx.functions.Func1;

public class ReadStatusModel implements ReadStatusContract.Model {

    @Override
    public Observable<ReadStatusBean> getReadStatus(GetTaskBean bean) {
        // Nothing is cached in this class: each call builds its chain anew, starting from
        // Api.getDefault.
        return Api.getDefault(0, AppApplication.getAppContext(), "2003")
                .getReadStatus(Api.getCacheControl(), AppApplication.getCode(), bean)
                .map(new Func1<ReadStatusBean, ReadStatusBean>() {
                    @Override
                    public ReadStatusBean call(ReadStatusBean readStatusBean) {
                        return readStatusBean;
                    }
                })
                .compose(RxSchedulers.<ReadStatusBean>io_main());
    }
}
