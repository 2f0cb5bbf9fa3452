/*
 * Fetches the wrong-topic list for a book request. It gets the API service and sends the
 * cache-control value, the app code as a string and the request bean. Each response passes through
 * unchanged, and the io_main transformer is applied before the presenter subscribes.
 */
package com.brileto.allingdu_teacher.ui.feature.checkreadhomework.checkwrong.lookwrong;

import com.jaydenxiao.common.baserx.RxSchedulers;
import com.brileto.allingdu_teacher.api.Api;
import com.brileto.allingdu_teacher.app.AppApplication;
import com.brileto.allingdu_teacher.bean.GetBookDetialBean;
import com.brileto.allingdu_teacher.bean.WrongTestListBean;

import rx.Observable;
import rx.functions.Func1;

/**
 * 查看订正模块
 */
public class LookWrongModel implements LookWrongContract.Model {
    @Override
    public Observable<WrongTestListBean> wrongTopicList(GetBookDetialBean bean) {
        // Prefixing the app code with an empty string turns it into the String that the call
        // takes.
        return Api.getDefault(0, AppApplication.getAppContext(), "2003")
                .getWrongTopicList(Api.getCacheControl(), "" + AppApplication.getCode(), bean)
                .map(new Func1<WrongTestListBean, WrongTestListBean>() {
                    @Override
                    public WrongTestListBean call(WrongTestListBean wrongTestListBean) {
                        return wrongTestListBean;
                    }
                })
                .compose(RxSchedulers.<WrongTestListBean>io_main()); //线程调度
    }

}
