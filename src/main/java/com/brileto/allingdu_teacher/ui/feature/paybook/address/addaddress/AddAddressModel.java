/*
 * Sends the new-address request through the shared Api client, passing the cache-control value and
 * the application code along with the bean. It hands each AddNewAddress reply on unchanged and
 * applies the RxSchedulers io_main transformer before returning. The resulting Observable is what
 * AddAddressPresenter subscribes to.
 */
package com.brileto.allingdu_teacher.ui.feature.paybook.address.addaddress;

import com.jaydenxiao.common.baserx.RxSchedulers;
import com.brileto.allingdu_teacher.api.Api;
import com.brileto.allingdu_teacher.app.AppApplication;
import com.brileto.allingdu_teacher.bean.AddNewAddress;
import com.brileto.allingdu_teacher.bean.AddNewAddressBean;

import rx.Observable;
import rx.functions.Func1;

public class AddAddressModel implements AddAddressContract.Model {
    @Override
    public Observable<AddNewAddress> addNewAddress(AddNewAddressBean addNewAddressBean) {
        return Api.getDefault(0, AppApplication.getAppContext(), "2003")
                .AddNewAddress(Api.getCacheControl(), AppApplication.getCode(), addNewAddressBean)
                .map(new Func1<AddNewAddress, AddNewAddress>() {
                    @Override
                    public AddNewAddress call(AddNewAddress addNewAddress) {
                        return addNewAddress;
                    }
                }).compose(RxSchedulers.<AddNewAddress>io_main());
    }
}
