/*
 * Groups the model, view and presenter types of the award record screen. The model returns award
 * records as observables, the view receives each reply through returnTicketRecord, and
 * AwardRecordPresenter extends the empty Presenter class to connect them.
 */
package com.brileto.allingdu_teacher.ui.feature.mine.awardrecord;

import com.jaydenxiao.common.base.BaseModel;
import com.jaydenxiao.common.base.BasePresenter;
import com.jaydenxiao.common.base.BaseView;
import com.brileto.allingdu_teacher.bean.AwardRecord;
import com.brileto.allingdu_teacher.bean.GetTicketRecordBean;

import rx.Observable;

public interface AwardRecordContract {

    //model层
    interface Model extends BaseModel {
        Observable<AwardRecord> getTicketRecord(GetTicketRecordBean bean);
        Observable<AwardRecord> getTicketRecord(String token, int currentPage);
    }

    //View层
    interface View extends BaseView {
        /*
        * 奖励记录(兑换记录)
        * */
        void returnTicketRecord(AwardRecord ticketRecord);
    }

    //Presenter层
    class Presenter extends BasePresenter<View, Model> {

    }

}
