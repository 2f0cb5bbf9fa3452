/*
 * Each request method subscribes to one Model Observable with an RxSubscriber built from mContext
 * and a boolean, and registers the subscription with mRxManage. A successful value goes to the
 * matching View callback. On error only a log line is written, except in supportRequest, which
 * also shows the message through mView.showErrorTip. The boolean is true for the detail and
 * publish calls and false for the share, support, comment, setup, class and recommend calls.
 * mModel, mView, mContext and mRxManage are inherited from BasePresenter, so they must be set
 * before any request is made.
 */
package com.brileto.allingdu_teacher.ui.feature.gradingbook.bookdetailnew;

import com.jaydenxiao.common.basebean.BaseResponse;
import com.jaydenxiao.common.baserx.RxSubscriber;
import com.jaydenxiao.common.commonutils.LogUtils;
import com.brileto.allingdu_teacher.bean.AllClass;
import com.brileto.allingdu_teacher.bean.BookDetailBean;
import com.brileto.allingdu_teacher.bean.CommentBean;
import com.brileto.allingdu_teacher.bean.GetBookDetialBean;
import com.brileto.allingdu_teacher.bean.GetRecommendBean;
import com.brileto.allingdu_teacher.bean.GetSetUpBean;
import com.brileto.allingdu_teacher.bean.GetShareListBean;
import com.brileto.allingdu_teacher.bean.PublishBean;
import com.brileto.allingdu_teacher.bean.ShareBean;
import com.brileto.allingdu_teacher.bean.ShareListBean;
import com.brileto.allingdu_teacher.bean.SupportBean;
import com.brileto.allingdu_teacher.bean.TokenBean;

public class BookDetailNewPresenter extends BookDetailNewContract.Presenter{
    @Override
    public void bookDetailRequest(String language, String bookType, String bpid) {
        // The subscription is added to mRxManage, which ties its lifetime to that manager rather
        // than to this method call.
        mRxManage.add(mModel.getBookDetail(language,bookType,bpid).subscribe(new RxSubscriber<BookDetailBean>(mContext,true) {
            @Override
            protected void _onNext(BookDetailBean bookDetail) {
                mView.returnBookDetail(bookDetail);
            }

            @Override
            protected void _onError(String message) {
                // The error message is appended to the log, but the View gets no callback, so a
                // failed load leaves the screen as it was.
                LogUtils.loge("请求失败"+message);
            }
        }));
    }

    @Override
    public void PublishRequest(GetBookDetialBean bean) {
        // This and PublishWithTimeRequest are the contract's abstract publish calls, and both
        // deliver a PublishBean.
        mRxManage.add(mModel.publish(bean).subscribe(new RxSubscriber<PublishBean>(mContext,true) {
            @Override
            protected void _onNext(PublishBean bookDetail) {
                mView.returnPublish(bookDetail);
            }

            @Override
            protected void _onError(String message) {
                LogUtils.loge("请求失败"+message);
            }
        }));
    }

    @Override
    public void PublishWithTimeRequest(GetBookDetialBean bean) {
        // Uses the timed Model call; the result goes to returnPublishWithTime, a separate callback
        // from the one publish uses.
        mRxManage.add(mModel.publishWithTime(bean).subscribe(new RxSubscriber<PublishBean>(mContext,true) {
            @Override
            protected void _onNext(PublishBean bookDetail) {
                mView.returnPublishWithTime(bookDetail);
            }

            @Override
            protected void _onError(String message) {
                LogUtils.loge("请求失败"+message);
            }
        }));
    }

    public void ShareListRequest(GetShareListBean bean){
        // Built with false, unlike the detail and publish calls.
        mRxManage.add(mModel.getShareList(bean).subscribe(new RxSubscriber<ShareListBean>(mContext,false) {
            @Override
            protected void _onNext(ShareListBean recommends) {
                mView.returnShareList(recommends);
            }

            @Override
            protected void _onError(String message) {
                // The message is not appended here, so the log line does not show the cause of the
                // failure.
                LogUtils.loge("请求失败");
            }
        }));
    }

