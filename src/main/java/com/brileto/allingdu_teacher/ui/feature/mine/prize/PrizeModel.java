/*
 * Builds the prize-page request from the API with the cache control value and the app code,
 * sending the GetPrizeBean as the paging argument. It applies RxSchedulers.io_main before handing
 * the Observable to PrizePresenter.
 */
package com.brileto.allingdu_teacher.ui.feature.mine.prize;

import com.jaydenxiao.common.baserx.RxSchedulers;
import com.brileto.allingdu_teacher.api.Api;
import com.brileto.allingdu_teacher.app.AppApplication;
import com.brileto.allingdu_teacher.bean.GetPrizeBean;
import com.brileto.allingdu_teacher.bean.PrizeCenter;

import rx.Observable;

public class PrizeModel implements PrizeContract.Model {
    @Override
    public Observable<PrizeCenter> getPrize(GetPrizeBean getPrizeBean) {
        return Api.getDefault(0, AppApplication.getAppContext(), "2003")
                .getPrize(Api.getCacheControl(), AppApplication.getCode(), getPrizeBean)
                .compose(RxSchedulers.<PrizeCenter>io_main());
    }
}
