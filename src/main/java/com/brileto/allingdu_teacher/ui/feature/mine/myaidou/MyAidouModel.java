/*
 * Requests one aidou page through the shared Api client and returns it as an observable for the
 * presenter to subscribe to.
 */
package com.brileto.allingdu_teacher.ui.feature.mine.myaidou;

import com.jaydenxiao.common.baserx.RxSchedulers;
import com.brileto.allingdu_teacher.api.Api;
import com.brileto.allingdu_teacher.app.AppApplication;
import com.brileto.allingdu_teacher.bean.GetAiDouBean;
import com.brileto.allingdu_teacher.bean.MyAidouBean;

import rx.Observable;
import rx.functions.Func1;

public class MyAidouModel implements MyAidouContract.Model {
    @Override
    public Observable<MyAidouBean> getMyaidou(GetAiDouBean bean) {
        // The app code is turned into a string by concatenation, so a null code is sent as the
        // text null. The map passes each reply through unchanged, and io_main is composed after
        // it.
        return Api.getDefault(0, AppApplication.getAppContext(), "2003")
                .getMyaidou(Api.getCacheControl(), "" + AppApplication.getCode(), bean)
                .map(new Func1<MyAidouBean, MyAidouBean>() {
                    @Override
                    public MyAidouBean call(MyAidouBean myAidouBean) {
                        return myAidouBean;
                    }
                }).compose(RxSchedulers.io_main());
    }
}
