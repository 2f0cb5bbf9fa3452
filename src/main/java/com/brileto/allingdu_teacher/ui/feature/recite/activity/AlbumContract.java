/*
 * Declares the album screen's model, view and presenter roles for the base MVP classes. The model
 * returns Observables for album detail and the hot-album list. The view receives each result
 * through a matching callback.
 */
package com.brileto.allingdu_teacher.ui.feature.recite.activity;

import com.jaydenxiao.common.base.BaseModel;
import com.jaydenxiao.common.base.BasePresenter;
import com.jaydenxiao.common.base.BaseView;
import com.brileto.allingdu_teacher.bean.ChineseClass;
import com.brileto.allingdu_teacher.bean.ChineseClassBean;
import com.brileto.allingdu_teacher.bean.SinologyInfo;
import com.brileto.allingdu_teacher.bean.SinologyInfoBean;

import rx.Observable;

/**
 *
 * 国学时集专辑契约类
 */

public interface AlbumContract {

    interface Model extends BaseModel {
        /**
         * Fetches album detail for the given request parameters.
         */
        Observable<SinologyInfo> getSinologyInfo(SinologyInfoBean params);

        /**
         * Fetches the hot-album list for a request built from the user's token.
         */
        Observable<ChineseClass> hotSinology(ChineseClassBean chineseClassBean);
    }

    interface View extends BaseView {
        void returnSinologyInfo(SinologyInfo sinologyInfo);

        void returnChineseList(ChineseClass hotSinologyList);
    }

    /**
     * Binds the generic base presenter to this contract's View and Model types so subclasses can
     * use mView and mModel.
     */
    class Presenter extends BasePresenter<AlbumContract.View, AlbumContract.Model> {
    }
}
