/*
 * Fetches detailed read status. getReadStatusDetail sends a GetTaskBean and emits the
 * ReadStatusDetailBean from the API service after an identity map and the io_main transformer.
 */
package com.brileto.allingdu_teacher.ui.workmanage.model;

import com.jaydenxiao.common.baserx.RxSchedulers;
import com.brileto.allingdu_teacher.api.Api;
import com.brileto.allingdu_teacher.app.AppApplication;
import com.brileto.allingdu_teacher.bean.GetTaskBean;
import com.brileto.allingdu_teacher.bean.ReadStatusDetailBean;
import com.brileto.allingdu_teacher.ui.workmanage.contract.ReadStatusDetailContract;

import rx.Observable;
import rx.functions.Func1;

public class ReadStatusDetailModel implements ReadStatusDetailContract.Model {

    @Override
    public Observable<ReadStatusDetailBean> getReadStatusDetail(GetTaskBean bean) {
        // Takes the same GetTaskBean as ReadStatusModel.getReadStatus, so one request object can
        // feed both queries.
        return Api.getDefault(0, AppApplication.getAppContext(), "2003")
                .getReadStatusDetail(Api.getCacheControl(), AppApplication.getCode(), bean)
                .map(new Func1<ReadStatusDetailBean, ReadStatusDetailBean>() {
                    @Override
                    public ReadStatusDetailBean call(ReadStatusDetailBean readStatusDetailBean) {
                        return readStatusDetailBean;
                    }
                })
                .compose(RxSchedulers.<ReadStatusDetailBean>io_main());
    }
}