    public void supportRequest(SupportBean bean){
        // Built with false, like the share list request.
        mRxManage.add(mModel.support(bean).subscribe(new RxSubscriber<BaseResponse>(mContext,false) {
            @Override
            protected void _onNext(BaseResponse recommends) {
                mView.returnSupportResult(recommends);
            }

            @Override
            protected void _onError(String message) {
                // The only request whose failure reaches the View; the message goes to
                // showErrorTip before it is logged.
                mView.showErrorTip(message);
                LogUtils.loge("请求失败");
            }
        }));
    }

    public void commentRequest(CommentBean bean){
        // Built with false; on failure only a log line is written, as for the share list.
        mRxManage.add(mModel.comment(bean).subscribe(new RxSubscriber<BaseResponse>(mContext,false) {
            @Override
            protected void _onNext(BaseResponse recommends) {
                mView.returnCommentResult(recommends);
            }

            @Override
            protected void _onError(String message) {
                LogUtils.loge("请求失败");
            }
        }));
    }

    public void setUp(GetSetUpBean bean){
        // Built with false; on failure only a log line is written.
        mRxManage.add(mModel.setUp(bean).subscribe(new RxSubscriber<BaseResponse>(mContext,false) {
            @Override
            protected void _onNext(BaseResponse recommends) {
                mView.returnSetUp(recommends);
            }

            @Override
            protected void _onError(String message) {
                LogUtils.loge("请求失败");
            }
        }));
    }

    public void AllClassRequest(TokenBean bean){
        // Calls the Model's getAllTask, whose AllClass result is passed to returnAllClass.
        mRxManage.add(mModel.getAllTask(bean).subscribe(new RxSubscriber<AllClass>(mContext,false) {
            @Override
            protected void _onNext(AllClass recommends) {
                mView.returnAllClass(recommends);
            }

            @Override
            protected void _onError(String message) {
                LogUtils.loge("请求失败");
            }
        }));
    }

    public void PublishNewRequest(GetBookDetialBean bean){
        // Built with true like the other publish calls; the BaseResponse goes to returnPublishNew.
        mRxManage.add(mModel.publishNew(bean).subscribe(new RxSubscriber<BaseResponse>(mContext,true) {
            @Override
            protected void _onNext(BaseResponse bookDetail) {
                mView.returnPublishNew(bookDetail);
            }

            @Override
            protected void _onError(String message) {
                LogUtils.loge("请求失败"+message);
            }
        }));
    }

    public void PublishWithTimeNewRequest(GetBookDetialBean bean){
        // Note that the callback name drops "With": the result goes to returnPublishTimeNew.
        mRxManage.add(mModel.publishWithTimeNew(bean).subscribe(new RxSubscriber<BaseResponse>(mContext,true) {
            @Override
            protected void _onNext(BaseResponse bookDetail) {
                mView.returnPublishTimeNew(bookDetail);
            }

            @Override
            protected void _onError(String message) {
                LogUtils.loge("请求失败"+message);
            }
        }));
    }

    public void bookDetailNewRequest(GetBookDetialBean bean){
        // The bean-based detail load; its result goes to returnBookDetailNew, not
        // returnBookDetail.
        mRxManage.add(mModel.bookDetailNew(bean).subscribe(new RxSubscriber<BookDetailBean>(mContext,true) {
            @Override
            protected void _onNext(BookDetailBean bookDetail) {
                mView.returnBookDetailNew(bookDetail);
            }

            @Override
            protected void _onError(String message) {
                LogUtils.loge("请求失败"+message);
            }
        }));
    }

    public void setRecommend(GetRecommendBean bean){
        // Built with false; failures are logged without the message.
        mRxManage.add(mModel.setRecommend(bean).subscribe(new RxSubscriber<BaseResponse>(mContext,false) {
            @Override
            protected void _onNext(BaseResponse recommends) {
                mView.returnSetRecommend(recommends);
            }

            @Override
            protected void _onError(String message) {
                LogUtils.loge("请求失败");
            }
        }));
    }

    public void setShareSuccess(ShareBean bean){
        // Built with false; a failed share report is logged only, so the View does not learn of
        // it.
        mRxManage.add(mModel.setShareSuccess(bean).subscribe(new RxSubscriber<BaseResponse>(mContext,false) {
            @Override
            protected void _onNext(BaseResponse recommends) {
                mView.returnShareSuccess(recommends);
            }

            @Override
            protected void _onError(String message) {
                LogUtils.loge("请求失败");
            }
        }));
    }
}
