/*
 * Home screen of the teacher app. It sends the presenter its startup requests and fills its views
 * from the returnXxx callbacks: the activity banner, the award notice flipper, the hot-push book
 * carousel and the sections of dynamic data. Dynamic data is keyed by the current class id. The
 * first load waits for returnTeacheClass to pick a default class and store it in SPUtils under
 * CLASS_ID and CLASS_NAME, and only then calls getDongTai. Choosing another class in the drop-down
 * writes the same keys, posts refresh_classData on RxBus and reloads dynamic data. Pull-to-refresh
 * reloads hot-push books, banners and dynamic data together.
 */
package com.brileto.allingdu_teacher.ui.newversion.fragment.homepage;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Rect;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.FragmentManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.PagerSnapHelper;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;
import android.widget.ViewFlipper;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.target.BitmapImageViewTarget;
import com.folioreader.FolioReader;
import com.jaydenxiao.common.base.BaseFragment;
import com.jaydenxiao.common.basebean.BaseResponse;
import com.jaydenxiao.common.baserx.RxBus;
import com.jaydenxiao.common.commonutils.LogUtils;
import com.jude.rollviewpager.OnItemClickListener;
import com.jude.rollviewpager.RollPagerView;
import com.jude.rollviewpager.adapter.LoopPagerAdapter;
import com.jude.rollviewpager.hintview.ColorPointHintView;
import com.brileto.allingdu_teacher.R;
import com.brileto.allingdu_teacher.app.AppApplication;
import com.brileto.allingdu_teacher.app.AppConstant;
import com.brileto.allingdu_teacher.bean.Dynamic;
import com.brileto.allingdu_teacher.bean.GetDynamicBean;
import com.brileto.allingdu_teacher.bean.HotBookList;
import com.brileto.allingdu_teacher.bean.MyShare;
import com.brileto.allingdu_teacher.bean.RollActivityBean;
import com.brileto.allingdu_teacher.bean.SchoolMagazine;
import com.brileto.allingdu_teacher.bean.TeacherClassBean;
import com.brileto.allingdu_teacher.bean.TokenBean;
import com.brileto.allingdu_teacher.ui.adapter.BannerAdapter;
import com.brileto.allingdu_teacher.ui.adapter.DynamicAdapter;
import com.brileto.allingdu_teacher.ui.adapter.ExchangeRecordAdapter;
import com.brileto.allingdu_teacher.ui.adapter.SystemNewProductsAdapter;
import com.brileto.allingdu_teacher.ui.adapter.SystemTaskAdapter;
import com.brileto.allingdu_teacher.ui.feature.checkhomework.ReciteTaskActivity;
import com.brileto.allingdu_teacher.ui.feature.checkreadhomework.CheckReadingActivity;
import com.brileto.allingdu_teacher.ui.feature.classdata.finalversion.ReadCountActivity;
import com.brileto.allingdu_teacher.ui.feature.eagle.EagleActivity;
import com.brileto.allingdu_teacher.ui.feature.gradingbook.GradingBookActivity;
import com.brileto.allingdu_teacher.ui.feature.mine.prize.PrizeActivity;
import com.brileto.allingdu_teacher.ui.feature.publishhomework.publish.PublishWorkActivity;
import com.brileto.allingdu_teacher.ui.feature.readlength.ReadLengthActivity;
import com.brileto.allingdu_teacher.ui.feature.recite.activity.ChineseClassActivity;
import com.brileto.allingdu_teacher.ui.feature.studentlogin.StudentLoginActivity;
import com.brileto.allingdu_teacher.ui.html5.ActivityNewActivity;
import com.brileto.allingdu_teacher.ui.html5.schoolmagazine.SchoolMagazineActivity;
import com.brileto.allingdu_teacher.ui.workmanage.activity.MessageActivity;
import com.brileto.allingdu_teacher.utils.DownloadUtil;
import com.brileto.allingdu_teacher.utils.MediaPlayUtil;
import com.brileto.allingdu_teacher.utils.SPUtils;
import com.brileto.allingdu_teacher.utils.StringUtil;
import com.brileto.allingdu_teacher.widget.ChooseClassWindow;
import com.brileto.allingdu_teacher.widget.UserGuideWindow;
import com.brileto.allingdu_teacher.widget.dialog.AgreeDialogFragment;
import com.brileto.allingdu_teacher.widget.recyclerbanner.SmoothLinearLayoutManager;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

import rx.functions.Action1;

/**
 * Implements the contract's View, so the presenter answers each request through one of the
 * returnXxx methods below. mPresenter and mModel come from BaseFragment.
 */
