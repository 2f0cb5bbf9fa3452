/*
 * Declares the parts of the reading-detail screen. The Model returns observables for loading the
 * details and for reporting a share, and the View receives each result. Presenter fixes
 * BasePresenter's view and model types to these two interfaces.
 */
package com.brileto.allingdu_teacher.ui.feature.checkreadhomework.readdetail;

import com.jaydenxiao.common.base.BaseModel;
import com.jaydenxiao.common.base.BasePresenter;
import com.jaydenxiao.common.base.BaseView;
import com.jaydenxiao.common.basebean.BaseResponse;
import com.brileto.allingdu_teacher.bean.GetReadingDetailBean;
import com.brileto.allingdu_teacher.bean.ReadindDetail;
import com.brileto.allingdu_teacher.bean.ShareBean;

import rx.Observable;

public interface CheckReadingDetailContract {
    interface Model extends BaseModel {
        Observable<ReadindDetail> getReadingDetail(GetReadingDetailBean bean);
        Observable<BaseResponse> setShareSuccess(ShareBean bean);

    }

    interface View extends BaseView {
        void returnReadingDetail(ReadindDetail bean);
        void returnShareSuccess(BaseResponse bean);

    }

    abstract class Presenter extends BasePresenter<CheckReadingDetailContract.View, CheckReadingDetailContract.Model> {

    }
}
