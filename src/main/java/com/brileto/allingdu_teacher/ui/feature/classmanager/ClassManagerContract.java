/*
 * Declares the roles of the class list screen. The Model issues the class list request and the
 * share-success request as Rx observables. The View receives each result through a matching return
 * method. The Presenter ties the two together through BasePresenter's View and Model type
 * parameters.
 */
package com.brileto.allingdu_teacher.ui.feature.classmanager;

import com.jaydenxiao.common.base.BaseModel;
import com.jaydenxiao.common.base.BasePresenter;
import com.jaydenxiao.common.base.BaseView;
import com.jaydenxiao.common.basebean.BaseResponse;
import com.brileto.allingdu_teacher.bean.ClassManager;
import com.brileto.allingdu_teacher.bean.GetClassManagerBean;
import com.brileto.allingdu_teacher.bean.ShareBean;

import rx.Observable;

/**
 * Describe:我的班级接口契约管理
 */

public interface ClassManagerContract {

    interface Model extends BaseModel {

        /**
         * 获取班级列表
         */
        Observable<ClassManager> getClassManager(GetClassManagerBean bean);

        /**
         * 分享成功接口
         */
        Observable<BaseResponse> setShareSuccess(ShareBean bean);
    }

    interface View extends BaseView {
        /**
         * 返回班级管理list内容
         */
        void returnClassManager(ClassManager bean);

        /**
         * 返回分享成功接口
         */
        void returnShareSuccess(BaseResponse baseResponse);

    }

    /**
     * Kept abstract and empty; ClassManagerPresenter adds the request methods.
     */
    abstract class Presenter extends BasePresenter<View, Model> {
    }
}
