/*
 * Connects the leader-choice view to its model. addGroupRequest creates a group and
 * deleteMemberRequest removes a member, each subscribing to the model Observable with an
 * RxSubscriber built with true and adding the subscription to mRxManage. Results go to
 * returnGroupResult or returnDeleteMember, and errors go to showErrorTip plus a log line.
 */
package com.brileto.allingdu_teacher.ui.workmanage.presenter;

import com.jaydenxiao.common.baserx.RxSubscriber;
import com.jaydenxiao.common.commonutils.LogUtils;
import com.brileto.allingdu_teacher.bean.DeleteMemberBean;
import com.brileto.allingdu_teacher.bean.GroupResultBean;
import com.brileto.allingdu_teacher.bean.NewAddGroup;
import com.brileto.allingdu_teacher.bean.SetLeaderBean;
import com.brileto.allingdu_teacher.ui.workmanage.contract.ChooseLeaderContract;

public class ChooseLeaderPresenter extends ChooseLeaderContract.Presenter {

    @Override
    public void addGroupRequest(NewAddGroup bean) {
        // stopLoading is called in both callbacks before anything else, so neither outcome skips
        // it.
        mRxManage.add(mModel.newAddGroup(bean).subscribe(new RxSubscriber<GroupResultBean>(mContext, true) {
            @Override
            protected void _onNext(GroupResultBean groupResultBean) {
                mView.stopLoading();
                mView.returnGroupResult(groupResultBean);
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
    public void deleteMemberRequest(SetLeaderBean bean) {
        // Shares no state with addGroupRequest. Each request has its own subscriber and its own
        // entry added to mRxManage.
        mRxManage.add(mModel.deleteMember(bean).subscribe(new RxSubscriber<DeleteMemberBean>(mContext, true) {
            @Override
            protected void _onNext(DeleteMemberBean deleteMemberBean) {
                mView.stopLoading();
                mView.returnDeleteMember(deleteMemberBean);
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
