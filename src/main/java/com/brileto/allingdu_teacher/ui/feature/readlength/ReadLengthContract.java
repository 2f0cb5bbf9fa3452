/*
 * Declares the layers for reading-time data. The model exposes one Observable request per period,
 * each taking a token and a class id. The view receives the matching raw BaseResponse, and the
 * presenter links one view to one model.
 */
package com.brileto.allingdu_teacher.ui.feature.readlength;

import com.jaydenxiao.common.base.BaseModel;
import com.jaydenxiao.common.base.BasePresenter;
import com.jaydenxiao.common.base.BaseView;
import com.jaydenxiao.common.basebean.BaseResponse;

import rx.Observable;

/**
 * @package: com.brileto.allingdu_teacher.ui.feature.readlength
 */
public interface ReadLengthContract {
    //设计我们的Model接口
    interface Model extends BaseModel {
        Observable<BaseResponse> getDayLength(String token,String cid);
        Observable<BaseResponse> getWeekLength(String token,String cid);
        Observable<BaseResponse> getMonthLength(String token,String cid);


    }
    //设计我们的View接口
    interface View extends BaseView {
        void returnDayLength(BaseResponse response);
        void returnWeekLength(BaseResponse response);
        void returnMonthLength(BaseResponse response);
    }
    //设计我们的Presenter接口
    abstract class Presenter extends BasePresenter<ReadLengthContract.View, ReadLengthContract.Model> {

    }
}
