/*
 * Drives the address list screen. Each public method subscribes to the matching Model observable
 * and registers that subscription with mRxManage. On success the View's loading state is stopped
 * first, then the result goes to the matching return callback. On error loading is stopped and a
 * fixed failure text is logged, with no callback to the View. The inherited mModel, mView and
 * mContext fields must already be set before any method runs.
 */
package com.brileto.allingdu_teacher.ui.feature.paybook.address.addresslist;

import com.jaydenxiao.common.basebean.BaseResponse;
import com.jaydenxiao.common.baserx.RxSubscriber;
import com.jaydenxiao.common.commonutils.LogUtils;
import com.brileto.allingdu_teacher.bean.AllAddress;
import com.brileto.allingdu_teacher.bean.DefaultAddressBean;
import com.brileto.allingdu_teacher.bean.DeleteAddress;
import com.brileto.allingdu_teacher.bean.GetAddressListBean;
import com.brileto.allingdu_teacher.bean.GetDeleteAddressBean;

public class AddressListPresenter extends AddressListContract.Presenter {

    public AddressListPresenter() {
    }


    public void getAllAddress(GetAddressListBean getAllAddressBean) {
        mRxManage.add(mModel.getAllAddress(getAllAddressBean)
                .subscribe(new RxSubscriber<AllAddress>(mContext,true) {
                    @Override
                    protected void _onNext(AllAddress listBeanList) {
                        // Loading stops before the result is handed over, so the View's callback
                        // runs with loading already finished.
                        mView.stopLoading();
                        mView.returnAllAddress(listBeanList);

                    }

                    @Override
                    protected void _onError(String message) {
                        mView.stopLoading();
                        // The error message argument is not logged. The View only stops loading
                        // and keeps whatever list it was showing.
                        LogUtils.loge("请求失败");
                    }
                })
        );
    }

    /**
     * Same flow as getAllAddress. The View receives the DeleteAddress result and decides what to
     * do with the list.
     */
    public void deleteAddress(GetDeleteAddressBean deleteAddressBean){
        mRxManage.add(mModel.deleteAddress(deleteAddressBean)
                .subscribe(new RxSubscriber<DeleteAddress>(mContext,true) {
                    @Override
                    protected void _onNext(DeleteAddress deleteAddress) {
                        mView.stopLoading();
                        mView.returnDeleteAddress(deleteAddress);

                    }

                    @Override
                    protected void _onError(String message) {
                        mView.stopLoading();
                        LogUtils.loge("请求失败");
                    }
                })
        );

    }

    /**
     * Same flow again. The raw BaseResponse is passed on, so the View must read its code itself.
     */
    public void setDefaultAddress(DefaultAddressBean setDefaultAddress){
        mRxManage.add(mModel.setDefaultAddress(setDefaultAddress)
                .subscribe(new RxSubscriber<BaseResponse<String>>(mContext,true) {
                    @Override
                    protected void _onNext(BaseResponse<String> defaultResponse) {
                        mView.stopLoading();
                        mView.returnDefaultAddress(defaultResponse);

                    }

                    @Override
                    protected void _onError(String message) {
                        mView.stopLoading();
                        LogUtils.loge("请求失败");
                    }
                })
        );

    }

}
