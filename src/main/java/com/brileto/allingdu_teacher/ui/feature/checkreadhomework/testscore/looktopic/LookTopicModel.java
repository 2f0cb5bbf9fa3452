/*
 * Fetches the question list for a request body from the API service returned by Api.getDefault. It
 * passes the cache-control value and the app code, which becomes a string by concatenation with
 * "". The resulting observable goes through the shared io_main scheduler transformer before the
 * presenter subscribes.
 */
package com.brileto.allingdu_teacher.ui.feature.checkreadhomework.testscore.looktopic;

import com.jaydenxiao.common.baserx.RxSchedulers;
import com.brileto.allingdu_teacher.api.Api;
import com.brileto.allingdu_teacher.app.AppApplication;
import com.brileto.allingdu_teacher.bean.GetBookDetialBean;
import com.brileto.allingdu_teacher.bean.WrongTestListBean;

import rx.Observable;
import rx.functions.Func1;

public class LookTopicModel implements LookTopicContract.Model {

    @Override
    public Observable<WrongTestListBean> topicList(GetBookDetialBean bean) {
        return Api.getDefault(0, AppApplication.getAppContext(), "2003")
                .getTopicList(Api.getCacheControl(), "" + AppApplication.getCode(), bean)
                .map(new Func1<WrongTestListBean, WrongTestListBean>() {
                    @Override
                    public WrongTestListBean call(WrongTestListBean t) {
                        return t;
                    }
                })
                .compose(RxSchedulers.<WrongTestListBean>io_main());
    }
}
