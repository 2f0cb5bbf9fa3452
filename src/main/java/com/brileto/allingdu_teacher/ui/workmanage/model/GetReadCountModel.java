/*
 * Fetches reading counts. getReadCount sends a GetReadTaskBean and emits the ReadTaskBean from the
 * API service, unchanged by its map and finished with the io_main transformer.
 */
package com.brileto.allingdu_teacher.ui.workmanage.model;

import com.jaydenxiao.common.baserx.RxSchedulers;
import com.brileto.allingdu_teacher.api.Api;
import com.brileto.allingdu_teacher.app.AppApplication;
import com.brileto.allingdu_teacher.bean.GetReadTaskBean;
import com.brileto.allingdu_teacher.bean.ReadTaskBean;
import com.brileto.allingdu_teacher.ui.workmanage.contract.GetReadCountContract;

import rx.Observable;
import rx.functions.Func1;

public class GetReadCountModel implements GetReadCountContract.Model {

    @Override
    public Observable<ReadTaskBean> getReadCount(GetReadTaskBean bean) {
        // Request and response beans are distinct types, GetReadTaskBean in and ReadTaskBean out.
        // The map's type parameters must match the service method's return type, or the chain will
        // not compile.
        return Api.getDefault(0, AppApplication.getAppContext(), "2003")
                .getReadCount(Api.getCacheControl(), AppApplication.getCode(), bean)
                .map(new Func1<ReadTaskBean, ReadTaskBean>() {
                    @Override
                    public ReadTaskBean call(ReadTaskBean readTaskBean) {
                        return readTaskBean;
                    }
                })
                .compose(RxSchedulers.<ReadTaskBean>io_main());
    }
}
