/*
 * Lets a teacher write today's homework in four text fields, pick a class from a grid, publish it
 * through the presenter, and then share the result to WeChat or QQ. initView restores saved drafts
 * from SPUtils and requests the teacher's classes; returnTeacherClassBean fills the grid and
 * reselects the saved class; text watchers keep `contents` in step with the inputs; onViewClicked
 * validates and sends a PublishWork1; returnPublishWorkNew reads the share data, clears everything
 * and opens the share window. isPublish blocks double submission, and isSharing, isResume and
 * isShareSuccess work across onStart and onResume to infer a WeChat share. The back key saves
 * drafts unless a publish is in flight.
 */
package com.brileto.allingdu_teacher.ui.feature.publishhomework.fragment;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.ButterKnife;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;
import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.tencent.qq.QQ;
import cn.sharesdk.wechat.friends.Wechat;

import com.google.gson.Gson;
import com.jaydenxiao.common.base.BaseFragment;
import com.jaydenxiao.common.basebean.BaseResponse;
import com.jaydenxiao.common.commonutils.LogUtils;
import com.jaydenxiao.common.commonutils.TimeUtil;
import com.jaydenxiao.common.commonutils.ToastUitl;
import com.brileto.allingdu_teacher.R;
import com.brileto.allingdu_teacher.app.AppConstant;
import com.brileto.allingdu_teacher.bean.DefaultTime;
import com.brileto.allingdu_teacher.bean.PublishWork1;
import com.brileto.allingdu_teacher.bean.Share;
import com.brileto.allingdu_teacher.bean.ShareBean;
import com.brileto.allingdu_teacher.bean.TeacherClassBean;
import com.brileto.allingdu_teacher.bean.TokenBean;
import com.brileto.allingdu_teacher.ui.adapter.ClassAdapter;
import com.brileto.allingdu_teacher.ui.feature.publishhomework.publish.PublishWorkContract;
import com.brileto.allingdu_teacher.ui.feature.publishhomework.publish.PublishWorkModel;
import com.brileto.allingdu_teacher.ui.feature.publishhomework.publish.PublishWorkPresenter;
import com.brileto.allingdu_teacher.utils.SPUtils;
import com.brileto.allingdu_teacher.utils.StringUtil;
import com.brileto.allingdu_teacher.widget.MyGridView;
import com.brileto.allingdu_teacher.widget.ShareWindow;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;

public class PublishTodayHomeworkFragment extends BaseFragment<PublishWorkPresenter, PublishWorkModel> implements PublishWorkContract.View {

    TextView tv_publish_work;
    TextView tv_date;
    MyGridView gridView;
    ScrollView scrollView;
    //        routine daily work
    EditText etWrite;
    /**
     * The four inputs map to slots of `contents`: read-aloud is 0, recite is 1, chant is 2 and
     * write is 3. Both the watchers and the draft restore in initView use this order.
     */
    EditText etReadAloud;
    EditText etRecite;
    EditText etChant;

    /**
     * 上次发布的任务参数注解Intent类型type
     **/
    int type;
    /**
     * ，保存上一次发布的班级id集合，选择多个班级发布作业
     **/
    List<Integer> classIds = new ArrayList<>();
    /**
     * 是否点击了发布 作业的按钮
     **/
    boolean isPublish = false;
    /**
     * 每日作业内容
     **/
    List<String> contents = new ArrayList<>(Arrays.asList("", "", "", ""));
    /**
     * accessToken
     **/
    String token;
    /**
     * 本地保存的班级id
     **/
    String mDefaultClassId;
    /**
     * 全部班级集合
     **/
    private List<TeacherClassBean.ClassInfoDtoList> mClassInfoDtoList = new ArrayList<>();
    /**
     * Built in returnTeacherClassBean once the class list arrives. The grid listener and
     * clearContent use it after that.
     */
    ClassAdapter classAdapter;

    /**
     * 发布时间
     **/
    String startDate;
    /**
     * initView sets both dates to today's formatted date, so each publish covers a single day.
     */
    String endDate;

    /**
     * 分享窗口
     **/
    private ShareWindow mShareWindow;
    String shareContent;
    String shareTitle;
    /**
     * Filled from the publish response. Both share paths and every ShareBean report use these
     * three fields.
     */
    String shareUrl;

