/*
 * Carries out the work-management requests by subscribing to each Model Observable and forwarding
 * the emitted value to the View callback of the same topic. Every subscription is handed to the
 * inherited mRxManage, and each subscriber is an RxSubscriber built with the inherited mContext.
 * Most requests only write failures to the error log. changeTimeRequest also shows the message
 * through showErrorTip, and shareRequest calls stopLoading on both outcomes. mModel, mView and
 * mContext must be set before any request method runs, because every method dereferences them.
 */
package com.brileto.allingdu_teacher.ui.main.presenter;

import com.jaydenxiao.common.basebean.BaseResponse;
import com.jaydenxiao.common.baserx.RxSubscriber;
import com.jaydenxiao.common.commonutils.LogUtils;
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

/**
 * Holds no state of its own. It works only through the mModel, mView, mContext and mRxManage
 * fields it inherits from BasePresenter.
 */
public class WorkManagePresenter extends WorkManageContract.Presenter {


    /**
     * Subscribes once per call, so calling it twice starts two subscriptions and can deliver
     * returnRollActivity twice.
     */
    @Override
    public void rollActivityRequest(TokenBean bean) {
        mRxManage.add(mModel.getRollActivity(bean).
                subscribe(new RxSubscriber<RollActivityBean>(mContext,false) {
                    @Override
                    protected void _onNext(RollActivityBean data) {
                        mView.returnRollActivity(data);
                    }

                    @Override
                    protected void _onError(String message) {
                        // A failure reaches only the log, so the View receives no callback when
                        // this request fails.
                        LogUtils.loge("请求失败" + message);
                    }
                })
        );
    }

    /**
     * Same pattern as rollActivityRequest. Success goes to returnWelcome, and failure is only
     * logged.
     */
    @Override
    public void welcomeRequest(TokenBean bean) {
        mRxManage.add(mModel.getWelcome(bean).
                subscribe(new RxSubscriber<WelcomeBean>(mContext,false) {
                    @Override
                    protected void _onNext(WelcomeBean data) {
                        mView.returnWelcome(data);
                    }

                    @Override
                    protected void _onError(String message) {
                        LogUtils.loge("请求失败" + message);
                    }
                })
        );
    }

    /**
     * Calls the Model's getClasses and forwards the TeacherClassBean to returnTeacheClass.
     */
    @Override
    public void teacheClassRequest(TokenBean bean) {

        mRxManage.add(mModel.getClasses(bean).
                subscribe(new RxSubscriber<TeacherClassBean>(mContext,false) {
                    @Override
                    protected void _onNext(TeacherClassBean data) {
                        mView.returnTeacheClass(data);
                    }

                    @Override
                    protected void _onError(String message) {
                        LogUtils.loge("请求失败" + message);
                    }
                })
        );
    }

    /**
     * The GetTaskBean is passed to getHisTask unchanged. Only success reaches the View.
     */
    @Override
    public void hisTaskRequest(GetTaskBean bean) {
        mRxManage.add(mModel.getHisTask(bean)
                .subscribe(new RxSubscriber<HisTaskBean>(mContext,false) {
                               @Override
                               protected void _onNext(HisTaskBean taskBean) {
                                   mView.returnHisTask(taskBean);
                               }

                               @Override
                               protected void _onError(String message) {

                                   LogUtils.loge("请求失败" + message);

                               }
                           }
                ));
    }

    /**
     * Calls the Model's judgeRemove and hands the raw response to returnJudge. Removing a task is
     * a separate call, removeRequest.
     */
    @Override
    public void judgeRequest(GetTaskBean bean) {

        mRxManage.add(mModel.judgeRemove(bean).
                subscribe(new RxSubscriber<BaseResponse>(mContext,false) {
                    @Override
                    protected void _onNext(BaseResponse data) {
                        mView.returnJudge(data);
                    }

                    @Override
                    protected void _onError(String message) {
                        LogUtils.loge("请求失败" + message);
                    }
                })
        );

    }

