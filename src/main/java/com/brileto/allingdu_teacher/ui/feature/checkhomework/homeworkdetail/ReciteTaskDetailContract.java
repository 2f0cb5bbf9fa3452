/*
 * Declares the three-part contract for recite task details. View receives the task detail, the
 * completion list and the share result. Model turns request beans into Observables of those same
 * results, and Presenter ties a View to a Model through BasePresenter's type parameters.
 */
package com.brileto.allingdu_teacher.ui.feature.checkhomework.homeworkdetail;

import com.jaydenxiao.common.base.BaseModel;
import com.jaydenxiao.common.base.BasePresenter;
import com.jaydenxiao.common.base.BaseView;
import com.jaydenxiao.common.basebean.BaseResponse;
import com.brileto.allingdu_teacher.bean.GetReciteTaskDetailBean;
import com.brileto.allingdu_teacher.bean.ReciteCompleteList;
import com.brileto.allingdu_teacher.bean.ReciteTaskDetail;
import com.brileto.allingdu_teacher.bean.ShareBean;

import rx.Observable;

public interface ReciteTaskDetailContract {

    interface View extends BaseView{
        void returnReciteTaskDetail(ReciteTaskDetail reciteTaskDetail);
        void returnReciteCompleteList(ReciteCompleteList reciteCompleteList);
        void returnShareSuccess(BaseResponse baseResponse);
    }

    interface Model extends BaseModel{
        Observable<ReciteTaskDetail> getReciteTaskDetail(GetReciteTaskDetailBean reciteTaskDetailBean);
        Observable<ReciteCompleteList> getCompleteList(GetReciteTaskDetailBean reciteTaskDetailBean);
        Observable<BaseResponse> setShareSuccess(ShareBean shareBean);
    }

    /**
     * Adds no members; the request methods are in ReciteTaskDetailPresenter.
     */
    abstract class Presenter extends BasePresenter<View,Model>{
    }
}
