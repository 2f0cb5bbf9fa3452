/*
 * Declares the presenter, view and model roles for managing groups and members. The operations are
 * adding members, deleting groups or members, listing groups or leader candidates, checking
 * whether a group is finished, and setting leaders in batch. Each of the seven presenter requests
 * has a model method with the same argument types, and the model's Observable element type matches
 * the view callback for that operation. Several operations share argument and result types, so the
 * view tells them apart only by which callback is invoked.
 */
package com.brileto.allingdu_teacher.ui.workmanage.contract;

import com.jaydenxiao.common.base.BaseModel;
import com.jaydenxiao.common.base.BasePresenter;
import com.jaydenxiao.common.base.BaseView;
import com.jaydenxiao.common.basebean.BaseResponse;
import com.brileto.allingdu_teacher.bean.AddMember;
import com.brileto.allingdu_teacher.bean.BatchSetLeader;
import com.brileto.allingdu_teacher.bean.DeleteGroup;
import com.brileto.allingdu_teacher.bean.DeleteMemberBean;
import com.brileto.allingdu_teacher.bean.GetGroupList;
import com.brileto.allingdu_teacher.bean.GroupListBean;
import com.brileto.allingdu_teacher.bean.JudgeResult;
import com.brileto.allingdu_teacher.bean.SetLeaderBean;

import rx.Observable;

/**
 * 修改组员组的管理
 */
public interface GroupAddContract {
    /**
     * 修改组员及组
     * addMemberRequest(AddMember member)
     * groupDeleteRequest(DeleteGroup bean)
     * leaderListRequest(GetGroupList bean)
     * groupListRequest(GetGroupList bean)
     * memberDeleteRequest
     * judgeGroupFinishRequest
     */
    public abstract class Presenter extends BasePresenter<View, Model> {
        public abstract void addMemberRequest(AddMember member);

        public abstract void groupDeleteRequest(DeleteGroup bean);

        /**
         * Both list requests take the same GetGroupList and produce a GroupListBean. They differ
         * only in the model method and view callback used.
         */
        public abstract void leaderListRequest(GetGroupList bean);

        public abstract void groupListRequest(GetGroupList bean);

        public abstract void memberDeleteRequest(SetLeaderBean setLeaderBean);

        /**
         * The first argument here is named group, whereas ChooseMemberContract's matching check
         * takes a userId in that position. Both pass taskId second.
         */
        public abstract void judgeGroupFinishRequest(String group, String taskId);

        public abstract void batchSetLeaderRequest(BatchSetLeader batchSetLeader);
    }

    interface View extends BaseView {
        /**
         * Adding members, deleting a group and batch-setting leaders all report a bare
         * BaseResponse, each through its own callback.
         */
        void returnAddMember(BaseResponse baseResponse);

        void returnGroupList(GroupListBean groupListBean);

        void returnGroupdelete(BaseResponse baseResponse);

        void returnLeaderList(GroupListBean groupListBean);

        void returnMemberdelete(DeleteMemberBean deleteMemberBean);

        void returnIsFinish(JudgeResult judgeResult);

        void returnBatchSet(BaseResponse response);

    }

    interface Model extends BaseModel {
        Observable<BaseResponse> addMember(AddMember member);


        Observable<BaseResponse> deleteGroup(DeleteGroup bean);

        Observable<GroupListBean> changeLeaderList(GetGroupList bean);

        Observable<GroupListBean> getGroupList(GetGroupList bean);

        Observable<DeleteMemberBean> deleteMember(SetLeaderBean setLeaderBean);

        Observable<JudgeResult> isGroupFinish(String group, String taskId);

        Observable<BaseResponse> batchSetLeader(BatchSetLeader bean);

    }
}
