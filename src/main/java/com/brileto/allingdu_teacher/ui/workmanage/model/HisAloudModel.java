/*
 * Loads and deletes HisAloud records. getHisAloud sends a GetTaskBean and emits a HisAloudBean,
 * and deleteHisAloud sends a DeleteTaskBean and emits a BaseResponse. Both share the same service
 * setup from Api.getDefault, an identity map and the io_main transformer.
 */
package com.brileto.allingdu_teacher.ui.workmanage.model;

import com.jaydenxiao.common.basebean.BaseResponse;
import com.jaydenxiao.common.baserx.RxSchedulers;
import com.brileto.allingdu_teacher.api.Api;
import com.brileto.allingdu_teacher.app.AppApplication;
import com.brileto.allingdu_teacher.bean.DeleteTaskBean;
import com.brileto.allingdu_teacher.bean.GetTaskBean;
import com.brileto.allingdu_teacher.bean.HisAloudBean;
import com.brileto.allingdu_teacher.ui.workmanage.contract.HisAloudContract;

import rx.Observable;
import rx.functions.Func1;

public class HisAloudModel implements HisAloudContract.Model {

    @Override
    public Observable<HisAloudBean> getHisAloud(GetTaskBean bean) {
        // GetTaskBean is also the request type of ReadStatusModel and ReadStatusDetailModel, so a
        // change to that bean affects all three queries.
        return Api.getDefault(0, AppApplication.getAppContext(), "2003")
                .getHisAloud(Api.getCacheControl(), AppApplication.getCode(), bean)
                .map(new Func1<HisAloudBean, HisAloudBean>() {
                    @Override
                    public HisAloudBean call(HisAloudBean hisAloudBean) {
                        return hisAloudBean;
                    }
                })
                .compose(RxSchedulers.<HisAloudBean>io_main());
    }

    @Override
    public Observable<BaseResponse> deleteHisAloud(DeleteTaskBean bean) {
        // Deletion yields only a BaseResponse and no updated list. To see the current records, a
        // caller issues getHisAloud again.
        return Api.getDefault(0, AppApplication.getAppContext(), "2003")
                .deleteHisAloud(Api.getCacheControl(), AppApplication.getCode(), bean)
                .map(new Func1<BaseResponse, BaseResponse>() {
                    @Override
                    public BaseResponse call(BaseResponse baseResponse) {
                        return baseResponse;
                    }
                })
                .compose(RxSchedulers.<BaseResponse>io_main());
    }
}
