/*
 * Declares the view, model and presenter types for the recite task screen. ReciteTaskActivity
 * implements View, ReciteTaskModel implements Model, and BasePresenter links them through setVM.
 */
package com.brileto.allingdu_teacher.ui.feature.checkhomework;

import com.jaydenxiao.common.base.BaseModel;
import com.jaydenxiao.common.base.BasePresenter;
import com.jaydenxiao.common.base.BaseView;
import com.jaydenxiao.common.basebean.BaseResponse;
import com.brileto.allingdu_teacher.bean.AllClass;
import com.brileto.allingdu_teacher.bean.DeleteTaskBean;
import com.brileto.allingdu_teacher.bean.GetAllReadingBean;
import com.brileto.allingdu_teacher.bean.ReciteTask;
import com.brileto.allingdu_teacher.bean.TokenBean;

import rx.Observable;

public interface ReciteTaskContract {
    //对于经常使用的关于UI的方法可以定义到BaseView中,如显示隐藏进度条,和显示文字消息
    interface View extends BaseView{
        /**
         * Each callback receives the result of the matching Model request: getAllClass, reciteTask
         * and removeHomework, in that order.
         */
        void returnAllClass(AllClass mAllClass);

        void returnReciteTask(ReciteTask mReciteTask);

        void returnRemoveHomework(BaseResponse mBaseResponse);
    }

    //Model层定义接口,外部只需关心Model返回的数据,无需关心内部细节,即是否使用缓存
    interface Model extends BaseModel {
        /**
         * Each request returns an Observable of the bean that the matching View callback receives.
         */
        Observable<AllClass> getAllClass(TokenBean mTokenBean);

        Observable<ReciteTask> reciteTask(GetAllReadingBean mGetAllReading);

        Observable<BaseResponse> removeHomework(DeleteTaskBean mDeleteTaskBean);
    }

    abstract class Presenter extends BasePresenter<View,Model>{
    }
}
