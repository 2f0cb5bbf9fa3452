/*
 * Runs each Model request and subscribes with an RxSubscriber built on mContext, registers every
 * subscription with mRxManage, and forwards the emitted value to the matching View callback. The
 * boolean given to each RxSubscriber differs: false for book types, publish and classes, true for
 * the book list and the new publish, and caller-chosen for the new list. Only the two list
 * requests report errors to the View through returnFailure; the rest only log.
 */
package com.brileto.allingdu_teacher.ui.feature.gradingbook.searchbook;

import com.jaydenxiao.common.basebean.BaseResponse;
import com.jaydenxiao.common.baserx.RxSubscriber;
import com.jaydenxiao.common.commonutils.LogUtils;
import com.brileto.allingdu_teacher.bean.AllClass;
import com.brileto.allingdu_teacher.bean.BookListBean;
import com.brileto.allingdu_teacher.bean.BookTypeBean;
import com.brileto.allingdu_teacher.bean.GetBookDetialBean;
import com.brileto.allingdu_teacher.bean.GetBookListBean;
import com.brileto.allingdu_teacher.bean.GetBookListBeanNew;
import com.brileto.allingdu_teacher.bean.PublishBean;
import com.brileto.allingdu_teacher.bean.TokenBean;

public class SearchBookPresenter extends SearchBookContract.Presenter {


    @Override
    public void bookTypeRequest(String timestamp) {
        // Errors here go only to the log, so the View gets no callback when the book-type request
        // fails.
        mRxManage.add(mModel.getBookType(timestamp).subscribe(new RxSubscriber<BookTypeBean>(mContext, false) {
            @Override
            protected void _onNext(BookTypeBean bookTypeBean) {
                mView.returnBookType(bookTypeBean);
            }

            @Override
            protected void _onError(String message) {
                LogUtils.loge("请求失败");
            }
        }));
    }

    @Override
    public void bookListRequest(GetBookListBean bean) {
        // The subscription is handed to mRxManage, the shared manager from BasePresenter, as every
        // request in this class does.
        mRxManage.add(mModel.getBookList(bean).subscribe(new RxSubscriber<BookListBean>(mContext, true) {
            @Override
            protected void _onNext(BookListBean getBookListBean) {
                mView.returnBookList(getBookListBean);
            }

            @Override
            protected void _onError(String message) {
                // The View receives the error message before the fixed log line is written.
                mView.returnFailure(message);
                LogUtils.loge("请求失败");
            }
        }));
    }



    @Override
    public void PublishRequest(GetBookDetialBean bean) {
        mRxManage.add(mModel.publish(bean).subscribe(new RxSubscriber<PublishBean>(mContext, false) {
            @Override
            protected void _onNext(PublishBean getBookDetialBean) {
                mView.returnPublish(getBookDetialBean);
            }

            @Override
            protected void _onError(String message) {
                LogUtils.loge("请求失败" + message);
            }
        }));
    }

    /**
     * This method is not declared in the contract's Presenter, so it is reachable only through
     * SearchBookPresenter; a failure is only logged, with the message appended.
     */
    public void getAllClass(TokenBean token) {
        mRxManage.add(mModel.getClasses(token).subscribe(new RxSubscriber<AllClass>(mContext, false) {
            @Override
            protected void _onNext(AllClass allClass) {
                mView.returnAllClass(allClass);
            }

            @Override
            protected void _onError(String message) {
                LogUtils.loge("请求失败" + message);
            }
        }));
    }

    /**
     * This method also exists only on the concrete class; on failure the View gets no
     * returnPublishNew call, only a log line.
     */
    public void PublishNewRequest(GetBookDetialBean bean) {
        mRxManage.add(mModel.publishNew(bean).subscribe(new RxSubscriber<BaseResponse>(mContext, true) {
            @Override
            protected void _onNext(BaseResponse getBookDetialBean) {
                mView.returnPublishNew(getBookDetialBean);
            }

            @Override
            protected void _onError(String message) {
                LogUtils.loge("请求失败" + message);
            }
        }));
    }

    /**
     * loading is passed straight to RxSubscriber, so the caller chooses the flag that the other
     * requests fix at true or false.
     */
    public void bookListRequestNew(GetBookListBeanNew gblbn, boolean loading) {
        mRxManage.add(mModel.getBookListNew(gblbn).subscribe(new RxSubscriber<BookListBean>(mContext, loading) {
            @Override
            protected void _onNext(BookListBean getBookListBean) {
                // stopLoading runs before returnBookListNew and only on success; the error branch
                // calls returnFailure without calling it.
                mView.stopLoading();
                mView.returnBookListNew(getBookListBean);
            }

            @Override
            protected void _onError(String message) {
                mView.returnFailure(message);
                LogUtils.loge("请求失败");
            }
        }));
    }

}
