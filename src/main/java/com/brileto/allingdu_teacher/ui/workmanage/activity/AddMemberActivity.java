/*
 * Lets the teacher pick one student from a paged, refreshable list of the current class and hands
 * that choice back over the RxBus. initView wires the list and asks the presenter for page 1, with
 * a page size of 10, for the class id kept in shared preferences. The presenter answers through
 * returnChooseMember or showErrorTip, and the adapter's page bean refresh flag decides whether
 * rows are replaced or appended. The inner adapter records the chosen row in selection, studentId
 * and studentName, and the confirm row posts them under "get_member" before closing.
 */
package com.brileto.allingdu_teacher.ui.workmanage.activity;

import android.content.Context;
import android.graphics.Color;
import android.os.Build;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.RadioButton;
import android.widget.RelativeLayout;

import butterknife.BindView;

import com.aspsine.irecyclerview.IRecyclerView;
import com.aspsine.irecyclerview.OnLoadMoreListener;
import com.aspsine.irecyclerview.OnRefreshListener;
import com.aspsine.irecyclerview.universaladapter.ViewHolderHelper;
import com.aspsine.irecyclerview.universaladapter.recyclerview.MultiItemRecycleViewAdapter;
import com.aspsine.irecyclerview.universaladapter.recyclerview.MultiItemTypeSupport;
import com.aspsine.irecyclerview.widget.LoadMoreFooterView;
import com.jaydenxiao.common.base.BaseActivity;
import com.jaydenxiao.common.baserx.RxBus;
import com.jaydenxiao.common.commonutils.LogUtils;
import com.jaydenxiao.common.commonutils.ToastUitl;
import com.brileto.allingdu_teacher.R;
import com.brileto.allingdu_teacher.app.AppApplication;
import com.brileto.allingdu_teacher.bean.ChooseMemberBean;
import com.brileto.allingdu_teacher.bean.GetChooseMember;
import com.brileto.allingdu_teacher.bean.JudgeResult;
import com.brileto.allingdu_teacher.bean.Student;
import com.brileto.allingdu_teacher.ui.workmanage.contract.ChooseMemberContract;
import com.brileto.allingdu_teacher.ui.workmanage.model.ChooseMemberModel;
import com.brileto.allingdu_teacher.ui.workmanage.presenter.ChooseMemberPresenter;
import com.brileto.allingdu_teacher.utils.SPUtils;
import com.brileto.allingdu_teacher.utils.StringUtil;

import java.util.ArrayList;
import java.util.List;

import rx.functions.Action1;

public class AddMemberActivity extends BaseActivity<ChooseMemberPresenter,ChooseMemberModel> implements ChooseMemberContract.View ,View.OnClickListener,OnRefreshListener,OnLoadMoreListener{

    @BindView(R.id.toolbar)
    Toolbar mToolbar;
    @BindView(R.id.rl_confirm)
    RelativeLayout rl_confirm;
    @BindView(R.id.irc_choose_member)
    IRecyclerView mIRecyclerView;
    private MemberAddAdapter mMemberChooseAdapter;
    private String mAction;
    private List<ChooseMemberBean.ChooseMember> mStudents;
    private ArrayList<String> ids=new ArrayList<>();
    private ArrayList<ChooseMemberBean.ChooseMember>students=new ArrayList<>();
    /**
     * 1-based page number sent as a string. onLoadMore raises it before requesting, showErrorTip
     * lowers it again after a failed load-more, and a refresh resets it to 1.
     */
    private int currentPage=1;
    /**
     * Backing list handed to the adapter when it is built; the "group_succeed" handler empties it.
     */
    private List<ChooseMemberBean.ChooseMember> data=new ArrayList<>();
    private List<ChooseMemberBean.ChooseMember> copydata=new ArrayList<>();
    /**
     * Layout position of the chosen row, or -1 while nothing is chosen; convert compares each
     * row's position with it.
     */
    private int selection=-1;
    /**
     * Stays empty until a row is chosen, and onClick refuses to confirm while it is empty.
     */
    private String studentId="";
    private String studentName="";

    @Override
    public int getLayoutId() {
        return R.layout.activity_choosemember;
    }

    @Override
    public void initPresenter() {
        mPresenter.setVM(this,mModel);
    }

