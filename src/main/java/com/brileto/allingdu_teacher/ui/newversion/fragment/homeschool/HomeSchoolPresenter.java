/*
 * Runs the home-school fetch for HomeSchoolFragment and routes each outcome back to that view.
 */
package com.brileto.allingdu_teacher.ui.newversion.fragment.homeschool;

import com.jaydenxiao.common.baserx.RxSubscriber;
import com.jaydenxiao.common.commonutils.LogUtils;
import com.brileto.allingdu_teacher.bean.GetHomeSchoolBean;
import com.brileto.allingdu_teacher.bean.HomeSchool;

public class HomeSchoolPresenter extends HomeSchoolContract.Presenter {
    /**
     * Each call subscribes anew with the given request bean. mContext and showDialog go to
     * RxSubscriber, and every received HomeSchool is handed to the view's returnHomeSchool.
     */
    public void getHomeSchool(GetHomeSchoolBean getHomeSchoolBean, boolean showDialog) {
        // Adding the subscription to mRxManage keeps it under the presenter's tracking. Failures
        // are logged and passed to the view's showErrorTip.
        mRxManage.add(mModel.getHomeSchool(getHomeSchoolBean)
                .subscribe(new RxSubscriber<HomeSchool>(mContext,showDialog) {
                    @Override
                    protected void _onNext(HomeSchool homeSchool) {
                        mView.returnHomeSchool(homeSchool);
                    }

                    @Override
                    protected void _onError(String message) {
                        mView.showErrorTip(message);
                        LogUtils.loge("请求失败");
                    }
                }));
    }
}
