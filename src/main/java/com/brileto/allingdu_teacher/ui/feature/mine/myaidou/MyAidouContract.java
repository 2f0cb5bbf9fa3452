/*
 * Groups the model, view and presenter types of the aidou list screen. The model returns pages as
 * observables for a request bean, the view receives each reply through returnMyAidouList, and
 * Presenter is abstract for a subclass to fill in.
 */
package com.brileto.allingdu_teacher.ui.feature.mine.myaidou;

import com.jaydenxiao.common.base.BaseModel;
import com.jaydenxiao.common.base.BasePresenter;
import com.jaydenxiao.common.base.BaseView;
import com.brileto.allingdu_teacher.bean.GetAiDouBean;
import com.brileto.allingdu_teacher.bean.MyAidouBean;

import rx.Observable;

public interface MyAidouContract {

    interface Model extends BaseModel {

        /*
        * 我的爱豆
        * */
        Observable<MyAidouBean> getMyaidou(GetAiDouBean bean);
    }

    interface View extends BaseView {
        /*
        * 我的爱豆
        * */
        void returnMyAidouList(MyAidouBean myAidouBean);
    }

     abstract class Presenter extends BasePresenter<View, Model> {

    }

}
