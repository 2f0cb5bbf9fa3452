/*
 * Implements the Model half of the work-management contract by turning each request into a call on
 * the service object that Api.getDefault returns. Every method follows the same pipeline. It
 * builds the service with the same three arguments and passes Api.getCacheControl() and
 * AppApplication.getCode() ahead of the request data. It then maps the response through unchanged
 * and composes it with RxSchedulers.io_main(). No state is kept between calls; the class only
 * assembles Observables, and the presenter subscribes to them.
 */
package com.brileto.allingdu_teacher.ui.main.model;

import com.jaydenxiao.common.basebean.BaseResponse;
import com.jaydenxiao.common.baserx.RxSchedulers;
import com.brileto.allingdu_teacher.api.Api;
import com.brileto.allingdu_teacher.app.AppApplication;
import com.brileto.allingdu_teacher.bean.ChangeDateBean;
import com.brileto.allingdu_teacher.bean.GetTaskBean;
import com.brileto.allingdu_teacher.bean.HisTaskBean;
import com.brileto.allingdu_teacher.bean.JudgeResult;
import com.brileto.allingdu_teacher.bean.MyShare;
import com.brileto.allingdu_teacher.bean.RollActivityBean;
import com.brileto.allingdu_teacher.bean.TeacherClassBean;
import com.brileto.allingdu_teacher.bean.TokenBean;
import com.brileto.allingdu_teacher.bean.WelcomeBean;
import com.brileto.allingdu_teacher.ui.main.contract.WorkManageContract;

import java.util.List;

import rx.Observable;
import rx.functions.Func1;

/**
 * The class has no fields, so one instance can serve any number of calls. Each method builds a
 * fresh service object through Api.getDefault instead of holding one.
 */
public class WorkManageModel implements WorkManageContract.Model {
    @Override
    public Observable<RollActivityBean> getRollActivity(TokenBean bean) {
        // All eleven methods repeat this Api.getDefault call with the same arguments, so a change
        // to how the service is built must be made in each of them.
        return Api.getDefault(0, AppApplication.getAppContext(), "2003")
                .getRollActivity(Api.getCacheControl(), AppApplication.getCode(),bean)
                .map(new Func1<RollActivityBean, RollActivityBean>() {
                    // The map hands each response on as it is, so subscribers receive exactly what
                    // the service emitted.
                    @Override
                    public RollActivityBean call(RollActivityBean bean) {
                        return bean;
                    }
                })
                .compose(RxSchedulers.io_main());
    }

    /**
     * Same pipeline as getRollActivity for the same TokenBean input, emitting a WelcomeBean
     * instead.
     */
    @Override
    public Observable<WelcomeBean> getWelcome(TokenBean bean) {
        return Api.getDefault(0, AppApplication.getAppContext(), "2003")
                .getWelcome(Api.getCacheControl(), AppApplication.getCode(),bean)
                .map(new Func1<WelcomeBean, WelcomeBean>() {
                    @Override
                    public WelcomeBean call(WelcomeBean bean) {
                        return bean;
                    }
                })
                .compose(RxSchedulers.io_main());
    }

    /**
     * Takes the same TokenBean as the two methods above. Only the service method and the emitted
     * TeacherClassBean differ.
     */
    @Override
    public Observable<TeacherClassBean> getClasses(TokenBean  bean) {
        return Api.getDefault(0, AppApplication.getAppContext(), "2003")
                .getClasses(Api.getCacheControl(), AppApplication.getCode(),bean)
                .map(new Func1<TeacherClassBean, TeacherClassBean>() {
                    @Override
                    public TeacherClassBean call(TeacherClassBean bean) {
                        return bean;
                    }
                })
                .compose(RxSchedulers.io_main());
    }

    /**
     * getHisTask, judgeRemove and removeTask all take a GetTaskBean, so one bean type carries the
     * task data for querying and for both removal calls.
     */
    @Override
    public Observable<HisTaskBean> getHisTask(GetTaskBean bean) {
        return Api.getDefault(0, AppApplication.getAppContext(), "2003")
                .getHisTask(Api.getCacheControl(), AppApplication.getCode(),bean)
                .map(new Func1<HisTaskBean, HisTaskBean>() {
                    @Override
                    public HisTaskBean call(HisTaskBean bean) {
                        return bean;
                    }
                })
                .compose(RxSchedulers.io_main());
    }

