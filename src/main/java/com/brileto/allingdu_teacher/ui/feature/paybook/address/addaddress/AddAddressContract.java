/*
 * Ties the add-address screen together: the view receives the server's AddNewAddress reply, and
 * the model turns an AddNewAddressBean into an Observable of that reply. Presenter fixes
 * BasePresenter to these two types, so AddAddressPresenter can use both without casts.
 */
package com.brileto.allingdu_teacher.ui.feature.paybook.address.addaddress;

import com.jaydenxiao.common.base.BaseModel;
import com.jaydenxiao.common.base.BasePresenter;
import com.jaydenxiao.common.base.BaseView;
import com.brileto.allingdu_teacher.bean.AddNewAddress;
import com.brileto.allingdu_teacher.bean.AddNewAddressBean;

import rx.Observable;

public interface AddAddressContract {

    interface View extends BaseView {
        void returnAddNewAddress(AddNewAddress addNewAddress);
    }

    interface Model extends BaseModel {
        Observable<AddNewAddress> addNewAddress(AddNewAddressBean addNewAddressBean);
    }

    class Presenter extends BasePresenter<View, Model> {
    }
}
