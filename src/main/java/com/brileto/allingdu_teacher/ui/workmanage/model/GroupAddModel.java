/*
 * Collects the group API calls behind GroupAddContract: adding members, deleting a group or a
 * member, listing groups, a leader-change list, a finish check and a batch leader setting. Each of
 * the seven methods follows one pattern. It gets the service from Api.getDefault, passes
 * Api.getCacheControl() and AppApplication.getCode() before the request data, passes the response
 * through an identity map and applies the io_main transformer. The class has no fields, so calls
 * share no state and do not depend on one another's order.
 */
package com.brileto.allingdu_teacher.ui.workmanage.model;

import com.jaydenxiao.common.basebean.BaseResponse;
import com.jaydenxiao.common.baserx.RxSchedulers;
import com.brileto.allingdu_teacher.api.Api;
import com.brileto.allingdu_teacher.app.AppApplication;
import com.brileto.allingdu_teacher.bean.AddMember;
import com.brileto.allingdu_teacher.bean.BatchSetLeader;
import com.brileto.allingdu_teacher.bean.DeleteGroup;
import com.brileto.allingdu_teacher.bean.DeleteMemberBean;
import com.brileto.allingdu_teacher.bean.GetGroupList;
import com.brileto.allingdu_teacher.bean.GroupListBean;
import com.brileto.allingdu_teacher.bean.JudgeResult;
import com.brileto.allingdu_teacher.bean.SetLeaderBean;
import com.brileto.allingdu_teacher.ui.workmanage.contract.GroupAddContract;

import rx.Observable;
import rx.functions.Func1;

public class GroupAddModel implements GroupAddContract.Model {

    @Override
    public Observable<BaseResponse> addMember(AddMember member) {
        // addMember returns only a BaseResponse. To see the updated groups, a caller uses
        // getGroupList separately.
        return Api.getDefault(0, AppApplication.getAppContext(), "2003")
                .addMember(Api.getCacheControl(), AppApplication.getCode(), member)
                .map(new Func1<BaseResponse, BaseResponse>() {
                    @Override
                    public BaseResponse call(BaseResponse baseResponse) {
                        return baseResponse;
                    }
                })
                .compose(RxSchedulers.<BaseResponse>io_main());
    }

    @Override
    public Observable<BaseResponse> deleteGroup(DeleteGroup bean) {
        // Takes a DeleteGroup bean as the whole request body and, like addMember, yields a plain
        // BaseResponse.
        return Api.getDefault(0, AppApplication.getAppContext(), "2003")
                .deleteGroup(Api.getCacheControl(), AppApplication.getCode(), bean)
                .map(new Func1<BaseResponse, BaseResponse>() {
                    @Override
                    public BaseResponse call(BaseResponse baseResponse) {
                        return baseResponse;
                    }
                })
                .compose(RxSchedulers.<BaseResponse>io_main());
    }

    @Override
    public Observable<GroupListBean> changeLeaderList(GetGroupList bean) {
        // changeLeaderList and getGroupList take the same GetGroupList request type and both emit
        // a GroupListBean. They differ only in which service method they call, so choosing between
        // them picks the server endpoint, not the parsing.
        return Api.getDefault(0, AppApplication.getAppContext(), "2003")
                .changeLeaderList(Api.getCacheControl(), AppApplication.getCode(), bean)
                .map(new Func1<GroupListBean, GroupListBean>() {
                    @Override
                    public GroupListBean call(GroupListBean groupListBean) {
                        return groupListBean;
                    }
                })
                .compose(RxSchedulers.<GroupListBean>io_main());
    }

    @Override
    public Observable<GroupListBean> getGroupList(GetGroupList bean) {
        // Because the result type is shared with changeLeaderList, a consumer written for
        // GroupListBean accepts the output of either method.
        return Api.getDefault(0, AppApplication.getAppContext(), "2003")
                .getGroupList(Api.getCacheControl(), AppApplication.getCode(), bean)
                .map(new Func1<GroupListBean, GroupListBean>() {
                    @Override
                    public GroupListBean call(GroupListBean groupListBean) {
                        return groupListBean;
                    }
                })
                .compose(RxSchedulers.<GroupListBean>io_main());
    }

    @Override
    public Observable<DeleteMemberBean> deleteMember(SetLeaderBean setLeaderBean) {
        // This duplicates ChooseLeaderModel.deleteMember: same service method, same SetLeaderBean
        // body, same DeleteMemberBean result. A change to that endpoint's signature has to be made
        // in both models.
        return Api.getDefault(0, AppApplication.getAppContext(), "2003")
                .deleteMember(Api.getCacheControl(), AppApplication.getCode(), setLeaderBean)
                .map(new Func1<DeleteMemberBean, DeleteMemberBean>() {
                    @Override
                    public DeleteMemberBean call(DeleteMemberBean deleteMemberBean) {
                        return deleteMemberBean;
                    }
                })
                .compose(RxSchedulers.<DeleteMemberBean>io_main());
    }

    @Override
    public Observable<JudgeResult> isGroupFinish(String token, String classId) {
        // Also present in ChooseMemberModel. Here too, token and classId are passed as plain
        // strings rather than in a bean.
        return Api.getDefault(0, AppApplication.getAppContext(), "2003")
                .isGroupFinish(Api.getCacheControl(), AppApplication.getCode(), token, classId)
                .map(new Func1<JudgeResult, JudgeResult>() {
                    @Override
                    public JudgeResult call(JudgeResult judgeResult) {
                        return judgeResult;
                    }
                })
                .compose(RxSchedulers.<JudgeResult>io_main());
    }

    @Override
    public Observable<BaseResponse> batchSetLeader(BatchSetLeader bean) {
        // One request carries the whole BatchSetLeader body, and the caller gets back a
        // BaseResponse rather than a typed result.
        return Api.getDefault(0, AppApplication.getAppContext(), "2003")
                .batchSetLeader(Api.getCacheControl(), AppApplication.getCode(), bean)
                .map(new Func1<BaseResponse, BaseResponse>() {
                    @Override
                    public BaseResponse call(BaseResponse baseResponse) {
                        return baseResponse;
                    }
                })
                .compose(RxSchedulers.<BaseResponse>io_main());
    }
}