    /**
     * Emits a raw BaseResponse with no payload type, so the presenter and View read any result
     * fields without compile-time type checks.
     */
    @Override
    public Observable<BaseResponse> judgeRemove(GetTaskBean bean) {
        return Api.getDefault(0, AppApplication.getAppContext(), "2003")
                .judgeRemove(Api.getCacheControl(), AppApplication.getCode(),bean)
                .map(new Func1<BaseResponse, BaseResponse>() {
                    @Override
                    public BaseResponse call(BaseResponse beaseBean) {
                        return beaseBean;
                    }
                })
                .compose(RxSchedulers.io_main());
    }

    /**
     * Same raw BaseResponse pipeline as judgeRemove, reaching the service's removeTask method
     * instead.
     */
    @Override
    public Observable<BaseResponse> removeTask(GetTaskBean bean) {
        return Api.getDefault(0, AppApplication.getAppContext(), "2003")
                .removeTask(Api.getCacheControl(), AppApplication.getCode(),bean)
                .map(new Func1<BaseResponse, BaseResponse>() {
                    @Override
                    public BaseResponse call(BaseResponse beaseBean) {
                        return beaseBean;
                    }
                })
                .compose(RxSchedulers.io_main());
    }

    /**
     * Sends a ChangeDateBean instead of a token or task bean. Otherwise it matches the two removal
     * calls above.
     */
    @Override
    public Observable<BaseResponse> changeTime(ChangeDateBean bean) {
        return Api.getDefault(0, AppApplication.getAppContext(), "2003")
                .changeTime(Api.getCacheControl(), AppApplication.getCode(),bean)
                .map(new Func1<BaseResponse, BaseResponse>() {
                    @Override
                    public BaseResponse call(BaseResponse beaseBean) {
                        return beaseBean;
                    }
                })
                .compose(RxSchedulers.io_main());
    }

    /**
     * Passes the id string directly instead of a bean. The List<String> payload type is kept
     * through the map, so returnAwardInfo receives it typed.
     */
    @Override
    public Observable<BaseResponse<List<String>>> getAwardInfo(String id) {
        return Api.getDefault(0, AppApplication.getAppContext(), "2003")
                .getAwardInfo(Api.getCacheControl(), AppApplication.getCode(),id)
                .map(new Func1<BaseResponse<List<String>>, BaseResponse<List<String>>>() {
                    @Override
                    public BaseResponse<List<String>> call(BaseResponse<List<String>> bean) {
                        return bean;
                    }
                })
                .compose(RxSchedulers.io_main());
    }

    /**
     * The Model interface names this first parameter ePeth. Java binds arguments by position, so
     * the presenter's first string is still sent first to the service.
     */
    @Override
    public Observable<JudgeResult> isGroupFinish(String path, String groupId) {
        return Api.getDefault(0, AppApplication.getAppContext(), "2003")
                .isGroupFinish(Api.getCacheControl(), AppApplication.getCode(),path,groupId)
                .map(new Func1<JudgeResult, JudgeResult>() {
                    @Override
                    public JudgeResult call(JudgeResult bean) {
                        return bean;
                    }
                })
                .compose(RxSchedulers.io_main());
    }

    /**
     * Both strings are forwarded in order, id then type, and the response carries a Boolean
     * payload.
     */
    @Override
    public Observable<BaseResponse<Boolean>> isAuto(String id, String type) {
        return Api.getDefault(0, AppApplication.getAppContext(), "2003")
                .isAuto(Api.getCacheControl(), AppApplication.getCode(),id,type)
                .map(new Func1<BaseResponse<Boolean>, BaseResponse<Boolean>>() {
                    @Override
                    public BaseResponse<Boolean> call(BaseResponse<Boolean>beaseBean) {
                        return beaseBean;
                    }
                })
                .compose(RxSchedulers.io_main());
    }

    /**
     * Only the presenter's shareRequest, which sits outside the abstract Presenter, calls this
     * method.
     */
    @Override
    public Observable<MyShare> getShare(TokenBean bean) {
        return Api.getDefault(0, AppApplication.getAppContext(), "2003")
                .getShare(Api.getCacheControl(), AppApplication.getCode(),bean)
                .map(new Func1<MyShare, MyShare>() {
                    @Override
                    public MyShare call(MyShare bean) {
                        return bean;
                    }
                })
                .compose(RxSchedulers.io_main());
    }
}
