/*
 * Runs the publish-book screen's four network calls through the model and hands each result or
 * error to the view. Each method subscribes to the model's observable with an RxSubscriber built
 * on mContext with false as its second argument, and registers the subscription in mRxManage.
 * mView, mModel, mContext and mRxManage come from the base presenter and must be set before any
 * call. On success the matching return method on the view is called. On failure a fixed message is
 * logged and the error text goes to showErrorTip.
 */
package com.brileto.allingdu_teacher.ui.feature.hotpush.publishbook;

import com.jaydenxiao.common.basebean.BaseResponse;
import com.jaydenxiao.common.baserx.RxSubscriber;
import com.jaydenxiao.common.commonutils.LogUtils;
import com.brileto.allingdu_teacher.bean.BookDetailShare;
import com.brileto.allingdu_teacher.bean.GetBookDetailBean;
import com.brileto.allingdu_teacher.bean.GetPublishBean;
import com.brileto.allingdu_teacher.bean.PublishBook;
import com.brileto.allingdu_teacher.bean.PublishTask;
import com.brileto.allingdu_teacher.bean.ShareBean;

public class PublishBookPresenter extends PublishBookContract.Presenter {



    public void bookDetail(GetBookDetailBean body) {
        // stopLoading runs before delivery on both paths, so the view leaves its loading state
        // whether the request succeeds or fails.
        mRxManage.add(mModel.bookDetail(body).subscribe(new RxSubscriber<PublishTask>(mContext, false) {
            @Override
            protected void _onNext(PublishTask response) {
                mView.stopLoading();
                mView.returnBookDetail(response);
            }

            @Override
            protected void _onError(String message) {
                mView.stopLoading();
                LogUtils.loge("请求失败");
                mView.showErrorTip(message);
            }
        }));
    }

    public void publishBook(GetPublishBean body) {
        mRxManage.add(mModel.publishBook(body).subscribe(new RxSubscriber<PublishBook>(mContext, false) {
            @Override
            protected void _onNext(PublishBook response) {
                mView.stopLoading();
                mView.returnPublishBook(response);
            }

            @Override
            protected void _onError(String message) {
                mView.stopLoading();
                LogUtils.loge("请求失败");
                mView.showErrorTip(message);
            }
        }));
    }

    /**
     * Takes the same GetBookDetailBean as bookDetail but calls the model's getBookDetailShare and
     * delivers a BookDetailShare.
     */
    public void getBookDetailShare(GetBookDetailBean body) {
        mRxManage.add(mModel.getBookDetailShare(body).subscribe(new RxSubscriber<BookDetailShare>(mContext, false) {
            @Override
            protected void _onNext(BookDetailShare response) {
                mView.stopLoading();
                mView.returnBookDetailShare(response);
            }

            @Override
            protected void _onError(String message) {
                mView.stopLoading();
                LogUtils.loge("请求失败");
                mView.showErrorTip(message);
            }
        }));
    }

    public void setShareSuccess(ShareBean body) {
        // Unlike the other three calls, neither path here calls stopLoading. The BaseResponse goes
        // to the view as received, and its success flag is not checked.
        mRxManage.add(mModel.setShareSuccess(body).subscribe(new RxSubscriber<BaseResponse>(mContext, false) {
            @Override
            protected void _onNext(BaseResponse response) {
                mView.returnShareSuccess(response);
            }

            @Override
            protected void _onError(String message) {
                LogUtils.loge("请求失败");
                mView.showErrorTip(message);
            }
        }));
    }



}
