/*
 * Backs the task-editing screen with two API calls. queryTask fetches one task by token and taskId
 * as a WorkBean, and changeWork sends the edited ChangeWorkBean and yields a BaseResponse. Both
 * build the request the same way and return an Observable that the presenter subscribes to.
 */
package com.brileto.allingdu_teacher.ui.workmanage.model;

import com.jaydenxiao.common.basebean.BaseResponse;
import com.jaydenxiao.common.baserx.RxSchedulers;
import com.brileto.allingdu_teacher.api.Api;
import com.brileto.allingdu_teacher.app.AppApplication;
import com.brileto.allingdu_teacher.bean.ChangeWorkBean;
import com.brileto.allingdu_teacher.bean.WorkBean;
import com.brileto.allingdu_teacher.ui.workmanage.contract.ChangeWorkContract;

import rx.Observable;
import rx.functions.Func1;

public class ChangeWorkModel implements ChangeWorkContract.Model {

    @Override
    public Observable<WorkBean> queryTask(String token, String taskId) {
        // token and taskId go as separate arguments after the cache-control value and code, rather
        // than wrapped in a bean as in changeWork.
        return Api.getDefault(0, AppApplication.getAppContext(), "2003")
                .queryTask(Api.getCacheControl(), AppApplication.getCode(), token, taskId)
                .map(new Func1<WorkBean, WorkBean>() {
                    @Override
                    public WorkBean call(WorkBean workBean) {
                        return workBean;
                    }
                })
                .compose(RxSchedulers.<WorkBean>io_main());
    }

    @Override
    public Observable<BaseResponse> changeWork(ChangeWorkBean bean) {
        // The identity map keeps the emitted type as BaseResponse. compose is applied last, so
        // io_main wraps the whole chain, the map included.
        return Api.getDefault(0, AppApplication.getAppContext(), "2003")
                .changeWork(Api.getCacheControl(), AppApplication.getCode(), bean)
                .map(new Func1<BaseResponse, BaseResponse>() {
                    @Override
                    public BaseResponse call(BaseResponse baseResponse) {
                        return baseResponse;
                    }
                })
                .compose(RxSchedulers.<BaseResponse>io_main());
    }
}
