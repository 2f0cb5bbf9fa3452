package com.brileto.allingdu_teacher.ui.feature.mine.myaidou;

import com.jaydenxiao.common.baserx.RxSubscriber;
import com.jaydenxiao.common.commonutils.LogUtils;
import com.brileto.allingdu_teacher.bean.GetAiDouBean;
import com.brileto.allingdu_teacher.bean.MyAidouBean;

public class MyAidouPresenter extends MyAidouContract.Presenter {
    /**
     * Registered in mRxManage so the request is tracked with this presenter; results go straight
     * to the view and failures go to showErrorTip.
     */
    public void myAidouListRequest(GetAiDouBean getAiDouBean) {
        mRxManage.add(mModel.getMyaidou(getAiDouBean).subscribe(new RxSubscriber<MyAidouBean>(mContext,false) {

            @Override
            protected void _onNext(MyAidouBean myAidouBean) {
                mView.returnMyAidouList(myAidouBean);
            }

            @Override
            protected void _onError(String message) {
                mView.showErrorTip(message);
                LogUtils.loge("请求失败");
            }
        }));
    }
}
