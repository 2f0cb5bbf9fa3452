/*
 * Implements each server call of the read-share screen with the same pattern. It gets the Api
 * client, calls the endpoint of the same name with the cache-control value, the app code as a
 * string and the request body, then applies the RxSchedulers io_main transformer. No method alters
 * the response. Each returns the Observable for ReadSharePresenter to subscribe to.
 */
package com.brileto.allingdu_teacher.ui.feature.checkreadhomework.readshare;

import com.jaydenxiao.common.basebean.BaseResponse;
import com.jaydenxiao.common.baserx.RxSchedulers;
import com.brileto.allingdu_teacher.api.Api;
import com.brileto.allingdu_teacher.app.AppApplication;
import com.brileto.allingdu_teacher.bean.CommentBean;
import com.brileto.allingdu_teacher.bean.GetReadShareBean;
import com.brileto.allingdu_teacher.bean.GetRecommendBean;
import com.brileto.allingdu_teacher.bean.GetSetUpBean;
import com.brileto.allingdu_teacher.bean.ShareBean;
import com.brileto.allingdu_teacher.bean.ShareListBean;
import com.brileto.allingdu_teacher.bean.SupportBean;

import rx.Observable;
import rx.functions.Func1;

public class ReadShareModel implements ReadShareContract.Model{

    @Override
    public Observable<ShareListBean> getReadShare(GetReadShareBean body) {
        // The client is built with the same three arguments in all six methods, so a change here
        // must be repeated in each. The app code is concatenated onto an empty string only to pass
        // it as a String.
        return Api.getDefault(0, AppApplication.getAppContext(), "2003")
                .getReadShare(Api.getCacheControl(), "" + AppApplication.getCode(), body)
                .map(new Func1<ShareListBean, ShareListBean>() {
                    // Returns each ShareListBean as received, so the stream's element type and
                    // value stay unchanged.
                    @Override
                    public ShareListBean call(ShareListBean contestPublishInitBean) {
                        return contestPublishInitBean;
                    }
                })
                .compose(RxSchedulers.<ShareListBean>io_main());
    }

    /**
     * Sends the SupportBean body and passes the server's BaseResponse through unchanged.
     */
    @Override
    public Observable<BaseResponse> support(SupportBean body) {
        return Api.getDefault(0, AppApplication.getAppContext(), "2003")
                .support(Api.getCacheControl(), "" + AppApplication.getCode(), body)
                .map(new Func1<BaseResponse, BaseResponse>() {
                    // Returns the response as received, as in getReadShare.
                    @Override
                    public BaseResponse call(BaseResponse contestPublishInitBean) {
                        return contestPublishInitBean;
                    }
                })
                .compose(RxSchedulers.<BaseResponse>io_main());
    }

    /**
     * Posts a CommentBean. No error handling is added here; of all the presenter's callers, only
     * the one for this call shows the error message to the user.
     */
    @Override
    public Observable<BaseResponse> comment(CommentBean body) {
        return Api.getDefault(0, AppApplication.getAppContext(), "2003")
                .comment(Api.getCacheControl(), "" + AppApplication.getCode(), body)
                .map(new Func1<BaseResponse, BaseResponse>() {
                    @Override
                    public BaseResponse call(BaseResponse contestPublishInitBean) {
                        return contestPublishInitBean;
                    }
                })
                .compose(RxSchedulers.<BaseResponse>io_main());
    }

    /**
     * Same request shape with a GetSetUpBean body; the caller receives only the BaseResponse.
     */
    @Override
    public Observable<BaseResponse> setUp(GetSetUpBean body) {
        return Api.getDefault(0, AppApplication.getAppContext(), "2003")
                .setUp(Api.getCacheControl(), "" + AppApplication.getCode(), body)
                .map(new Func1<BaseResponse, BaseResponse>() {
                    @Override
                    public BaseResponse call(BaseResponse contestPublishInitBean) {
                        return contestPublishInitBean;
                    }
                })
                .compose(RxSchedulers.<BaseResponse>io_main());
    }

    /**
     * Same request shape with a GetRecommendBean body.
     */
    @Override
    public Observable<BaseResponse> setRecommend(GetRecommendBean body) {
        return Api.getDefault(0, AppApplication.getAppContext(), "2003")
                .setRecommend(Api.getCacheControl(), "" + AppApplication.getCode(), body)
                .map(new Func1<BaseResponse, BaseResponse>() {
                    @Override
                    public BaseResponse call(BaseResponse contestPublishInitBean) {
                        return contestPublishInitBean;
                    }
                })
                .compose(RxSchedulers.<BaseResponse>io_main());
    }

    /**
     * Same request shape with a ShareBean body; the presenter forwards its result to
     * returnShareSuccess.
     */
    @Override
    public Observable<BaseResponse> setShareSuccess(ShareBean body) {
        return Api.getDefault(0, AppApplication.getAppContext(), "2003")
                .setShareSuccess(Api.getCacheControl(), "" + AppApplication.getCode(), body)
                .map(new Func1<BaseResponse, BaseResponse>() {
                    @Override
                    public BaseResponse call(BaseResponse contestPublishInitBean) {
                        return contestPublishInitBean;
                    }
                })
                .compose(RxSchedulers.<BaseResponse>io_main());
    }
}
