/*
 * Connects the book detail view to BookDetailModel. Each request method subscribes to one model
 * Observable, adds the Subscription to mRxManage and passes the result bean to the matching view
 * callback. Failures of every request go to the view through showErrorTip and are also logged with
 * LogUtils.loge. mView, mModel, mContext and mRxManage come from BasePresenter, so they must be
 * set, as ReciteTaskActivity does through setVM, before any request runs.
 */
package com.brileto.allingdu_teacher.ui.feature.bookdetail;

import com.jaydenxiao.common.baserx.RxSubscriber;
import com.jaydenxiao.common.commonutils.LogUtils;
import com.brileto.allingdu_teacher.bean.BookDetailBean;
import com.brileto.allingdu_teacher.bean.GetBookDetialBean;
import com.brileto.allingdu_teacher.bean.PublishBean;

public class BookDetailPresenter extends BookDetailContract.Presenter {
    @Override
    public void bookDetailRequest(String bookId, String token, String lesson) {
        // RxSubscriber calls _onNext with the result bean and _onError with a message string. The
        // Subscription is added to mRxManage alongside those of the other requests.
        mRxManage.add(mModel.getBookDetail(bookId,token,lesson).subscribe(new RxSubscriber<BookDetailBean>(mContext,true) {
            @Override
            protected void _onNext(BookDetailBean bookDetailBean) {
                mView.returnBookDetail(bookDetailBean);
            }

            @Override
            protected void _onError(String message) {
                // A failed detail load is shown to the view, like the publish
                // requests below, which call showErrorTip.
                mView.showErrorTip(message);
                LogUtils.loge("请求失败"+message);
            }
        }));
    }

    @Override
    public void PublishRequest(GetBookDetialBean mGetBookDetialBean) {
        // Plain publish: success goes to returnPublish, a different callback from the one the
        // timed publish uses, so the view can tell the two outcomes apart.
        mRxManage.add(mModel.publish(mGetBookDetialBean).subscribe(new RxSubscriber<PublishBean>(mContext,true) {
            @Override
            protected void _onNext(PublishBean publishBean) {
                mView.returnPublish(publishBean);
            }

            @Override
            protected void _onError(String message) {
                mView.showErrorTip(message);
                LogUtils.loge("请求失败"+message);
            }
        }));
    }

    @Override
    public void PublishWithTimeRequest(GetBookDetialBean mGetBookDetialBean) {
        // Timed publish through model.publishWithTime. On success the view gets
        // returnPublishWithTime.
        mRxManage.add(mModel.publishWithTime(mGetBookDetialBean).subscribe(new RxSubscriber<PublishBean>(mContext,true) {
            @Override
            protected void _onNext(PublishBean publishBean) {
                mView.returnPublishWithTime(publishBean);
            }

            @Override
            protected void _onError(String message) {
                mView.showErrorTip(message);
                LogUtils.loge("请求失败"+message);
            }
        }));
    }
}
