/*
 * MVP contract for the class list: the view receives a MyClass, the model returns an Observable of
 * it for a request bean, and the presenter is a BasePresenter typed on both.
 */
package com.brileto.allingdu_teacher.ui.feature.mine.myclass;

import com.jaydenxiao.common.base.BaseModel;
import com.jaydenxiao.common.base.BasePresenter;
import com.jaydenxiao.common.base.BaseView;
import com.brileto.allingdu_teacher.bean.GetMyClassBean;
import com.brileto.allingdu_teacher.bean.MyClass;

import rx.Observable;

public interface MyClassContract {
    interface  View extends BaseView{
        void returnMyClass(MyClass myClass);

    }
    interface Model extends BaseModel{
        Observable<MyClass> getMyClass(GetMyClassBean getMyClassBean);
    }
    /**
     * Empty here; MyClassPresenter adds the request method.
     */
    class Presenter extends BasePresenter<View, Model>{

    }
}
