/*
 * Subscribes to the Model's modifyAddress and forwards each response to the View's
 * returnModifyAddress. The subscription is registered with mRxManage, and errors are only logged.
 */
package com.brileto.allingdu_teacher.ui.feature.paybook.address.modify;

import com.jaydenxiao.common.basebean.BaseResponse;
import com.jaydenxiao.common.baserx.RxSubscriber;
import com.jaydenxiao.common.commonutils.LogUtils;
import com.brileto.allingdu_teacher.bean.AddNewAddressBean;

public class ModifyAddressPresenter extends ModifyAddressContract.Presenter {

    public ModifyAddressPresenter() {
    }


    public void ModifyAddress(AddNewAddressBean addNewAddressBean) {
        mRxManage.add(mModel.modifyAddress(addNewAddressBean)
                .subscribe(new RxSubscriber<BaseResponse<String>>(mContext,true) {
                    @Override
                    protected void _onNext(BaseResponse<String> modifyAddress) {
                        // Every response is passed on, whatever its code. The activity decides
                        // success by comparing rspCode with "200".
                        mView.returnModifyAddress(modifyAddress);

                    }

                    @Override
                    protected void _onError(String message) {
                        // Only the fixed text is logged. The View is not told, so the edit screen
                        // stays open with no message shown.
                        LogUtils.loge("请求失败");
                    }
                })
        );
    }


}