    /**
     * This is the only subscriber in the class built with true as the second RxSubscriber
     * argument; every other one passes false.
     */
    @Override
    public void removeRequest(GetTaskBean bean) {
        mRxManage.add(mModel.removeTask(bean)
                .subscribe(new RxSubscriber<BaseResponse>(mContext,true) {
                               @Override
                               protected void _onNext(BaseResponse data) {
                                   mView.returnRemove(data);
                               }

                               @Override
                               protected void _onError(String message) {

                                   LogUtils.loge("请求失败" + message);

                               }
                           }
                ));
    }

    @Override
    public void changeTimeRequest(ChangeDateBean bean) {
        mRxManage.add(mModel.changeTime(bean).
                subscribe(new RxSubscriber<BaseResponse>(mContext,false) {
                    @Override
                    protected void _onNext(BaseResponse data) {
                        mView.returnChangeTime(data);
                    }

                    // Apart from shareRequest, this is the only request whose failure reaches the
                    // View. It reports the message through showErrorTip before logging it.
                    @Override
                    protected void _onError(String message) {
                        mView.showErrorTip(message);
                        LogUtils.loge("请求失败" + message);
                    }
                }));

    }

    /**
     * The whole BaseResponse, not just its list, is handed to the View.
     */
    @Override
    public void awardInfoRequest(String id) {
        mRxManage.add(mModel.getAwardInfo(id).
                subscribe(new RxSubscriber<BaseResponse<List<String>>>(mContext, false) {
                              @Override
                              protected void _onNext(BaseResponse<List<String>> data) {
                                      mView.returnAwardInfo(data);

                              }

                              @Override
                              protected void _onError(String e) {
                                  LogUtils.loge("请求失败" + e);
                              }
                          }
                ));
    }

    /**
     * path and groupId are passed to isGroupFinish in this order, and the JudgeResult goes to
     * returnIsFinish.
     */
    @Override
    public void judgeGroupFinishRequest(String path, String groupId) {
        mRxManage.add(mModel.isGroupFinish(path,groupId)
                .subscribe(new RxSubscriber<JudgeResult>(mContext,false) {
                               @Override
                               protected void _onNext(JudgeResult data) {
                                   mView.returnIsFinish(data);
                               }

                               @Override
                               protected void _onError(String message) {

                                   LogUtils.loge("请求失败" + message);

                               }
                           }
                ));
    }

    /**
     * The contract names the first parameter id; here it is cid, forwarded unchanged as the first
     * argument of isAuto.
     */
    @Override
    public void isAutoRequest(String cid, String type) {

        mRxManage.add(mModel.isAuto(cid,type)
                .subscribe(new RxSubscriber<BaseResponse<Boolean>>(mContext,false) {
                               @Override
                                   protected void _onNext(BaseResponse<Boolean> data) {
                                    mView.returnIsAuto(data);
                               }

                               @Override
                               protected void _onError(String message) {

                                   LogUtils.loge("请求失败" + message);

                               }
                           }
                ));
    }

    /**
     * 请求分享信息
     */
    public void shareRequest(TokenBean bean) {
        // Not declared in WorkManageContract.Presenter, so a caller holding only the abstract
        // Presenter type cannot reach it and needs a WorkManagePresenter reference.
        mRxManage.add(mModel.getShare(bean)
                .subscribe(new RxSubscriber<MyShare>(mContext,false) {
                               @Override
                               protected void _onNext(MyShare data) {
                                   // stopLoading runs before returnShare here and also in
                                   // _onError, so the View's stopLoading is called whether the
                                   // request succeeds or fails.
                                   mView.stopLoading();
                                   mView.returnShare(data);
                                   LogUtils.loge("请求成功");
                               }

                               @Override
                               protected void _onError(String message) {
                                  mView.stopLoading();
                                  // This log line leaves out the error message, unlike the failure
                                  // logs in the other request methods.
                                  LogUtils.loge("请求失败");
                               }
                           }
                ));
    }
}
