/*
 * Shows the teacher's profile page: avatar, name, aiDouNum and class count, plus a menu of entries
 * that each open another screen. getData asks the presenter for the profile using the token read
 * in initView. It runs during setup, on every resume, on pull-to-refresh and on each refresh_gift
 * event. returnMine fills the header views, keeps aiDouNum for the MyAiDouActivity launch and
 * stores it in shared preferences as an int.
 */
package com.brileto.allingdu_teacher.ui.newversion.fragment.mine;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.jaydenxiao.common.base.BaseFragment;
import com.brileto.allingdu_teacher.R;
import com.brileto.allingdu_teacher.app.AppApplication;
import com.brileto.allingdu_teacher.bean.UserInfoBean;
import com.brileto.allingdu_teacher.ui.feature.mine.SettingActivity;
import com.brileto.allingdu_teacher.ui.feature.mine.WelfareActivity;
import com.brileto.allingdu_teacher.ui.feature.mine.myaidou.MyAiDouActivity;
import com.brileto.allingdu_teacher.ui.feature.mine.myclass.MyClassActivity;
import com.brileto.allingdu_teacher.ui.feature.mine.personinfo.PersonInfoNewActivity;
import com.brileto.allingdu_teacher.ui.feature.mine.prize.PrizeActivity;
import com.brileto.allingdu_teacher.ui.feature.mine.serviceforyou.ServiceForYouActivity;
import com.brileto.allingdu_teacher.ui.feature.setting.FeedBackActivity;
import com.brileto.allingdu_teacher.ui.html5.HelpCenterActivity;
import com.brileto.allingdu_teacher.utils.SPUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import de.hdodenhof.circleimageview.CircleImageView;

import rx.functions.Action1;

public class MineFragment extends BaseFragment<MinePresenter, MineModel> implements
        MineContract.View  {
    private static final String TAG = "MineFragment";
    @BindView(R.id.ll_personal)
    LinearLayout llPersonal;
    @BindView(R.id.ll_class)
    LinearLayout llClass;
    @BindView(R.id.ll_aidou)
    LinearLayout llAidou;
    @BindView(R.id.ll_prize)
    LinearLayout llPrize;
    @BindView(R.id.ll_welfare)
    LinearLayout llWelfare;
    @BindView(R.id.ll_service)
    LinearLayout llService;
    @BindView(R.id.ll_opinion)
    LinearLayout llOpinion;
    @BindView(R.id.ll_help)
    LinearLayout llHelp;
    @BindView(R.id.ll_setting)
    LinearLayout llSetting;
    @BindView(R.id.ivHeader)
    CircleImageView ivHeader;
    @BindView(R.id.tv_aidouNum)
    TextView tvAidouNum;
    @BindView(R.id.tv_userName)
    TextView tvUserName;
    @BindView(R.id.tv_myClass)
    TextView tvMyClass;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    /**
     * Last experienceScore received; it stays null until returnMine gets a non-null response, and
     * it is passed to MyAiDouActivity as the aiDouNum extra.
     */
    String aiDouNum;

    /**
     * Read once in initView from AppApplication.getToken and reused by every getData call.
     */
    String mToken;
    @Override
    public void initPresenter() {
        mPresenter.setVM(this, mModel);
    }

    @Override
    protected int getLayoutResource() {
        return R.layout.fragment_mine;
    }

    @Override
    protected void initView() {
        mToken = AppApplication.getToken();
        // Loads during setup, in addition to the loads triggered by onResume, by pull-to-refresh
        // and by the event below.
        getData();
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                getData();
            }
        });
        // Every refresh_gift event received through mRxManager reloads the profile data.
        mRxManager.on("refresh_gift", new Action1<Boolean>() {
            @Override
            public void call(Boolean s) {
                getData();
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        getData();
    }

    private void getData() {
       mPresenter.getMineData(mToken);
    }

    @Override
    protected void initData() {

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    protected void onInvisible() {

    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    public void showLoading(String title) {
    }

    @Override
    public void stopLoading() {

    }

    @Override
    public void showErrorTip(String msg) {
    }

    @OnClick({R.id.ll_personal, R.id.ll_class, R.id.ll_aidou, R.id.ll_prize,
            R.id.ll_welfare, R.id.ll_service, R.id.ll_opinion, R.id.ll_help,
            R.id.ll_setting})
    public void onViewClicked(View view) {
        // Each menu id opens its own screen. Only ll_aidou passes data: the last received
        // aiDouNum, which is still null if no response has arrived.
        switch (view.getId()) {
            case R.id.ll_personal:
                startActivity(PersonInfoNewActivity.class);
                break;
            case R.id.ll_class:
                startActivity(MyClassActivity.class);
                break;
            case R.id.ll_aidou:
                startActivity(new Intent(getActivity(),MyAiDouActivity.class)
                        .putExtra("aiDouNum",aiDouNum));
                break;
            case R.id.ll_prize:
                startActivity(PrizeActivity.class);
                break;
            case R.id.ll_welfare:
                startActivity(WelfareActivity.class);
                break;
            case R.id.ll_service:
                startActivity(ServiceForYouActivity.class);
                break;
            case R.id.ll_opinion:
                startActivity(FeedBackActivity.class);
                break;
            case R.id.ll_help:
                startActivity(HelpCenterActivity.class);
                break;
            case R.id.ll_setting:
                startActivity(SettingActivity.class);
                break;
        }
    }

    @Override
    public void returnMine(UserInfoBean userInfoBean) {
        Log.e(TAG,"我的页面数据-userInfoBean = "+userInfoBean);
        // Ends the pull-to-refresh animation after a 2000 ms delay, whether or not data came back.
        refreshLayout.finishRefresh(2000);
        // A null response leaves every view as it was.
        if (userInfoBean!=null){
            // The avatar address is a fixed host prefix followed by the returned imageUrl path.
            Glide.with(this)
                    .load("https://static-assets.example/"+userInfoBean.data.imageUrl)
                    .into(ivHeader);
            // experienceScore is kept as a string for display and for the intent extra, and parsed
            // to int for storage. A value that is not a plain integer, such as 12.5 or null, makes
            // Integer.parseInt throw before the texts below are set.
            aiDouNum = userInfoBean.data.experienceScore;
            // The gift screen checks an exchange against this balance.
            SPUtils.setSharedIntData(getActivity(), "aidounum", Integer.parseInt(aiDouNum));
            tvAidouNum.setText("我的爱豆:"+aiDouNum);
            tvMyClass.setText("我的班级:"+userInfoBean.data.classNum);
            tvUserName.setText(userInfoBean.data.userName);
        }
    }
}