    /***
     * 用来控制从微信分享返回后Toast的延时显示
     ****/
    private boolean isSharing;
    private Handler handler;
    /**
     * True between onResume and onPause. The delayed check posted in onStart reads it to tell
     * whether the user came back to this screen.
     */
    private boolean isResume;
    /**
     * Set by the delayed check in onStart and consumed by onResume, which shows the toast, reports
     * the share and resets it.
     */
    private boolean isShareSuccess;
    boolean isSelect;

    @Override
    public void returnIsAuto(BaseResponse<Boolean> booleanBaseResponse) {

    }

    @Override
    public void returnAuto(BaseResponse<Boolean> booleanBaseResponse) {
        LogUtils.loge("返回设置自动发布的数据" + booleanBaseResponse.toString());
    }

    @Override
    public void returnTeacherClassBean(final TeacherClassBean teacherClassBean) {
        LogUtils.loge("老师班级-allClass = " + teacherClassBean);
        // Each response replaces the list and builds a new adapter, so any earlier selection on
        // the grid is lost.
        mClassInfoDtoList = teacherClassBean.data.classInfoDtoList;
        classAdapter = new ClassAdapter(getActivity(), mClassInfoDtoList);
        gridView.setAdapter(classAdapter);
        // This key is written on each grid click and set to "" after a publish or a deselect. An
        // empty value matches no class id, so no class gets preselected.
        String SAVE_CLASS = SPUtils.getSharedStringData(getActivity(), "CLASS_ID" + AppConstant.SAVE_TodayHomeWorkClass);
        for (int i = 0; i < teacherClassBean.data.classInfoDtoList.size(); i++) {
            String categoryName = mClassInfoDtoList.get(i).classId;
            // On a match the class is highlighted, added to classIds and mirrored into "CLASS_ID".
            // onViewClicked reads "CLASS_ID" as the id it actually sends.
            if (SAVE_CLASS.equals(categoryName)) {
                classAdapter.setPosition(i);
                classIds.add(Integer.parseInt(categoryName));
                SPUtils.setSharedStringData(getActivity(), "CLASS_ID", categoryName);
            }

        }
    }

    @Override
    protected int getLayoutResource() {
        return R.layout.fragment_todayhomework;
    }

    @Override
    public void initPresenter() {
        mPresenter.setVM(this, mModel);
    }

    @Override
    protected void initData() {

    }

