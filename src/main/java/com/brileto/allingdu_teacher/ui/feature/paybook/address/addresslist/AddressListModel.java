/*
 * Implements the address list Model by sending each request through the shared Api service and
 * returning the response as an Observable. All three methods follow the same path. Each gets the
 * service with the same arguments and calls its endpoint with the cache-control value, the app
 * code and the request bean. The response passes through an identity map, and the io_main
 * scheduler transformer is applied last.
 */
package com.brileto.allingdu_teacher.ui.feature.paybook.address.addresslist;

import com.jaydenxiao.common.basebean.BaseResponse;
import com.jaydenxiao.common.baserx.RxSchedulers;
import com.brileto.allingdu_teacher.api.Api;
import com.brileto.allingdu_teacher.app.AppApplication;
import com.brileto.allingdu_teacher.bean.AllAddress;
import com.brileto.allingdu_teacher.bean.DefaultAddressBean;
import com.brileto.allingdu_teacher.bean.DeleteAddress;
import com.brileto.allingdu_teacher.bean.GetAddressListBean;
import com.brileto.allingdu_teacher.bean.GetDeleteAddressBean;

import rx.Observable;
import rx.functions.Func1;

public class AddressListModel implements AddressListContract.Model {
    @Override
    public Observable<AllAddress> getAllAddress(GetAddressListBean addressListBean) {
        // The service is looked up again for every request. All three methods pass the same
        // getDefault arguments, so a change to one has to be repeated in the others.
        return Api.getDefault(0, AppApplication.getAppContext(), "2003")
                .getAllAddress(Api.getCacheControl(), AppApplication.getCode(), addressListBean)
                .map(new Func1<AllAddress, AllAddress>() {
                    @Override
                    public AllAddress call(AllAddress userResponse) {
                        return userResponse;
                    }
                })
                .compose(RxSchedulers.<AllAddress>io_main());

    }

    @Override
    public Observable<DeleteAddress> deleteAddress(GetDeleteAddressBean deleteAddressBean) {
        return Api.getDefault(0, AppApplication.getAppContext(), "2003")
                .deleteAddress(Api.getCacheControl(), AppApplication.getCode(), deleteAddressBean)
                .map(new Func1<DeleteAddress, DeleteAddress>() {
                    @Override
                    public DeleteAddress call(DeleteAddress userResponse) {
                        return userResponse;
                    }
                })
                .compose(RxSchedulers.<DeleteAddress>io_main());

    }

    @Override
    public Observable<BaseResponse<String>> setDefaultAddress(DefaultAddressBean setDefaultAddress) {
        // Same pattern as the two methods above, but for the default-address endpoint and a
        // generic response type.
        return Api.getDefault(0, AppApplication.getAppContext(), "2003")
                .setDefaultAddress(Api.getCacheControl(), AppApplication.getCode(), setDefaultAddress)
                .map(new Func1<BaseResponse<String>, BaseResponse<String>>() {
                    @Override
                    public BaseResponse<String> call(BaseResponse<String> userResponse) {
                        return userResponse;
                    }
                })
                .compose(RxSchedulers.<BaseResponse<String>>io_main());

    }
}
