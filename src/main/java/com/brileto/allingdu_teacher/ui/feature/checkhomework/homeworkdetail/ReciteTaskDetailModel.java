/*
 * Fetches recite task data over the network for the presenter. Each of the three methods gets a
 * service from Api.getDefault with the same arguments and calls the matching endpoint. It passes a
 * cache-control header, the application code as a string and the caller's request bean, then
 * returns the resulting Observable. None of these methods subscribes; the presenter does.
 */
package com.brileto.allingdu_teacher.ui.feature.checkhomework.homeworkdetail;

import com.jaydenxiao.common.basebean.BaseResponse;
import com.jaydenxiao.common.baserx.RxSchedulers;
import com.brileto.allingdu_teacher.api.Api;
import com.brileto.allingdu_teacher.app.AppApplication;
import com.brileto.allingdu_teacher.bean.GetReciteTaskDetailBean;
import com.brileto.allingdu_teacher.bean.ReciteCompleteList;
import com.brileto.allingdu_teacher.bean.ReciteTaskDetail;
import com.brileto.allingdu_teacher.bean.ShareBean;

import rx.Observable;
import rx.functions.Func1;

public class ReciteTaskDetailModel implements ReciteTaskDetailContract.Model {
    @Override
    public Observable<ReciteTaskDetail> getReciteTaskDetail(GetReciteTaskDetailBean reciteTaskDetailBean) {
        // Every method here passes the same three arguments to getDefault, so a change to how the
        // service is obtained must be made in all three. The "" + turns the application code into
        // a String for the endpoint parameter.
        return Api.getDefault(0, AppApplication.getAppContext(),
                "2003").getReciteTaskDetail(Api.getCacheControl(), "" + AppApplication.getCode(), reciteTaskDetailBean)
                .map(new Func1<ReciteTaskDetail, ReciteTaskDetail>() {
                    @Override
                    public ReciteTaskDetail call(ReciteTaskDetail s) {
                        // The mapping returns its input, so the ReciteTaskDetail emitted is the
                        // same object the endpoint produced, unchanged.
                        return s;
                    }
                })
                .compose(RxSchedulers.<ReciteTaskDetail>io_main());
    }

    @Override
    public Observable<ReciteCompleteList> getCompleteList(GetReciteTaskDetailBean reciteTaskDetailBean) {
        return Api.getDefault(0, AppApplication.getAppContext(),
                "2003").getCompleteList(Api.getCacheControl(), "" + AppApplication.getCode(), reciteTaskDetailBean)
                .map(new Func1<ReciteCompleteList, ReciteCompleteList>() {
                    @Override
                    public ReciteCompleteList call(ReciteCompleteList s) {
                        return s;
                    }
                })
                .compose(RxSchedulers.<ReciteCompleteList>io_main());
    }

    /**
     * Sends the ShareBean and returns the BaseResponse as received; its content is not checked
     * here.
     */
    @Override
    public Observable<BaseResponse> setShareSuccess(ShareBean shareBean) {
        return Api.getDefault(0, AppApplication.getAppContext(),
                "2003").setShareSuccess(Api.getCacheControl(), "" + AppApplication.getCode(), shareBean)
                .map(new Func1<BaseResponse, BaseResponse>() {
                    @Override
                    public BaseResponse call(BaseResponse s) {
                        return s;
                    }
                })
                .compose(RxSchedulers.<BaseResponse>io_main());
    }
}
