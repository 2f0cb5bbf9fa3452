/*
 * Builds the three network calls of the comment screen: sharing success, submitting a recite
 * comment and recommending. Each gets the service from Api.getDefault with identical arguments,
 * sends the cache-control value and the app code along with the request bean, and hands back an
 * Observable for the presenter to subscribe to.
 */
package com.brileto.allingdu_teacher.ui.feature.checkhomework.comment;

import com.jaydenxiao.common.basebean.BaseResponse;
import com.jaydenxiao.common.baserx.RxSchedulers;
import com.brileto.allingdu_teacher.api.Api;
import com.brileto.allingdu_teacher.app.AppApplication;
import com.brileto.allingdu_teacher.bean.ReciteCommentBean;
import com.brileto.allingdu_teacher.bean.RecommendBean;
import com.brileto.allingdu_teacher.bean.ShareBean;

import rx.Observable;
import rx.functions.Func1;

public class CommentModel implements CommentContract.Model {

    @Override
    public Observable<BaseResponse> setShareSuccess(ShareBean mBean) {
        // All three calls share this client lookup. A change to its arguments here must be
        // repeated in the other two to keep them on the same service.
        return Api.getDefault(0, AppApplication.getAppContext(), "2003")
                .setShareSuccess(Api.getCacheControl(), AppApplication.getCode(), mBean)
                .map(new Func1<BaseResponse, BaseResponse>() {
                    @Override
                    public BaseResponse call(BaseResponse baseResponse) {
                        return baseResponse;
                    }
                })
                .compose(RxSchedulers.<BaseResponse>io_main());
    }

    @Override
    public Observable<BaseResponse> getReciteComment(ReciteCommentBean mBean) {
        return Api.getDefault(0, AppApplication.getAppContext(), "2003")
                .getReciteComment(Api.getCacheControl(), AppApplication.getCode(), mBean)
                .map(new Func1<BaseResponse, BaseResponse>() {
                    @Override
                    public BaseResponse call(BaseResponse baseResponse) {
                        return baseResponse;
                    }
                })
                .compose(RxSchedulers.<BaseResponse>io_main());
    }

    @Override
    public Observable<BaseResponse> recommend(RecommendBean mBean) {
        return Api.getDefault(0, AppApplication.getAppContext(), "2003")
                .recommend(Api.getCacheControl(), AppApplication.getCode(), mBean)
                .map(new Func1<BaseResponse, BaseResponse>() {
                    @Override
                    public BaseResponse call(BaseResponse baseResponse) {
                        return baseResponse;
                    }
                })
                .compose(RxSchedulers.<BaseResponse>io_main());
    }
}
