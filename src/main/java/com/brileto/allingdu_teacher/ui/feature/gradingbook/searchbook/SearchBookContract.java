/*
 * Declares how the book-search feature is split into a Model, a View and a Presenter. The Model
 * returns rx Observables for book types, book lists, class lists and two publish requests. The
 * View receives each result through a matching return callback, and receives error text through
 * returnFailure. The Presenter ties one View to one Model through BasePresenter and declares the
 * request entry points that callers can use through the contract type.
 */
package com.brileto.allingdu_teacher.ui.feature.gradingbook.searchbook;

import com.jaydenxiao.common.base.BaseModel;
import com.jaydenxiao.common.base.BasePresenter;
import com.jaydenxiao.common.base.BaseView;
import com.jaydenxiao.common.basebean.BaseResponse;
import com.brileto.allingdu_teacher.bean.AllClass;
import com.brileto.allingdu_teacher.bean.BookListBean;
import com.brileto.allingdu_teacher.bean.BookTypeBean;
import com.brileto.allingdu_teacher.bean.GetBookDetialBean;
import com.brileto.allingdu_teacher.bean.GetBookListBean;
import com.brileto.allingdu_teacher.bean.GetBookListBeanNew;
import com.brileto.allingdu_teacher.bean.PublishBean;
import com.brileto.allingdu_teacher.bean.TokenBean;

import rx.Observable;

public interface SearchBookContract {
    /**
     * Each method feeds exactly one View callback in the presenter: getBookType to returnBookType,
     * getBookList to returnBookList, publish to returnPublish, getClasses to returnAllClass,
     * publishNew to returnPublishNew, and getBookListNew to returnBookListNew.
     */
    interface Model extends BaseModel {
        Observable<BookTypeBean> getBookType(String param);

        Observable<BookListBean> getBookList(GetBookListBean bean);

        Observable<PublishBean> publish(GetBookDetialBean bean);

        Observable<AllClass> getClasses(TokenBean token);

        Observable<BaseResponse> publishNew(GetBookDetialBean bean);

        Observable<BookListBean> getBookListNew(GetBookListBeanNew bean);
    }

    /**
     * returnFailure carries the error message string, and only the two book-list requests in the
     * presenter call it.
     */
    interface View extends BaseView {
        void returnBookType(BookTypeBean bookTypeBean);

        void returnBookList(BookListBean bookListBean);

        void returnPublish(PublishBean publishBean);

        void returnFailure(String failure);

        void returnAllClass(AllClass ac);

        void returnPublishNew(BaseResponse baseResponse);

        void returnBookListNew(BookListBean getBookListBean);
    }

    /**
     * Only three requests are abstract here; the class-list, new-publish and new-list requests
     * exist only on SearchBookPresenter, so callers need that concrete type to reach them.
     */
    abstract class Presenter extends BasePresenter<View, Model> {
        public abstract void bookTypeRequest(String timestamp);

        public abstract void bookListRequest(GetBookListBean bean);


        public abstract void PublishRequest(GetBookDetialBean bean);
    }

}