    @Override
    public void initView() {

        // Without arguments, type keeps its default of 0. It is sent unchanged in PublishWork1.
        if (getArguments() != null) {
            type = getArguments().getInt("READ_TYPE");
        }
        token = SPUtils.getSharedStringData(getActivity(), "TOKEN");
        // These draft keys are written by saveData on the back key and set to "" by clearData
        // after a successful publish.
        String SAVE_WRITE = SPUtils.getSharedStringData(getActivity(), "CLASS_IDTodayHomeWork_Write");
        String SAVE_READALOUD = SPUtils.getSharedStringData(getActivity(), "CLASS_IDTodayHomeWork_ReadAloud");
        String SAVE_RECITE = SPUtils.getSharedStringData(getActivity(), "CLASS_IDTodayHomeWork_Recite");
        String SAVE_CHANT = SPUtils.getSharedStringData(getActivity(), "CLASS_IDTodayHomeWork_Chant");
        if (!StringUtil.isEmpty(SAVE_WRITE)) {
            etWrite.setText(SAVE_WRITE);
            // Slots are filled directly as well as through setText, so `contents` is correct even
            // before any typing happens.
            contents.set(3, SAVE_WRITE);
        }
        if (!StringUtil.isEmpty(SAVE_READALOUD)) {
            etReadAloud.setText(SAVE_READALOUD);
            contents.set(0, SAVE_READALOUD);
        }
        if (!StringUtil.isEmpty(SAVE_RECITE)) {
            etRecite.setText(SAVE_RECITE);
            contents.set(1, SAVE_RECITE);
        }
        if (!StringUtil.isEmpty(SAVE_CHANT)) {
            etChant.setText(SAVE_CHANT);
            contents.set(2, SAVE_CHANT);
        }
        mDefaultClassId = SPUtils.getSharedStringData(getActivity(), "CLASS_ID");
        // The class list comes back asynchronously through returnTeacherClassBean, which then
        // fills the grid.
        mPresenter.getTeacherClassRequest(new TokenBean(token));

        // The shown date is today's date in dateFormatYMD with the week label from
        // TimeUtil.getWeekNumber appended.
        tv_date.setText(TimeUtil.formatData(TimeUtil.dateFormatYMD,
                System.currentTimeMillis()) + TimeUtil.getWeekNumber(TimeUtil.formatData(TimeUtil.dateFormatYMD,
                System.currentTimeMillis()), TimeUtil.dateFormatYMD));
        startDate = TimeUtil.formatData(TimeUtil.dateFormatYMD, System.currentTimeMillis());
        endDate = TimeUtil.formatData(TimeUtil.dateFormatYMD, System.currentTimeMillis());

        gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Each click appends the clicked id to classIds. When ClassAdapter.isSelect is
                // false, both the list and the saved class key are emptied, so a later publish
                // asks the teacher to pick a class.
                classAdapter.setPosition(position);
                mDefaultClassId = mClassInfoDtoList.get(position).classId;
                SPUtils.setSharedStringData(getActivity(), "CLASS_ID", mDefaultClassId);
                SPUtils.setSharedStringData(getActivity(), "CLASS_ID" + AppConstant.SAVE_TodayHomeWorkClass, mDefaultClassId);
                // Integer.parseInt throws NumberFormatException if classId is not a plain integer.
                classIds.add(Integer.parseInt(mDefaultClassId));
                if (ClassAdapter.isSelect == false) {
                    classIds.clear();
                    SPUtils.setSharedStringData(getActivity(), "CLASS_ID" + AppConstant.SAVE_TodayHomeWorkClass, "");
                }
            }
        });

        etWrite.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // s + "" turns the CharSequence into a String, so `contents` holds text only. An
                // emptied field stores "" rather than leaving the old text in place.
                if (s.length() > 0) {
                    contents.set(3, s + "");
                } else {
                    contents.set(3, "");
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
        etReadAloud.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (s.length() > 0) {
                    contents.set(0, s + "");
                } else {
                    contents.set(0, "");
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
        etRecite.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (s.length() > 0) {
                    contents.set(1, s + "");
                } else {
                    contents.set(1, "");
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
        etChant.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (s.length() > 0) {
                    contents.set(2, s + "");
                } else {
                    contents.set(2, "");
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
    }

    @Override
    public void onStart() {
        super.onStart();
        // isSharing is set only by shareToWetchat, so this check runs only when returning from
        // WeChat. If onResume has not run within 200 ms, isResume is still false and the share is
        // counted as a success.
        if (isSharing) {
            isSharing = false;
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    if (!isResume) {
                        //用户留在微信，视为分享成功
                        LogUtils.loge("分享成功，留在微信");
                        isShareSuccess = true;
                    }
                }
            }, 200);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Clearing isSharing here stops a later onStart from repeating the delayed check.
        isSharing = false;
        isResume = true;
        if (isShareSuccess) {
            ToastUitl.showShort("分享成功");
            // The WeChat path passes "2" here and in its onComplete. The QQ path passes "1".
            mPresenter.setShareSuccess(new ShareBean(token, shareUrl, shareTitle, shareContent, "2", "发布今日作业"));
            isShareSuccess = false;
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        LogUtils.loge("生命周期方法测试 onPause");
        isResume = false;
    }

    @Override
    protected void onInvisible() {

    }

    @Override
    public void returnPublishWork(BaseResponse baseResponse) {

    }


    /**
     * 发布每日作业后的接口
     ***/
    @Override
    public void returnPublishWorkNew(BaseResponse baseResponse) {
        // isPublish is reset on success, on failure and in showErrorTip, so the publish button
        // works again after any outcome.
        if (baseResponse.success()) {
            LogUtils.loge("返回的发布作业数据为" + baseResponse.toString());
            ToastUitl.showShort(baseResponse.rspMsg);
            Gson gson = new Gson();
            // The data is untyped, so it goes through Gson to JSON and back to read it as
            // Share.ShareData.
            String jsonData = gson.toJson(baseResponse.data);
            Share.ShareData share = gson.fromJson(jsonData, Share.ShareData.class);
            shareContent = share.getShareContent();
            shareTitle = share.getShareTitle();
            shareUrl = share.getShareUrl();
            LogUtils.loge("返回值: " + shareContent + shareTitle + shareUrl);
            // Clearing runs before showPop, so the inputs and the selection are already reset when
            // the share window appears.
            clearContent();
            showPop();
            isPublish = false;
        } else {
            isPublish = false;
            ToastUitl.showShort(baseResponse.rspMsg);
        }
    }

    @Override
    public void showErrorTip(String errorMsg) {
        isPublish = false;
        ToastUitl.showShort(errorMsg);
    }

    @Override
    public void stopLoading() {

    }

    @Override
    public void showLoading(String content) {

    }

    /**
     * 清空发布后的数据
     **/

    private void clearContent() {
        // These setText("") calls fire the watchers, which set every slot of `contents` back to
        // "".
        etChant.setText("");
        etReadAloud.setText("");
        etRecite.setText("");
        etWrite.setText("");
        classIds.clear();
        // Position -1 marks that no class is selected in the adapter. notifyDataSetChanged then
        // redraws the grid.
        classAdapter.setPosition(-1);
        classAdapter.notifyDataSetChanged();
        clearData();
        SPUtils.setSharedStringData(getActivity(), "CLASS_ID" + AppConstant.SAVE_TodayHomeWorkClass, "");
    }

    /**
     * 清空本地输入数据
     **/
    private void clearData() {
        // These are the same four keys that initView reads and saveData writes.
        SPUtils.setSharedStringData(getActivity(), "CLASS_IDTodayHomeWork_Write", "");
        SPUtils.setSharedStringData(getActivity(), "CLASS_IDTodayHomeWork_ReadAloud", "");
        SPUtils.setSharedStringData(getActivity(), "CLASS_IDTodayHomeWork_Chant", "");
        SPUtils.setSharedStringData(getActivity(), "CLASS_IDTodayHomeWork_Recite", "");
    }


    @Override
    public void returnDefaultTime(DefaultTime defaultTime) {

    }


    @Override
    public void returnShareSuccess(BaseResponse baseResponse) {

    }

    /**
     * 分享的弹窗，选择发送
     * Windows
     **/
    private void showPop() {
        // Only cancel dismisses the window. Tapping QQ or WeChat starts the share and leaves the
        // window open.
        mShareWindow = new ShareWindow(getActivity(), new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                switch (view.getId()) {
                    case R.id.tv_cancel:
                        mShareWindow.dismiss();
                        break;
                    case R.id.iv_qq:
                        shareToQQ();
                        break;
                    case R.id.iv_wechat:
                        shareToWetchat();
                        break;
                }
            }
        });

        // The window is anchored to the publish button found through the activity and shown at the
        // bottom of the screen.
        mShareWindow.showAtLocation((View) getActivity().findViewById(R.id.tv_publish_work), Gravity.BOTTOM, 0, 0);
    }

    private void shareToWetchat() {
        // Set before leaving the app, so onStart runs the delayed success check when the user
        // returns.
        isSharing = true;
        Platform.ShareParams sp = new Platform.ShareParams();
        // The app icon is decoded as a thumbnail for a webpage share of the title, text and URL.
        Bitmap bmp = BitmapFactory.decodeResource(getResources(), R.mipmap.myapp);
        sp.setShareType(Platform.SHARE_WEBPAGE);
        sp.setImageData(bmp);
        sp.setTitle(shareTitle);
        sp.setText(shareContent);
        sp.setUrl(shareUrl);

        Platform wechat = ShareSDK.getPlatform(Wechat.NAME);
        wechat.setPlatformActionListener(new PlatformActionListener() {
            @Override
            public void onComplete(Platform platform, int i, HashMap<String, Object> hashMap) {
                // 回调信息，可以在这里获取详细信息
                LogUtils.loge("分享回调结果 onComplete");
                ToastUitl.showShort("分享成功");
                mPresenter.setShareSuccess(new ShareBean(token, shareUrl, shareTitle, shareContent, "2", "发布今日作业"));
            }

            @Override
            public void onError(Platform platform, int i, Throwable throwable) {
                // 回调信息，可以在这里获取详细信息
                LogUtils.loge("分享回调结果 onError");
                ToastUitl.showShort("分享失败");
                // Clearing the flag stops onResume from reporting this failed share.
                isShareSuccess = false;
            }

            @Override
            public void onCancel(Platform platform, int i) {
                // 回调信息，可以在这里获取详细信息
                LogUtils.loge("分享回调结果 onCancel");
                ToastUitl.showShort("分享取消");
                isShareSuccess = false;
            }
        });
        wechat.share(sp);
    }


    /**
     * isSharing is not set here, so QQ results come only from this listener and not from the
     * onStart and onResume check.
     */
    private void shareToQQ() {
        Platform.ShareParams sp = new Platform.ShareParams();
        sp.setTitle(shareTitle);
        sp.setTitleUrl(shareUrl);
        sp.setText(shareContent);
        sp.setImageUrl("http://pp.myapp.com/ma_icon/0/icon_52519919_1533707811/96.jpg");

        Platform qq = ShareSDK.getPlatform(QQ.NAME);
        qq.setPlatformActionListener(new PlatformActionListener() {
            @Override
            public void onComplete(Platform platform, int i, HashMap<String, Object> hashMap) {
                // 回调信息，可以在这里获取详细信息
                LogUtils.loge("分享回调结果 onComplete");
                ToastUitl.showShort("分享成功");
                // onComplete reports the share with "1". The WeChat path uses "2".
                mPresenter.setShareSuccess(new ShareBean(token, shareUrl, shareTitle, shareContent, "1", "发布今日作业"));
            }

            @Override
            public void onError(Platform platform, int i, Throwable throwable) {
                // 回调信息，可以在这里获取详细信息
                LogUtils.loge("分享回调结果 onError");
                ToastUitl.showShort("分享失败");
            }

            @Override
            public void onCancel(Platform platform, int i) {
                // 回调信息，可以在这里获取详细信息
                LogUtils.loge("分享回调结果 onCancel");
                ToastUitl.showShort("分享取消");
            }
        });
        qq.share(sp);
    }

    /**
     * Reached through the binder, which wraps the click in a DebouncingOnClickListener.
     */
    public void onViewClicked(View view) {
        if (view.getId() == R.id.tv_publish_work) {
            // An empty classIds means no class is selected, either because none was clicked or
            // because a deselect cleared the list.
            if (classIds.size() == 0) {
                ToastUitl.showShort("请选择班级");
                return;
            }
            // The list is reduced to the one id last saved under "CLASS_ID". For example, clicks
            // on classes 3 and 5 give [3, 5]; "CLASS_ID" then holds 5, so [5] is sent.
            String defaultClassId = SPUtils.getSharedStringData(getActivity(), "CLASS_ID");
            if (classIds.size() > 0) {
                classIds.clear();
                classIds.add(Integer.parseInt(defaultClassId));
            }
            LogUtils.loge("发布任务-classIds = " + classIds);
            LogUtils.loge("数组数据 = " + contents);

            // Validation reads the EditTexts directly, not `contents`. If all four fields are
            // empty, the teacher is asked for at least one assignment.
            if (StringUtil.isEmpty(etChant.getText().toString())
                    && StringUtil.isEmpty(etReadAloud.getText().toString())
                    && StringUtil.isEmpty(etRecite.getText().toString())
                    && StringUtil.isEmpty(etWrite.getText().toString())) {
                ToastUitl.showShort("请发布至少一个作业");
                return;
            }
            // isPublish stays true until returnPublishWorkNew or showErrorTip, so repeat taps
            // during the request are only logged.
            if (isPublish) {
                LogUtils.loge("已经发布过了，避免重复点击");
            } else {
                isPublish = true;
                mPresenter.publishWorkRequestNew(new PublishWork1(token, classIds, contents, type, startDate, endDate));
            }
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // ButterKnife.bind creates the _ViewBinding, which fills the view fields and attaches the
        // publish click handler.
        View view = super.onCreateView(inflater, container, savedInstanceState);
        //绑定到butterknife
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();

    }

    /**
     * 处理返回键事件：未发布时先保存输入内容，然后退出页面
     *
     * @param keyCode
     * @param event
     */
    public void onKeyDown(int keyCode, KeyEvent event) {
        // Drafts are saved only when no publish is in flight, and the activity finishes in both
        // cases.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (isPublish) {
                getActivity().finish();
            } else {
                saveData();
                getActivity().finish();
            }
        }
    }

    /**
     * This finishes the activity only while a publish is in flight. Otherwise it does nothing.
     */
    public void isSave() {
        if (isPublish) {
            getActivity().finish();
            LogUtils.loge("返回键处理事件 0");
        }
    }

    /**
     * Saves the raw field text under the draft keys that initView restores on the next visit.
     */
    public void saveData() {
        SPUtils.setSharedStringData(getActivity(), "CLASS_IDTodayHomeWork_Write", etWrite.getText().toString());
        SPUtils.setSharedStringData(getActivity(), "CLASS_IDTodayHomeWork_ReadAloud", etReadAloud.getText().toString());
        SPUtils.setSharedStringData(getActivity(), "CLASS_IDTodayHomeWork_Recite", etRecite.getText().toString());
        SPUtils.setSharedStringData(getActivity(), "CLASS_IDTodayHomeWork_Chant", etChant.getText().toString());
    }

}
