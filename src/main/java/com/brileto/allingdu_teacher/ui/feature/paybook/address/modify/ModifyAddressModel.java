/*
 * Sends the edited address through the shared Api service, with the cache-control value and app
 * code alongside the bean. The response comes back unchanged through an identity map, with the
 * io_main transformer applied last.
 */
package com.brileto.allingdu_teacher.ui.feature.paybook.address.modify;

import com.jaydenxiao.common.basebean.BaseResponse;
import com.jaydenxiao.common.baserx.RxSchedulers;
import com.brileto.allingdu_teacher.api.Api;
import com.brileto.allingdu_teacher.app.AppApplication;
import com.brileto.allingdu_teacher.bean.AddNewAddressBean;

import rx.Observable;
import rx.functions.Func1;

public class ModifyAddressModel implements ModifyAddressContract.Model {
    @Override
    public Observable<BaseResponse<String>> modifyAddress(AddNewAddressBean addNewAddressBean) {
        // Uses the same getDefault arguments as the address list model.
        return Api.getDefault(0, AppApplication.getAppContext(), "2003")
                .modifyAddress(Api.getCacheControl(), AppApplication.getCode(), addNewAddressBean)
                .map(new Func1<BaseResponse<String>, BaseResponse<String>>() {
                    @Override
                    public BaseResponse<String> call(BaseResponse<String> userResponse) {
                        return userResponse;
                    }
                })
                .compose(RxSchedulers.<BaseResponse<String>>io_main());

    }
}
