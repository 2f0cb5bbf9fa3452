/*
 * Declares the three roles of the book-detail screen's model-view-presenter setup. Model returns
 * an rx Observable for each server call, and View receives each result through a matching return*
 * callback. Presenter is tied to both through BasePresenter<View, Model>: it subscribes to a Model
 * call and hands the emitted value to the View callback of the same payload type. For example,
 * getShareList emits a ShareListBean that ends up in returnShareList.
 */
package com.brileto.allingdu_teacher.ui.feature.gradingbook.bookdetailnew;

import com.jaydenxiao.common.base.BaseModel;
import com.jaydenxiao.common.base.BasePresenter;
import com.jaydenxiao.common.base.BaseView;
import com.jaydenxiao.common.basebean.BaseResponse;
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

import rx.Observable;

public interface BookDetailNewContract {

    interface Model extends BaseModel{
        /**
         * The only call that takes loose strings rather than a request bean; bookDetailNew fetches
         * the same BookDetailBean from a GetBookDetialBean instead.
         */
        Observable<BookDetailBean> getBookDetail(String language, String bookType, String bpid);

        Observable<ShareListBean> getShareList(GetShareListBean bean);

        Observable<BaseResponse> support(SupportBean bean);
        Observable<BaseResponse> comment(CommentBean bean);
        Observable<BaseResponse> setUp(GetSetUpBean bean);
        Observable<AllClass> getAllTask(TokenBean bean);
        /**
         * The *New publish calls emit a bare BaseResponse, while publish and publishWithTime below
         * emit a PublishBean, so View keeps a separate callback for each of the four.
         */
        Observable<BaseResponse> publishNew(GetBookDetialBean bean);
        Observable<BookDetailBean> bookDetailNew(GetBookDetialBean bean);
        Observable<BaseResponse> publishWithTimeNew(GetBookDetialBean bean);

        Observable<PublishBean> publish(GetBookDetialBean bean);
        Observable<PublishBean> publishWithTime(GetBookDetialBean bean);

        Observable<BaseResponse> setRecommend(GetRecommendBean bean);

        Observable<BaseResponse> setShareSuccess(ShareBean bean);
    }

    /**
     * Inside this contract the name View refers to this interface, not android.view.View, so code
     * here and in its implementers must qualify the Android type if it needs it.
     */
    interface View extends BaseView{

        void returnBookDetail(BookDetailBean bean);

        void returnShareList(ShareListBean bean);

        void returnSupportResult(BaseResponse bean);

        void returnCommentResult(BaseResponse bean);
        void returnSetUp(BaseResponse bean);
        void returnAllClass(AllClass bean);
        void returnBookDetailNew(BookDetailBean bean);
        void returnPublishNew(BaseResponse bean);
        void returnPublishTimeNew(BaseResponse bean);
        void returnPublish(PublishBean bean);
        void returnPublishWithTime(PublishBean bean);
        void returnSetRecommend(BaseResponse bean);
        void returnShareSuccess(BaseResponse bean);
    }

    /**
     * Only three requests are abstract here. The other request methods are declared only on
     * BookDetailNewPresenter, so a caller that needs them must hold that concrete type.
     */
    abstract class Presenter extends BasePresenter<View, Model>{

        public abstract void bookDetailRequest(String language, String bookType, String bpid);
        public abstract void PublishRequest(GetBookDetialBean bean);
        public abstract void PublishWithTimeRequest(GetBookDetialBean bean);
    }
}