public class HomePageFragment extends BaseFragment<HomePagePresenter, HomePageModel> implements HomePageContract.View {

    @BindView(R.id.iv_eagle)
    ImageView ivEagle;
    ImageView iv1;
    ImageView ivRead;
    @BindView(R.id.ll_class)
    LinearLayout llClass;
    @BindView(R.id.iv_message)
    ImageView ivMessage;
    @BindView(R.id.rl_header)
    RelativeLayout rlHeader;
    @BindView(R.id.roll_pager_view)
    RollPagerView mRollPagerView;
    @BindView(R.id.ll_readingprogress)
    LinearLayout llReadingprogress;
    @BindView(R.id.ll_reviewscore)
    LinearLayout llReviewscore;
    @BindView(R.id.ll_readshare)
    LinearLayout llReadshare;
    @BindView(R.id.ll_aloudprogress)
    LinearLayout llAloudprogress;
    @BindView(R.id.ll_wrongtopic)
    LinearLayout llWrongtopic;
    @BindView(R.id.rl_arrangealoud)
    RelativeLayout rlArrangealoud;
    @BindView(R.id.rl_publishreadtask)
    RelativeLayout rlPublishreadtask;
    @BindView(R.id.rl_gradingLibrary)
    LinearLayout rlGradingLibrary;
    @BindView(R.id.rl_read_length)
    RelativeLayout rlReadLength;
    @BindView(R.id.rl_student_login)
    LinearLayout rlStudentLogin;
    @BindView(R.id.rl_school_magazine)
    LinearLayout rlSchoolMagazine;
    @BindView(R.id.rl_chineseRecite)
    LinearLayout rlChineseRecite;

    @BindView(R.id.fl_have_hotpush)
    FrameLayout flHaveHotPush;