    @Override
    public void initView() {
        mToolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (Build.VERSION.SDK_INT >= 21) {
                    finishAfterTransition();
                } else {
                    finish();
                }
            }
        });
        // When the action is "add_new", the members already added come in through the "students"
        // extra and are logged.
        mAction=getIntent().getAction();
        if(mAction.equals("add_new")){
            mStudents= (List<ChooseMemberBean.ChooseMember>) getIntent().getSerializableExtra("students");//把已添加的成员代过来
            LogUtils.loge("传过来的students"+mStudents.toString());
        }
        rl_confirm.setOnClickListener(this);
        mIRecyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        data.clear();
        mMemberChooseAdapter=new MemberAddAdapter(mContext,data);
        mIRecyclerView.setAdapter(mMemberChooseAdapter);
        mIRecyclerView.setOnRefreshListener(this);
        mIRecyclerView.setOnLoadMoreListener(this);
        // First load: page 1 with 10 rows for the stored class id.
        mPresenter.chooseMemberRequest(new GetChooseMember(AppApplication.getToken(),
                SPUtils.getSharedStringData(mContext,"CLASS_ID"),""+currentPage,"10"));
        // After a "group_succeed" event the rows are emptied and redrawn before page 1 is
        // requested again, so stale rows do not stay on screen while the request runs.
        mRxManager.on("group_succeed", new Action1<Boolean>() {
            @Override
            public void call(Boolean aBoolean) {
                data.clear();
                mMemberChooseAdapter.notifyDataSetChanged();
                currentPage=1;
                mPresenter.chooseMemberRequest(new GetChooseMember(AppApplication.getToken(),
                        SPUtils.getSharedStringData(mContext,"CLASS_ID"),""+currentPage,"10"));
            }
        });
        mRxManager.on("notifyDataSetChanged", new Action1<Boolean>() {
            @Override
            public void call(Boolean aBoolean) {
                // The redraw is posted to the list's message queue, so it runs on that view's
                // thread after the current pass rather than inside the event callback.
                mIRecyclerView.post(new Runnable() {
                    @Override
                    public void run() {
                        mMemberChooseAdapter.notifyDataSetChanged();
                    }
                });
            }
        });
    }

    @Override
    public void returnIsFinish(JudgeResult data) {

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.rl_confirm:
                if(StringUtil.isEmpty(studentId)) {
                    ToastUitl.showShort("请选择要添加的组员");
                    return;
                }
                // The chosen id and name travel as a Student under "get_member", and the screen
                // closes right after posting.
                RxBus.getInstance().post("get_member",new Student(studentId,studentName));
                finish();
                break;
        }
    }

    @Override
    public void showErrorTip(String msg) {
        ToastUitl.showShort(msg);
        // Only a failed load-more rolls the page back, so the next load-more asks for the same
        // page again. For example, if page 3 fails, currentPage drops to 2 and the retry raises it
        // back to 3. A failed refresh or first page leaves the page unchanged.
        if(!mMemberChooseAdapter.getPageBean().isRefresh()&&currentPage>1){
            currentPage--;
            mIRecyclerView.setLoadMoreStatus(LoadMoreFooterView.Status.ERROR);
        }
    }

    @Override
    public void showLoading(String title) {

    }

    @Override
    public void stopLoading() {

    }

    @Override
    public void returnChooseMember(ChooseMemberBean data) {
        LogUtils.loge("返回的选择成员数据"+data.toString());
        ids.clear();
        copydata.clear();
        List<ChooseMemberBean.ChooseMember> newsList=data.data;
        // On refresh the spinner stops and the rows are replaced. On load-more a non-empty page is
        // appended with the footer hidden, while an empty page sets THE_END on the footer.
        if (mMemberChooseAdapter.getPageBean().isRefresh()){
            mIRecyclerView.setRefreshing(false);
            mMemberChooseAdapter.replaceAll(newsList);
            LogUtils.loge("copydata"+copydata.toString());
        }else {
            if(newsList.size()>0){
                mIRecyclerView.setLoadMoreStatus(LoadMoreFooterView.Status.GONE);
                mMemberChooseAdapter.addAll(newsList);
            }else {
                mIRecyclerView.setLoadMoreStatus(LoadMoreFooterView.Status.THE_END);
            }
        }
    }

    @Override
    public void onRefresh() {
        // The refresh flag is set before the request so the reply replaces the rows instead of
        // appending them. Hiding the footer clears any earlier END or ERROR state.
        mMemberChooseAdapter.getPageBean().setRefresh(true);
        currentPage=1;
        mIRecyclerView.setLoadMoreStatus(LoadMoreFooterView.Status.GONE);
        mIRecyclerView.setRefreshing(true);
        mPresenter.chooseMemberRequest(new GetChooseMember(AppApplication.getToken(),
                SPUtils.getSharedStringData(mContext,"CLASS_ID"),""+currentPage,"10"));
    }

    @Override
    public void onLoadMore(View loadMoreView) {
        // Skips the request while the footer reports that it cannot load more.
        if(loadMoreView instanceof LoadMoreFooterView&&!((LoadMoreFooterView) loadMoreView).canLoadMore()){
            return;
        }
        mMemberChooseAdapter.getPageBean().setRefresh(false);
        mIRecyclerView.setLoadMoreStatus(LoadMoreFooterView.Status.LOADING);
        // The page is raised before the request goes out.
        currentPage++;
        mPresenter.chooseMemberRequest(new GetChooseMember(AppApplication.getToken(),
                SPUtils.getSharedStringData(mContext,"CLASS_ID"),""+currentPage,"10"));
    }


    /**
     * Has a single view type, so every row uses item_addmember.
     */
    public class MemberAddAdapter extends MultiItemRecycleViewAdapter<ChooseMemberBean.ChooseMember>{
        public MemberAddAdapter(Context context, List<ChooseMemberBean.ChooseMember> datas) {
            super(context, datas, new MultiItemTypeSupport<ChooseMemberBean.ChooseMember>() {
                @Override
                public int getLayoutId(int itemType) {
                    return R.layout.item_addmember;
                }
                @Override
                public int getItemViewType(int position, ChooseMemberBean.ChooseMember o) {
                    return 0;
                }
            });
        }

        @Override
        public void onAttachedToRecyclerView(RecyclerView recyclerView) {
            super.onAttachedToRecyclerView(recyclerView);
            // Points the activity's list field at the view this adapter is attached to; the layout
            // check in the checked listener reads it.
            mIRecyclerView= (IRecyclerView) recyclerView;
        }

        @Override
        public void convert(final ViewHolderHelper helper, final ChooseMemberBean.ChooseMember chooseMember) {
            helper.setText(R.id.tv_name,chooseMember.studentName);
            // The bind flag picks both the colour and the label of the parent-binding text.
            if(chooseMember.bind){
                helper.setTextColor(R.id.tv_bind,mContext.getResources().getColor(R.color.login_hint));
                helper.setText(R.id.tv_bind,"家长已绑定");
            }else{
                helper.setTextColor(R.id.tv_bind,mContext.getResources().getColor(R.color.un_bind));
                helper.setText(R.id.tv_bind,"家长未绑定");
            }
            final RadioButton radioButton=helper.getView(R.id.rb_select);
           final int layoutPosition=helper.getLayoutPosition();
            // The radio state is rebuilt from selection on every bind. Binding the selected row
            // also rewrites studentId and studentName, so the confirmed values follow whatever
            // member sits at that position.
            if(selection==helper.getLayoutPosition()){
                radioButton.setChecked(true);
                studentId=chooseMember.studentId;
                studentName=chooseMember.studentName;
            }else{
                radioButton.setChecked(false);
            }
            // The listener is replaced on each bind and captures this row's member.
            radioButton.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                    if(isChecked){
                        studentId=chooseMember.studentId;
                        studentName=chooseMember.studentName;
                        // Storing the new position and then redrawing every row unchecks the
                        // previous choice, which gives single-choice behaviour.
                        selection=helper.getLayoutPosition();
                        // 防止 IllegalStateException错误
                        if (mIRecyclerView != null && !mIRecyclerView.isComputingLayout()){
                            notifyDataSetChanged();
                        }
                        // Highlights the checked row, and unchecking turns it back to white.
                        helper.setBackgroundColor(R.id.ll_root, Color.parseColor("#EEF6FF"));
                    }else{
                        helper.setBackgroundColor(R.id.ll_root,mContext.getResources().getColor(R.color.white));
                    }
                }
            });
        }
    }

}
