/*
 * Declares the edit-address contract. The Model's modifyAddress sends an AddNewAddressBean and
 * returns the server's BaseResponse<String> as an Observable. The View receives that response, and
 * an empty Presenter base is typed to both.
 */
package com.brileto.allingdu_teacher.ui.feature.paybook.address.modify;

import com.jaydenxiao.common.base.BaseModel;
import com.jaydenxiao.common.base.BasePresenter;
import com.jaydenxiao.common.base.BaseView;
import com.jaydenxiao.common.basebean.BaseResponse;
import com.brileto.allingdu_teacher.bean.AddNewAddressBean;

import rx.Observable;

public interface ModifyAddressContract {
    interface Model extends BaseModel {
        Observable<BaseResponse<String>> modifyAddress(AddNewAddressBean addNewAddressBean);
    }

    interface View extends BaseView {
        void returnModifyAddress(BaseResponse<String> modifyAddress);

    }

    /**
     * Empty. It supplies the typed mView and mModel used by ModifyAddressPresenter.
     */
    class Presenter extends BasePresenter<ModifyAddressContract.View, ModifyAddressContract.Model> {
    }
}
