/*
 * Declares the contract for the address list screen: a Model that returns Rx Observables for
 * fetching all addresses, deleting one and marking one as default; a View that receives each
 * result through a matching return callback; and a Presenter base typed to both. A concrete
 * presenter subclass calls the Model and forwards results to the View.
 */
package com.brileto.allingdu_teacher.ui.feature.paybook.address.addresslist;

import com.jaydenxiao.common.base.BaseModel;
import com.jaydenxiao.common.base.BasePresenter;
import com.jaydenxiao.common.base.BaseView;
import com.jaydenxiao.common.basebean.BaseResponse;
import com.brileto.allingdu_teacher.bean.AllAddress;
import com.brileto.allingdu_teacher.bean.DefaultAddressBean;
import com.brileto.allingdu_teacher.bean.DeleteAddress;
import com.brileto.allingdu_teacher.bean.GetAddressListBean;
import com.brileto.allingdu_teacher.bean.GetDeleteAddressBean;

import rx.Observable;

public interface AddressListContract {
    interface Model extends BaseModel {
        Observable<AllAddress> getAllAddress(GetAddressListBean addressListBean);
        Observable<DeleteAddress> deleteAddress(GetDeleteAddressBean deleteAddressBean);
        /**
         * Unlike the other two calls, this one yields the common BaseResponse wrapping a String
         * rather than a dedicated result bean.
         */
        Observable<BaseResponse<String>> setDefaultAddress(DefaultAddressBean setDefaultAddress);
    }

    interface View extends BaseView {
        void returnAllAddress(AllAddress listBeanList);

        void returnDeleteAddress(DeleteAddress deleteAddress);

        void returnDefaultAddress(BaseResponse<String> setDefaultAddress);

    }

    /**
     * Empty. It only fixes the generic View and Model types, so subclasses get typed mView and
     * mModel fields.
     */
    class Presenter extends BasePresenter<AddressListContract.View, AddressListContract.Model> {
    }
}