    @BindView(R.id.tv_no_hotpush)
    TextView tvNoHotPush;
    /**
     * Hot-push carousel; returnHotPushBook sets its layout manager, adapter and snap helper.
     */
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.rl_read)
    RelativeLayout flRead;

    /**
     * Rotates one notice row per string from returnAwardInfo.
     */
    @BindView(R.id.viewfliper)
    ViewFlipper mViewFlipper;
    @BindView(R.id.rl_classdata)
    RelativeLayout rlClassdata;

    @BindView(R.id.ll_bangdan)
    LinearLayout llBangdan;

    @BindView(R.id.tv_class)
    TextView tvClass;
    /**
     * Pulling reloads three feeds, but only returnDynamic calls finishRefresh, so the indicator
     * ends when dynamic data arrives.
     */
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    /**
     * Each of the four section lists (teacher tasks, system tasks, new products, exchange records)
     * is shown or hidden per response in returnDynamic.
     */
    @BindView(R.id.rv_teachertask)
    RecyclerView rvTeachertask;
    @BindView(R.id.tv_star1)
    TextView tvStar1;
    @BindView(R.id.tv_star2)
    TextView tvStar2;
    @BindView(R.id.rv_systemtask)
    RecyclerView rvSystemtask;
    @BindView(R.id.rv_systemnewproducts)
    RecyclerView rvSystemnewproducts;
    /**
     * The three ranking texts; tvList01 and tvList02 each pair with a divider frame
     * (flListMiddle1, flListMiddle) that is shown or hidden with them.
     */
    @BindView(R.id.tv_list01)
    TextView tvList01;
    @BindView(R.id.tv_list02)
    TextView tvList02;
    @BindView(R.id.tv_list03)
    TextView tvList03;
    @BindView(R.id.rv_exchangerecord)
    RecyclerView rvExchangerecord;
    @BindView(R.id.rl_readstar)
    RelativeLayout rlReadstar;
    @BindView(R.id.fl_listMiddle1)
    FrameLayout flListMiddle1;
    @BindView(R.id.fl_listMiddle)
    FrameLayout flListMiddle;
    @BindView(R.id.fl_listEnding)
    FrameLayout flListEnding;
    @BindView(R.id.fl_list_head)
    RelativeLayout flListHead;

    /**
     * returnRollActivity replaces this list whenever banner data arrives. The click listener reads
     * it by page position, and RollPagerAdapter captures the reference current when it is built.
     */
    List<RollActivityBean.RollActivity> bannerData = new ArrayList<>();


    private static final String TAG = "HomePageFragment";
    /**
     * These four adapters are rebuilt from scratch on every returnDynamic rather than updated in
     * place.
     */
    DynamicAdapter dynamicAdapter;
    SystemTaskAdapter systemTaskAdapter;
    SystemNewProductsAdapter systemNewProductsAdapter;
    ExchangeRecordAdapter exchangeRecordAdapter;
    /**
     * Created only when the first-run flag is false, so it is referenced only inside that branch.
     */
    private UserGuideWindow mUserGuideWindow;

    /**
     * One popup for the fragment's lifetime; initPopu gives its list a new adapter each time it
     * opens.
     */
    private ChooseClassWindow mChooseClassWindow;
    /**
     * Read once in initView; every presenter request in this class sends this token.
     */
    private String mToken;
    /**
     * Row index shown as checked in ChooseClassAdapter. It comes from ids.indexOf, so it is -1
     * when the current class id is absent, and then no row is checked.
     */
    private int selectPosition = 0;
    private ChooseClassAdapter mChooseClassAdapter;

    /**
     * Replaced by returnTeacheClass. It is also passed to CheckReadingActivity as a Serializable
     * extra, which needs the runtime list type to be serializable.
     */
    private List<TeacherClassBean.ClassInfoDtoList> mClassInfoDtoList = new ArrayList<>();
    /**
     * Class id sent with every dynamic-data request. It is set by returnTeacheClass, by a pick in
     * the class popup, and by the refresh_classData event.
     */
    private String mDefaultClassId;
    private String mDefaultName;
    /**
     * Class ids in the same order as the class list, so an id's index matches its row in the
     * popup.
     */
    private List<String> ids = new ArrayList<>();
    /**
     * Posts the delayed first-run guide back onto the thread that created the fragment.
     */
    private Handler mHandler = new Handler();
    /**
     * Single-thread scheduler made per hot-push response; onDestroyView and each new response shut
     * the previous one down.
     */
    private ScheduledExecutorService mHotPushTimer;

    /**
     * Adapter of the hot-push carousel. onPause uses it to refresh play state after stopping
     * audio.
     */
    BannerAdapter bannerAdapter;
    /**
     * School magazine share data from returnSchoolMagazine. These are null until that response
     * arrives and are sent as extras to SchoolMagazineActivity.
     */
    String school_shareUrl;
    String school_shareTitle;
    String school_shareContent;
    /**
     * Share data filled by returnShare.
     */
    String shareTitle;
    String shareUrl;
    String shareContent;

    /**
     * Hands the presenter this view and the model so its responses reach the callbacks here.
     * Requests made through mPresenter depend on this link.
     */
    @Override
    public void initPresenter() {
        mPresenter.setVM(this, mModel);
    }

    @Override
    protected void onInvisible() {

    }


    /**
     * Sets up listeners and widgets, then fires the startup requests. Dynamic data is not
     * requested here because it needs a class id; returnTeacheClass requests it once classes
     * arrive.
     */
    @Override
    protected void initView() {

        // getDongTai reuses whatever mDefaultClassId holds at the time of the pull.
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                getHotPush();
                getRoll();
                getDongTai();
            }
        });


        //第一次进入添加引导
        if (SPUtils.getSharedBooleanData(getActivity(), "FIRST_ENTER") == false) {
            // The guide is a popup anchored to rlHeader. Delaying by 500 ms gives the header time
            // to attach to a window before showAtLocation needs it. The y offset of the status bar
            // height places it just below that bar.
            mUserGuideWindow = new UserGuideWindow(getActivity());
            mHandler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    mUserGuideWindow.showAtLocation(rlHeader, Gravity.NO_GRAVITY, 0, getStatusBarHeight(getActivity()));

                }
            }, 500);
        }

        // Token is read before the requests below, since each one wraps it.
        mChooseClassWindow = new ChooseClassWindow(getActivity());
        mToken = AppApplication.getToken();
        //轮播
        getRoll();
        //分享
        mPresenter.shareRequest(new TokenBean(mToken));
        //获取老师班级
        mPresenter.teacheClassRequest(new TokenBean(mToken));
        // Unlike the other requests, this one takes the raw token string, not a TokenBean.
        mPresenter.schoolMagazine(mToken);


        // Each banner stays 6000 ms and the page transition lasts 5000 ms.
        mRollPagerView.setPlayDelay(6000);
        mRollPagerView.setAnimationDurtion(5000);
        //设置圆点指示器颜色
        mRollPagerView.setHintView(new ColorPointHintView(getActivity(), R.color.main_color, R.color.white));
        // linkType 1 opens PrizeActivity. Any other type opens httpUrl in ActivityNewActivity, and
        // an empty URL does nothing. For example, a banner with linkType 2 and an empty httpUrl
        // only logs.
        mRollPagerView.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(int position) {

                int rollType = bannerData.get(position).getLinkType();
                Log.e(TAG, "linkType = " + rollType);
                if (rollType == 1) {
                    startActivity(new Intent(getActivity(), PrizeActivity.class));
                } else {
                    String bannerUrl = bannerData.get(position).getHttpUrl();
                    if (StringUtil.isEmpty(bannerUrl)) {
                        Log.e(TAG, "bannerUrl-不跳转");
                    } else {
                        startActivity(new Intent(getActivity(), ActivityNewActivity.class).putExtra("bannerUrl", bannerUrl));
                        Log.e(TAG, "bannerUrl = " + bannerUrl);
                    }
                }
            }
        });
        // The result fills mViewFlipper in returnAwardInfo.
        mPresenter.awardInfoRequest(AppApplication.getToken());
        //动态获取热推书
        getHotPush();

        // RxBus events carry a book path: download_book hands it to DownloadUtil, and read_book
        // opens it in FolioReader.
        mRxManager.on("download_book", new Action1<String>() {
            @Override
            public void call(String bookPath) {
                DownloadUtil.getInstance().startDownload(bookPath);


            }
        });

        mRxManager.on("read_book", new Action1<String>() {
            @Override
            public void call(String bookPath) {
                Log.e(TAG, "读书路径 = " + bookPath);
                FolioReader.getInstance(getActivity()).openBook(bookPath);
            }
        });

        //获取班级信息

        mRxManager.on("refresh_classData", new Action1<Boolean>() {
            @Override
            public void call(Boolean aBoolean) {
                mDefaultClassId = SPUtils.getSharedStringData(getActivity(), "CLASS_ID");
                String className = SPUtils.getSharedStringData(getActivity(), "CLASS_NAME");
                tvClass.setText(className);
            }
        });

        // The agreement dialog appears only when the stored showAgree flag is true.
        if (SPUtils.getSharedBooleanData(getActivity(), AppConstant.showAgree)) {
            showDialog();
        }
    }

    //签署协议
    private void showDialog() {
        FragmentManager fm = getFragmentManager();
        final AgreeDialogFragment dialogFragment = new AgreeDialogFragment();
        dialogFragment.show(fm, "DefaultDialog");
        dialogFragment.setDialogListener(new AgreeDialogFragment.OnDialogListener() {

        });
    }

    /**
     * Stops any audio started from the hot-push carousel when the page leaves the foreground.
     * itemChange lets the adapter redraw its play state.
     */
    @Override
    public void onPause() {
        super.onPause();
        //如果正在播放则停止
        if (MediaPlayUtil.getInstance().isPlaying()) {
            MediaPlayUtil.getInstance().stop();
            bannerAdapter.itemChange();
        }
    }


    /**
     * Banner request; the result arrives in returnRollActivity.
     */
    private void getRoll() {
        mPresenter.rollActivityRequest(new TokenBean((mToken)));
    }

    @Override
    protected int getLayoutResource() {
        return R.layout.fragment_homepage;
    }

    @Override
    protected void initData() {

    }

    /**
     * The top of the window's visible display frame is the height the status bar takes. For
     * example, rect.top = 72 means the guide is drawn 72 px down. The activity's decor view must
     * be attached for the value to be meaningful.
     */
    public static int getStatusBarHeight(Activity activity) {
        Rect rect = new Rect();
        activity.getWindow().getDecorView().getWindowVisibleDisplayFrame(rect);
        Log.d(TAG, "statusBarHeight:" + rect.top + "px");
        return rect.top;
    }

    /**
     * Handles request code 1 only, and checks only the first result. A denial shows a toast; a
     * grant or an empty result does nothing.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == 1) {
            if (grantResults.length > 0
                    && grantResults[0] != PackageManager.PERMISSION_GRANTED) {
                Toast.makeText(getActivity(), "拒绝权限无法使用程序",
                        Toast.LENGTH_SHORT).show();
            }
        }
    }


    /**
     * Sends the token plus mDefaultClassId. Results come back to returnDynamic.
     */
    private void getDongTai() {
        mPresenter.getDynamic(new GetDynamicBean(mToken, mDefaultClassId));
    }

    //获取热推书
    private void getHotPush() {
        mPresenter.getHotPushBookList(mToken);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View view = super.onCreateView(inflater, container, savedInstanceState);
        ButterKnife.bind(this, view);
        return view;
    }

    /**
     * shutdownNow cancels the periodic hot-push task. Nulling the field lets a later
     * returnHotPushBook start fresh.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (mHotPushTimer != null) {
            mHotPushTimer.shutdownNow();
            mHotPushTimer = null;
        }

    }

    /**
     * The startActivity(Class) overload comes from BaseFragment. CheckReadingActivity is opened
     * with type 0 to 3, and only type 0 also gets the class list. Both rl_publishreadtask and
     * rl_gradingLibrary open GradingBookActivity.
     */
    @OnClick({R.id.iv_eagle, R.id.iv_message, R.id.rl_arrangealoud, R.id.rl_publishreadtask, R.id.rl_gradingLibrary, R.id.rl_student_login, R.id.ll_class, R.id.rl_school_magazine, R.id.ll_readingprogress, R.id.ll_aloudprogress, R.id.ll_reviewscore, R.id.ll_readshare, R.id.rl_chineseRecite, R.id.rl_read_length, R.id.ll_wrongtopic, R.id.rl_classdata})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_eagle:
                startActivity(EagleActivity.class);
                break;
            case R.id.iv_message:
                //消息
                startActivity(MessageActivity.class);
                break;
            case R.id.rl_arrangealoud:
                //朗读作业
                startActivity(PublishWorkActivity.class);
                break;
            case R.id.rl_publishreadtask:
                startActivity(GradingBookActivity.class);
                break;
            case R.id.rl_gradingLibrary:
                startActivity(GradingBookActivity.class);
                break;
            case R.id.rl_student_login:
                //学生登录
                startActivity(StudentLoginActivity.class);
                break;
            case R.id.rl_school_magazine:
                startActivity(new Intent(getActivity(), SchoolMagazineActivity.class).putExtra("shareUrl", school_shareUrl).putExtra("shareTitle", school_shareTitle).putExtra("shareContent", school_shareContent));
                //校刊
                break;
            case R.id.ll_readingprogress:
                //阅读打卡
                startActivity(new Intent(getActivity(), CheckReadingActivity.class).putExtra("type", 0).putExtra("mClassInfoDtoList", (Serializable) mClassInfoDtoList));
                break;
            case R.id.ll_aloudprogress:
                //背诵任务
                startActivity(ReciteTaskActivity.class);
                break;
            case R.id.ll_reviewscore:
                startActivity(new Intent(getActivity(), CheckReadingActivity.class).putExtra("type", 1));
                break;
            case R.id.ll_wrongtopic:
                startActivity(new Intent(getActivity(), CheckReadingActivity.class).putExtra("type", 2));
                break;
            case R.id.ll_readshare:
                startActivity(new Intent(getActivity(), CheckReadingActivity.class).putExtra("type", 3));
                break;
            case R.id.rl_chineseRecite:
                //语文背诵
                startActivity(ChineseClassActivity.class);
                break;
            case R.id.rl_read_length:
                //阅读时长
                startActivity(ReadLengthActivity.class);
                break;
            // The popup is shown first, then initPopu sets its adapter and current selection.
            case R.id.ll_class:
                //班级
                mChooseClassWindow.showAsDropDown(rlHeader);
                initPopu(mChooseClassWindow);
                break;
            case R.id.rl_classdata:
                //班级数据
                startActivity(ReadCountActivity.class);
                break;
        }
    }

    /**
     * A new RollPagerAdapter is built on each response because the adapter copies the bannerData
     * reference when constructed. Reusing an old one would keep showing the previous list.
     */
    @Override
    public void returnRollActivity(RollActivityBean response) {
        Log.e(TAG, "返回的活动轮播数据 response = " + response);
        LogUtils.loge("返回的活动轮播数据" + response.toString());
        bannerData = response.data;
        RollPagerAdapter fpa = new RollPagerAdapter(mRollPagerView);
        mRollPagerView.setAdapter(fpa);

    }

    /**
     * Only stores the share fields from the response.
     */
    @Override
    public void returnShare(MyShare response) {
        Log.e(TAG, "返回的分享数据myShare = " + response);
        shareContent = response.getData().getShareContent();
        Log.e(TAG, "shareContent = " + shareContent);
        shareTitle = response.getData().getShareTitle();
        shareUrl = response.getData().getShareUrl();
    }

    /**
     * Clears old notices, then inflates one layout_notice row per string. For example, three
     * strings give three pages that flip in order. An empty list leaves the flipper with no
     * children.
     */
    @Override
    public void returnAwardInfo(BaseResponse<List<String>> response) {
        LogUtils.loge("滚屏数据为" + response.toString());
        mViewFlipper.removeAllViews();
        List<String> data = response.data;
        for (int i = 0; i < data.size(); i++) {
            View view = View.inflate(getActivity(), R.layout.layout_notice, null);
            TextView textView = (TextView) view.findViewById(R.id.tv_content);
            textView.setText(data.get(i));
            mViewFlipper.addView(view);
        }

        //开始循环播放
        mViewFlipper.startFlipping();
    }

    //获取班级
    @Override
    public void returnTeacheClass(TeacherClassBean response) {
        LogUtils.loge("返回的老师班级" + response);
        mClassInfoDtoList = response.data.classInfoDtoList;
        //获取默认的班级ID OR name
        for (TeacherClassBean.ClassInfoDtoList classInfoDtoList : mClassInfoDtoList) {
            ids.add(classInfoDtoList.classId);
            mDefaultClassId = mClassInfoDtoList.get(0).classId;
            mDefaultName = mClassInfoDtoList.get(0).className;
            tvClass.setText(mDefaultName);
        }
        SPUtils.setSharedStringData(getActivity(), "CLASS_ID", mDefaultClassId);
        SPUtils.setSharedStringData(getActivity(), "CLASS_NAME", mDefaultName);
        //获取了班级有了班级ID
        getDongTai();
    }

    /**
     * Binds a fresh adapter to the popup's list and checks the row of the current class. A tap
     * updates the check, the header text and the stored class, posts refresh_classData, reloads
     * dynamic data and closes the popup.
     */
    private void initPopu(ChooseClassWindow chooseClassWindow) {
        ListView mLv_class = chooseClassWindow.mLv_class;

        mChooseClassAdapter = new ChooseClassAdapter(getActivity(), mClassInfoDtoList);
        mLv_class.setAdapter(mChooseClassAdapter);
        selectPosition = ids.indexOf(mDefaultClassId);
        mChooseClassAdapter.notifyDataSetChanged();
        mLv_class.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                selectPosition = i;
                mChooseClassAdapter.notifyDataSetChanged();
                mDefaultClassId = mClassInfoDtoList.get(i).classId;
                String className = mClassInfoDtoList.get(i).className;
                tvClass.setText(className);
                SPUtils.setSharedStringData(getActivity(), "CLASS_ID", mDefaultClassId);
                SPUtils.setSharedStringData(getActivity(), "CLASS_NAME", className);
                RxBus.getInstance().post("refresh_classData", true);


                //获取动态数据
                getDongTai();
                //消失
                mChooseClassWindow.dismiss();
            }
        });

    }

    //班级选择列表
    private class ChooseClassAdapter extends BaseAdapter {
        Context context;
        List<TeacherClassBean.ClassInfoDtoList> list;
        LayoutInflater mInflater;

        /**
         * The list is held by reference, so this adapter shows the list that was current when
         * initPopu ran.
         */
        public ChooseClassAdapter(Context context, List<TeacherClassBean.ClassInfoDtoList> list) {
            this.context = context;
            this.list = list;
            mInflater = (LayoutInflater) this.context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        }

        @Override
        public int getCount() {
            return list.size();
        }

        @Override
        public Object getItem(int i) {
            return list.get(i);
        }

        @Override
        public long getItemId(int i) {
            // The row position serves as the id, since the class objects have no numeric id used
            // here.
            return i;
        }

        /**
         * Reuses a recycled row and its ViewHolder when given one, and inflates item_class_choose
         * otherwise. Removing the button drawable hides the default radio circle, while setChecked
         * still marks the selected row.
         */
        @Override
        public View getView(int position, View v, ViewGroup parent) {
            ViewHolder holder;
            if (v == null) {
                v = mInflater.inflate(R.layout.item_class_choose, parent, false);
                holder = new ViewHolder();
                holder.name = (TextView) v.findViewById(R.id.tv_class);
                holder.select = (RadioButton) v.findViewById(R.id.ra_select);
                v.setTag(holder);

            } else {
                holder = (ViewHolder) v.getTag();
            }
            holder.name.setText(list.get(position).className);
            holder.select.setButtonDrawable(null);
            // Checked state is set on every bind, so a recycled row never keeps the previous row's
            // check.
            if (selectPosition == position) {
                holder.select.setChecked(true);
            } else {
                holder.select.setChecked(false);
            }
            return v;
        }

        /**
         * Caches the two child views so getView avoids findViewById on recycled rows.
         */
        public class ViewHolder {
            TextView name;
            RadioButton select;
        }
    }

    //热推书
    @Override
    public void returnHotPushBook(HotBookList response) {

        Log.e(TAG, "热推书 = " + response);
        bannerAdapter = new BannerAdapter(getActivity(), response.data);
        SmoothLinearLayoutManager layoutManager = new SmoothLinearLayoutManager(getActivity(), LinearLayout.HORIZONTAL, false);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setHasFixedSize(true);
        recyclerView.setFocusable(false);
        recyclerView.setAdapter(bannerAdapter);
        recyclerView.scrollToPosition(response.data.size());
        PagerSnapHelper helper = new PagerSnapHelper();
        helper.attachToRecyclerView(recyclerView);
        bannerAdapter.setOnItemPlayClickListener(new BannerAdapter.OnItemPlayClickListener() {
            @Override
            public void onItemPlayClick(int position, View view) {
                bannerAdapter.setPlayPosition(position);
            }
        });
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView rv, int newState) {
                Log.e("test", "newState = " + newState);
            }
        });

        if (mHotPushTimer != null) {
            mHotPushTimer.shutdownNow();
        }
        mHotPushTimer = Executors.newScheduledThreadPool(1);
        mHotPushTimer.scheduleAtFixedRate(new Runnable() {
            @Override
            public void run() {
            }
        }, 5000, 5000, TimeUnit.MILLISECONDS);
    }


    /**
     * Shows or hides each section from the response. finishRefresh(2000) ends the pull-refresh
     * indicator after a 2000 ms delay. Each list section shows when its list is non-null, so an
     * empty list still shows its view. When data is null, nothing changes and the views keep their
     * previous content.
     */
    @Override
    public void returnDynamic(Dynamic dynamic) {
        Log.e(TAG, "动态-dynamic = " + dynamic);
        refreshLayout.finishRefresh(2000);
        if (dynamic.data != null) {

            //明星阅读
            if (dynamic.data.readingKing != null) {
                //明星阅读
                rlReadstar.setVisibility(View.VISIBLE);
                // Each star name shows only when present, and the whole row is hidden when both
                // week and month are null.
                if (dynamic.data.readingKing.weekKing != null) {
                    tvStar1.setText(dynamic.data.readingKing.weekKing);
                    tvStar1.setVisibility(View.VISIBLE);
                } else {
                    tvStar1.setVisibility(View.GONE);
                }
                if (dynamic.data.readingKing.monthKing != null) {
                    tvStar2.setText(dynamic.data.readingKing.monthKing);
                    tvStar2.setVisibility(View.VISIBLE);
                } else {
                    tvStar2.setVisibility(View.GONE);
                }
                if (dynamic.data.readingKing.weekKing == null && dynamic.data.readingKing.monthKing == null) {
                    rlReadstar.setVisibility(View.GONE);
                }
            } else {
                rlReadstar.setVisibility(View.GONE);
            }

            //教师任务
            if (dynamic.data.teacherTaskList != null) {
                rvTeachertask.setVisibility(View.VISIBLE);
                dynamicAdapter = new DynamicAdapter(getActivity(), dynamic.data.teacherTaskList);
                // Vertical scrolling is turned off so the list does not scroll on its own and the
                // page scrolls as one piece; the same holds for the three lists below.
                LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false) {
                    @Override
                    public boolean canScrollVertically() {
                        return false;
                    }
                };
                rvTeachertask.setLayoutManager(layoutManager);
                rvTeachertask.setFocusable(false);
                rvTeachertask.setAdapter(dynamicAdapter);
            } else {
                rvTeachertask.setVisibility(View.GONE);
            }
            //系统任务
            if (dynamic.data.systemTaskList != null) {
                rvSystemtask.setVisibility(View.VISIBLE);
                systemTaskAdapter = new SystemTaskAdapter(getActivity(), dynamic.data.systemTaskList);
                LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false) {
                    @Override
                    public boolean canScrollVertically() {
                        return false;
                    }
                };
                rvSystemtask.setLayoutManager(layoutManager);
                rvSystemtask.setFocusable(false);
                rvSystemtask.setAdapter(systemTaskAdapter);
            } else {
                rvSystemtask.setVisibility(View.GONE);
            }
            //新品投放
            if (dynamic.data.systemNewProductsList != null) {
                rvSystemnewproducts.setVisibility(View.VISIBLE);
                systemNewProductsAdapter = new SystemNewProductsAdapter(getActivity(), dynamic.data.systemNewProductsList);
                LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false) {
                    @Override
                    public boolean canScrollVertically() {
                        return false;
                    }
                };
                rvSystemnewproducts.setLayoutManager(layoutManager);
                rvSystemnewproducts.setFocusable(false);
                rvSystemnewproducts.setAdapter(systemNewProductsAdapter);
            } else {
                rvSystemnewproducts.setVisibility(View.GONE);
            }
            //兑换记录
            if (dynamic.data.exchangeRecordList != null) {
                rvExchangerecord.setVisibility(View.VISIBLE);
                exchangeRecordAdapter = new ExchangeRecordAdapter(getActivity(), dynamic.data.exchangeRecordList);
                LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false) {
                    @Override
                    public boolean canScrollVertically() {
                        return false;
                    }
                };
                rvExchangerecord.setLayoutManager(layoutManager);
                rvExchangerecord.setFocusable(false);
                rvExchangerecord.setAdapter(exchangeRecordAdapter);
            } else {
                rvExchangerecord.setVisibility(View.GONE);
            }
            //榜单
            if (dynamic.data.rankChange != null) {
                llBangdan.setVisibility(View.VISIBLE);
                if (dynamic.data.rankChange.supportToOther != null && !dynamic.data.rankChange.supportToOther.equals("")) {
                    tvList01.setText(dynamic.data.rankChange.supportToOther);
                    tvList01.setVisibility(View.VISIBLE);
                    flListMiddle1.setVisibility(View.VISIBLE);
                } else {
                    tvList01.setVisibility(View.GONE);
                    flListMiddle1.setVisibility(View.GONE);
                }

                if (dynamic.data.rankChange.readingRegister != null && !dynamic.data.rankChange.readingRegister.equals("")) {
                    tvList02.setVisibility(View.VISIBLE);
                    tvList02.setText(dynamic.data.rankChange.readingRegister);
                    flListMiddle.setVisibility(View.VISIBLE);
                } else {
                    tvList02.setVisibility(View.GONE);
                    flListMiddle.setVisibility(View.GONE);
                }

                if (dynamic.data.rankChange.aiDou != null && !dynamic.data.rankChange.aiDou.equals("")) {
                    tvList03.setVisibility(View.VISIBLE);
                    tvList03.setText(dynamic.data.rankChange.aiDou);
                } else {
                    tvList03.setVisibility(View.GONE);
                }
                if (dynamic.data.rankChange.supportToOther == null && dynamic.data.rankChange.readingRegister == null && dynamic.data.rankChange.aiDou == null) {
                    llBangdan.setVisibility(View.GONE);
                }
            } else {
                llBangdan.setVisibility(View.GONE);
            }
        } else {
            Log.e(TAG, "暂无动态");
        }
    }


    /**
     * Stores the school magazine share fields that the rl_school_magazine click passes on.
     */
    @Override
    public void returnSchoolMagazine(SchoolMagazine response) {
        LogUtils.loge("获取校刊 = " + response);
        school_shareUrl = response.data.shareUrl;
        school_shareContent = response.data.shareContent;
        school_shareTitle = response.data.shareTitle;
    }

    @Override
    public void showErrorTip(String msg) {

    }

    @Override
    public void showLoading(String title) {

    }

    @Override
    public void stopLoading() {

    }

    /**
     * Looping banner adapter. rolls is captured from bannerData at construction, and getRealCount
     * reports its size, or 0 when it is null.
     */
    private class RollPagerAdapter extends LoopPagerAdapter {
        private List<RollActivityBean.RollActivity> rolls = bannerData;

        public RollPagerAdapter(RollPagerView viewPager) {
            super(viewPager);
        }

        @Override
        public View getView(ViewGroup container, int position) {
            // FIT_XY with adjustViewBounds stretches the image to the view's bounds. The height is
            // set in setResource once the bitmap size is known.
            ImageView imgView = new ImageView(container.getContext());
            imgView.setAdjustViewBounds(true);
            imgView.setScaleType(ImageView.ScaleType.FIT_XY);
            //加载图片
            Glide.with(getActivity())
                    .load("https://media.example/" + rolls.get(position).imgUrl)
                    .asBitmap()
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .into(new BitmapImageViewTarget(imgView) {
                        @Override
                        protected void setResource(Bitmap resource) {
                            super.setResource(resource);
                            //获取原图的宽高
                            int width = resource.getWidth();
                            int height = resource.getHeight();
                            //获取imageView的宽
                            int imageViewWidth = imgView.getWidth();
                            //计算缩放比例
                            float sy = (float) (imageViewWidth * 0.1) / (float) (width * 0.1);
                            //计算图片等比例放大后的高
                            int imageViewHeight = (int) (height * sy);
                            ViewGroup.LayoutParams params = imgView.getLayoutParams();
                            params.height = imageViewHeight;
                            imgView.setLayoutParams(params);
                        }
                    });
            return imgView;
        }

        @Override
        public int getRealCount() {
            return rolls == null ? 0 : rolls.size();
        }
    }

}
