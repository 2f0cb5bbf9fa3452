/*
 * Routes seven group-management requests to the model, one subscription per call: adding a member,
 * deleting a group or a member, listing groups and leader candidates, checking whether a group has
 * finished a task, and setting leaders in batch. Every callback stops the loading state first. It
 * then hands the model's result to the view method named for that request, or the error text to
 * showErrorTip. None of the calls waits for another, so when two run at once their results reach
 * the view in whatever order they finish.
 */
package com.brileto.allingdu_teacher.ui.workmanage.presenter;

import com.jaydenxiao.common.basebean.BaseResponse;
import com.jaydenxiao.common.baserx.RxSubscriber;
import com.jaydenxiao.common.commonutils.LogUtils;
import com.brileto.allingdu_teacher.bean.AddMember;
import com.brileto.allingdu_teacher.bean.BatchSetLeader;
import com.brileto.allingdu_teacher.bean.DeleteGroup;
import com.brileto.allingdu_teacher.bean.DeleteMemberBean;
import com.brileto.allingdu_teacher.bean.GetGroupList;
import com.brileto.allingdu_teacher.bean.GroupListBean;
import com.brileto.allingdu_teacher.bean.JudgeResult;
import com.brileto.allingdu_teacher.bean.SetLeaderBean;
import com.brileto.allingdu_teacher.ui.workmanage.contract.GroupAddContract;

public class GroupAddPresenter extends GroupAddContract.Presenter {

    @Override
    public void addMemberRequest(AddMember member) {
        // The four writes in this file (add member, delete group, delete member, batch set) pass
        // true to RxSubscriber; the two list queries and the judge query pass false.
        mRxManage.add(mModel.addMember(member).subscribe(new RxSubscriber<BaseResponse>(mContext, true) {
            @Override
            protected void _onNext(BaseResponse baseResponse) {
                mView.stopLoading();
                mView.returnAddMember(baseResponse);
            }

            // All seven requests report errors through the same showErrorTip with only the text,
            // so the view cannot tell from the callback which request failed.
            @Override
            protected void _onError(String message) {
                mView.stopLoading();
                mView.showErrorTip(message);
                LogUtils.loge("请求失败" + message);
            }
        }));
    }

    @Override
    public void groupDeleteRequest(DeleteGroup bean) {
        mRxManage.add(mModel.deleteGroup(bean).subscribe(new RxSubscriber<BaseResponse>(mContext, true) {
            @Override
            protected void _onNext(BaseResponse baseResponse) {
                mView.stopLoading();
                mView.returnGroupdelete(baseResponse);
            }

            @Override
            protected void _onError(String message) {
                mView.stopLoading();
                mView.showErrorTip(message);
                LogUtils.loge("请求失败" + message);
            }
        }));
    }

    @Override
    public void leaderListRequest(GetGroupList bean) {
        // changeLeaderList takes the same GetGroupList type as groupListRequest and also yields a
        // GroupListBean. Its result goes to returnLeaderList rather than returnGroupList, which
        // keeps the two lists apart in the view.
        mRxManage.add(mModel.changeLeaderList(bean).subscribe(new RxSubscriber<GroupListBean>(mContext, false) {
            @Override
            protected void _onNext(GroupListBean groupListBean) {
                mView.stopLoading();
                mView.returnLeaderList(groupListBean);
            }

            @Override
            protected void _onError(String message) {
                mView.stopLoading();
                mView.showErrorTip(message);
                LogUtils.loge("请求失败" + message);
            }
        }));
    }

    @Override
    public void groupListRequest(GetGroupList bean) {
        mRxManage.add(mModel.getGroupList(bean).subscribe(new RxSubscriber<GroupListBean>(mContext, false) {
            @Override
            protected void _onNext(GroupListBean groupListBean) {
                mView.stopLoading();
                mView.returnGroupList(groupListBean);
            }

            @Override
            protected void _onError(String message) {
                mView.stopLoading();
                mView.showErrorTip(message);
                LogUtils.loge("请求失败" + message);
            }
        }));
    }

    @Override
    public void memberDeleteRequest(SetLeaderBean setLeaderBean) {
        // A SetLeaderBean describes the member to delete. The reply is a DeleteMemberBean rather
        // than a plain BaseResponse and is passed on unchanged through returnMemberdelete.
        mRxManage.add(mModel.deleteMember(setLeaderBean).subscribe(new RxSubscriber<DeleteMemberBean>(mContext, true) {
            @Override
            protected void _onNext(DeleteMemberBean deleteMemberBean) {
                mView.stopLoading();
                mView.returnMemberdelete(deleteMemberBean);
            }

            @Override
            protected void _onError(String message) {
                mView.stopLoading();
                mView.showErrorTip(message);
                LogUtils.loge("请求失败" + message);
            }
        }));
    }

    @Override
    public void judgeGroupFinishRequest(String group, String taskId) {
        // The first argument is named group here, while ChooseMemberPresenter passes a userId to a
        // model method of the same name.
        mRxManage.add(mModel.isGroupFinish(group, taskId).subscribe(new RxSubscriber<JudgeResult>(mContext, false) {
            @Override
            protected void _onNext(JudgeResult judgeResult) {
                mView.stopLoading();
                mView.returnIsFinish(judgeResult);
            }

            @Override
            protected void _onError(String message) {
                mView.stopLoading();
                mView.showErrorTip(message);
                LogUtils.loge("请求失败" + message);
            }
        }));
    }

    @Override
    public void batchSetLeaderRequest(BatchSetLeader batchSetLeader) {
        // The view gets the BaseResponse through returnBatchSet. No list request is chained after
        // a batch set, so the view must ask for any refreshed list itself.
        mRxManage.add(mModel.batchSetLeader(batchSetLeader).subscribe(new RxSubscriber<BaseResponse>(mContext, true) {
            @Override
            protected void _onNext(BaseResponse baseResponse) {
                mView.stopLoading();
                mView.returnBatchSet(baseResponse);
            }

            @Override
            protected void _onError(String message) {
                mView.stopLoading();
                mView.showErrorTip(message);
                LogUtils.loge("请求失败" + message);
            }
        }));
    }
}
