/*
 * Subscribes to the model's add-address Observable, registers the subscription with mRxManage, and
 * forwards each reply to the view's returnAddNewAddress.
 */
package com.brileto.allingdu_teacher.ui.feature.paybook.address.addaddress;

import com.jaydenxiao.common.baserx.RxSubscriber;
import com.jaydenxiao.common.commonutils.LogUtils;
import com.brileto.allingdu_teacher.bean.AddNewAddress;
import com.brileto.allingdu_teacher.bean.AddNewAddressBean;

public class AddAddressPresenter extends AddAddressContract.Presenter {
    /**
     * 新增地址
     */
    public void addNewAddress(AddNewAddressBean addNewAddressBean) {
        mRxManage.add(mModel.addNewAddress(addNewAddressBean).subscribe(new RxSubscriber<AddNewAddress>(mContext, true) {
            @Override
            protected void _onNext(AddNewAddress addNewAddress) {
                mView.returnAddNewAddress(addNewAddress);
            }

            @Override
            protected void _onError(String message) {
                // A failed request is only logged, so the view gets no callback and the form stays
                // as the user left it.
                LogUtils.loge("请求失败");
            }
        }));
    }
}
