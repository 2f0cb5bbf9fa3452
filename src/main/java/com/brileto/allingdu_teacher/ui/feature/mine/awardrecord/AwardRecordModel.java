package com.brileto.allingdu_teacher.ui.feature.mine.awardrecord;

import com.jaydenxiao.common.baserx.RxSchedulers;
import com.brileto.allingdu_teacher.api.Api;
import com.brileto.allingdu_teacher.app.AppApplication;
import com.brileto.allingdu_teacher.bean.AwardRecord;
import com.brileto.allingdu_teacher.bean.GetTicketRecordBean;

import rx.Observable;
import rx.functions.Func1;

public class AwardRecordModel implements AwardRecordContract.Model {
    @Override
    public Observable<AwardRecord> getTicketRecord(GetTicketRecordBean bean) {
        return null;
    }

    @Override
    public Observable<AwardRecord> getTicketRecord(String token, int currentPage) {
        // Sends the stored token, the app code and the page. The map returns each reply unchanged,
        // and io_main is composed last so it covers the whole request.
        return Api.getDefault(0, AppApplication.getAppContext(), "2003")
                .getTicketRecord(Api.getCacheControl(), AppApplication.getCode(), token, currentPage)
                .map(new Func1<AwardRecord, AwardRecord>() {
                    @Override
                    public AwardRecord call(AwardRecord awardRecord) {
                        return awardRecord;
                    }
                }).compose(RxSchedulers.io_main());
    }
}
