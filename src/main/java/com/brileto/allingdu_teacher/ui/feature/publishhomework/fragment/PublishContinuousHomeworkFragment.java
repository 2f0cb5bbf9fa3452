/*
 * Lets a teacher write a continuous homework in up to four text parts, pick a class and a start
 * and end date, publish it through the presenter, and then share the result to QQ or WeChat
 * through ShareSDK. Drafts of the four texts are read back from SharedPreferences in initView and
 * written again by saveData when the page is left with no publish pending. TextWatchers copy each
 * EditText into the contents list, and that list is what publish sends. Presenter callbacks fill
 * the class grid, the dates and the share fields. The isPublish flag blocks a second publish until
 * a response or an error arrives. A WeChat share's success is detected by the ShareSDK listener
 * and also by the isSharing, isShareSuccess and isResume flags across onStart, onResume and
 * onPause.
 */
package com.brileto.allingdu_teacher.ui.feature.publishhomework.fragment;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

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
import com.brileto.allingdu_teacher.widget.DatePickerWindow;
import com.brileto.allingdu_teacher.widget.MyGridView;
import com.brileto.allingdu_teacher.widget.ShareWindow;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;

import rx.functions.Action1;

/**
 * Implements the publish-work view contract; returnPublishWork, returnIsAuto and
 * returnShareSuccess have empty bodies here.
 */
public class PublishContinuousHomeworkFragment extends BaseFragment<PublishWorkPresenter, PublishWorkModel>
        implements PublishWorkContract.View {


    //发布作业的时候上传的是这个
    //contents的索引和各个类型对应起来的是( 0，朗读)( 1，背诵)(2, 吟诵)( 3, 听写)
    List<String> contents = new ArrayList<>(Arrays.asList("", "", "", ""));
    //朗读、背诵、吟诵、听写
    @BindView(R.id.et_read_aloud)
    EditText etReadAloud;
    @BindView(R.id.et_recite)
    EditText etRecite;
    @BindView(R.id.et_chant)
    EditText etChant;
    @BindView(R.id.et_write)
    EditText etWrite;


    @BindView(R.id.tv_start_time)
    TextView tvStartTime;
    @BindView(R.id.tv_end_time)
    TextView tvEndTime;
    @BindView(R.id.tv_publish_work)
    TextView tv_publish_work;


    @BindView(R.id.gridview)
    MyGridView gridView;
    @BindView(R.id.sv_content)
    ScrollView scrollView;
    /**
     * Replaced in returnTeacherClassBean; grid positions in the click listener index into this
     * list, so it must be the same list the adapter was built from.
     */
    private List<TeacherClassBean.ClassInfoDtoList> mClassInfoDtoList = new ArrayList<>();
    //记录选择的班级
    List<Integer> classIds = new ArrayList<>();

    /**
     * 作业类型，由上个页面传入
     */
    int type;

    /**
     * Read from "TOKEN" in initView and put into every request bean (class list, publish, share
     * record).
     */
    String token;
    /**
     * Filled first from the server defaults in returnDefaultTime, then replaced by accepted picker
     * choices; both values are sent unchanged in PublishWork1.
     */
    String format_startTime;
    String format_endTime;
    private DatePickerWindow mDatePickerWindow;
    private ShareWindow mShareWindow;
    ClassAdapter classAdapter;

    /**
     * Set from the publish response; read by both share methods and by onResume when it records a
     * share.
     */
    String shareContent;
    String shareTitle;
    String shareUrl;
    /**
     * 存储用户选择的班级id
     */
    String mDefaultClassId;


    @Override
    protected int getLayoutResource() {
        return R.layout.fragment_continuoushomework;
    }

    @Override
    protected void initData() {

    }

    @Override
    public void initPresenter() {
        // Binds this view and the model to the presenter; initView calls the presenter, so this
        // binding must already exist when those requests run.
        mPresenter.setVM(this, mModel);

    }

    @Override
    public void initView() {
        // With no arguments, type keeps its default of 0 and that value is sent with the publish
        // request.
        if (getArguments() != null) {
            type = getArguments().getInt("READ_TYPE");
        }

        token = SPUtils.getSharedStringData(getActivity(), "TOKEN");
        //恢复保存的草稿
        String writePassage = SPUtils.getSharedStringData(getActivity(), "CLASS_IDContinuousHomeWork_Write");
        // Each draft key restores one field. Index mapping into contents: ReadAloud is 0, Recite
        // is 1, Chant is 2, Write is 3.
        String readThroughPassage = SPUtils.getSharedStringData(getActivity(), "CLASS_IDContinuousHomeWork_ReadAloud");
        String retellPassage = SPUtils.getSharedStringData(getActivity(), "CLASS_IDContinuousHomeWork_Recite");
        String summaryPassage = SPUtils.getSharedStringData(getActivity(), "CLASS_IDContinuousHomeWork_Chant");
        // The TextWatchers are attached only further down, so setText here does not reach
        // contents; the explicit contents.set keeps restored text in step with what publish sends.
        if (!StringUtil.isEmpty(writePassage)) {
           etWrite.setText(writePassage);
            contents.set(3, writePassage);
        }

        if (!StringUtil.isEmpty(readThroughPassage)) {
            etReadAloud.setText(readThroughPassage);
            contents.set(0, readThroughPassage);
        }
        if (!StringUtil.isEmpty(retellPassage)) {
            etRecite.setText(retellPassage);
            contents.set(1, retellPassage);
        }
        if (!StringUtil.isEmpty(summaryPassage)) {
            etChant.setText(summaryPassage);
            contents.set(2, summaryPassage);
        }

        // Starts from the last saved class id; a grid click overwrites it.
        mDefaultClassId = SPUtils.getSharedStringData(getActivity(),"CLASS_ID");
        //请求网络
        mPresenter.getTeacherClassRequest(new TokenBean(token));
        //请求截止、开始时间
        mPresenter.getDefaultTime(null);



        //班级选择监听
        gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                //刷新界面
                classAdapter.setPosition(position);
                //得到用户选择的班级id
                mDefaultClassId = mClassInfoDtoList.get(position).classId ;
                // Both keys get the clicked id. Publish later reads CLASS_ID, and
                // returnTeacherClassBean uses the second key to restore the highlight.
                SPUtils.setSharedStringData(getActivity(),"CLASS_ID",mDefaultClassId);
                SPUtils.setSharedStringData(getActivity(),"CLASS_IDContinuousHomeWorkClass",mDefaultClassId);

                // The id is appended on every click, so tapping twice adds it twice; publish later
                // reduces the list to the single CLASS_ID value.
                classIds.add(Integer.parseInt(mDefaultClassId));
                // When the adapter's static isSelect is false after setPosition, the click counts
                // as a deselect: the list and the saved class key are emptied, but CLASS_ID keeps
                // the id.
                if (!ClassAdapter.isSelect) {
                    classIds.clear();
                    SPUtils.setSharedStringData(getActivity(), "CLASS_IDContinuousHomeWorkClass", "");
                }
            }
        });
        //接收消息，获取选择的时间
        mRxManager.on("choose_publish_start_time", new Action1<String>() {
            @Override
            public void call(String s) {
                LogUtils.loge("开始时间" + s);
                // For an input of the form "<date> <time>", split[0] is the date part. A negative
                // compare result rejects the choice with a toast, and the earlier start time
                // stays.
                String[] split = s.split(" ");
                long compareDateNum = TimeUtil.getCompareDateNum(split[0], s);
                if (compareDateNum < 0) {
                    ToastUitl.showShort("选择时间不能早于当前时间");
                } else {
                    // Reformatted with dateFormatYMD, so the stored value and the label show the
                    // date-only form that publish sends.
                    format_startTime = TimeUtil.getStringByFormat(s, TimeUtil.dateFormatYMD);
                    tvStartTime.setText(format_startTime + " 开始时间");
                }
            }
        });
        mRxManager.on("choose_publish_end_time", new Action1<String>() {
            @Override
            public void call(String s) {
                LogUtils.loge("结束时间" + s);
                String[] split = s.split(" ");
                // Same check as the start time. The end time is not compared with the start here;
                // the start label text is passed to the end picker instead (see the tv_end_time
                // case).
                long compareDateNum = TimeUtil.getCompareDateNum(split[0], s);
                if (compareDateNum < 0) {
                    ToastUitl.showShort("选择时间不能早于当前时间");
                } else {
                    format_endTime = TimeUtil.getStringByFormat(s, TimeUtil.dateFormatYMD);
                    tvEndTime.setText(format_endTime + " 结束时间");
                }
            }
        });

        //设置输入框监听
        etWrite.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Both branches store the current text, so a cleared field sends "" in its slot
                // (index 3, the write part).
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
                // Keeps slot 0 (read aloud) equal to the field text.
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
                // Keeps slot 1 (recite) equal to the field text.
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
               // Keeps slot 2 (chant) equal to the field text.
               if(s.length() > 0) {
                   contents.set(2,s+"");
               }else {
                   contents.set(2,"");
               }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    /**
     * 分享相关
     */
    private Handler handler;
    /**
     * Set to true only by shareToWetchat; cleared in onStart and onResume.
     */
    private boolean isSharing;//是否正在分享
    /**
     * Set by the delayed check in onStart and consumed once by onResume.
     */
    private boolean isShareSuccess;//分享是否成功
    /**
     * True between onResume and onPause; the delayed check in onStart reads it.
     */
    private boolean isResume;// 页面是否显示

    @Override
    public void onStart() {
        super.onStart();
        // Runs when the page restarts after a WeChat share. If onResume has not run 200 ms later,
        // isResume is still false and the share is counted as a success. If the page resumes
        // first, nothing is recorded here.
        if (isSharing) {// 当分享onStart函数执行中，将分享标志位设置为false
            isSharing = false;
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    if (!isResume) {// 分享之后没回到当前页面，视为分享成功
                        Log.i("TAG", "分享成功，留在微信");
                        isShareSuccess = true;
                    }
                }
            }, 200);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        isSharing = false;
        isResume = true;

        // Shows the toast and records the share with channel "2", the same code the WeChat
        // listener uses; the flag is reset so the record is sent once per detection.
        if (isShareSuccess) {
            ToastUitl.showShort("分享成功");
            mPresenter.setShareSuccess(new ShareBean(token, shareUrl, shareTitle, shareContent, "2", "发布连续作业"));
            isShareSuccess = false;
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        LogUtils.loge("生命周期方法测试 onPause");
        // Clearing this lets the delayed check in onStart tell that the page is not in front.
        isResume = false;
    }

    @Override
    public void showLoading(String title) {

    }

    @Override
    public void stopLoading() {

    }

    @Override
    public void showErrorTip(String msg) {
        // Resets isPublish so a failed request does not leave the publish button blocked.
        isPublish = false;
        ToastUitl.showShort(msg);
    }

    @Override
    public void returnTeacherClassBean(TeacherClassBean teacherClassBean) {
        LogUtils.loge("老师班级-allClass = " + teacherClassBean);
        // The list and the adapter are rebuilt on each response, which drops any earlier
        // highlight.
        mClassInfoDtoList = teacherClassBean.data.classInfoDtoList;
        classAdapter = new ClassAdapter(getActivity(), mClassInfoDtoList);
        gridView.setAdapter(classAdapter);
        //获取存储的班级
        String mCurrentClassId = SPUtils.getSharedStringData(getActivity(),"CLASS_IDContinuousHomeWorkClass");
        // Restores the saved selection: a matching id is highlighted, added to classIds and copied
        // to CLASS_ID so publish uses it. If the saved key is empty, nothing matches and classIds
        // is unchanged.
        for (int i = 0; i < teacherClassBean.data.classInfoDtoList.size(); i++) {
            String id2Handle = mClassInfoDtoList.get(i).classId;

            if (mCurrentClassId.equals(id2Handle)) {
                classAdapter.setPosition(i);
                classIds.add(Integer.parseInt(id2Handle));
                SPUtils.setSharedStringData(getActivity(),"CLASS_ID",id2Handle);
            }
        }


    }

    @Override
    public void returnPublishWork(BaseResponse result) {

    }

    @Override
    public void returnPublishWorkNew(BaseResponse result) {
        // On success the response is turned into share data, the form is reset and the share popup
        // opens; on failure only the message is shown.
        if (result.success()) {
            LogUtils.loge("返回的发布作业数据为" + result.toString());
            ToastUitl.showShort(result.rspMsg);
            Gson gson = new Gson();
            // result.data is untyped, so it is serialised back to JSON and parsed as ShareData to
            // reach its fields.
            Share.ShareData shareData = gson.fromJson(gson.toJson(result.data), Share.ShareData.class);
            shareContent = shareData.getShareContent();
            shareTitle = shareData.getShareTitle();
            shareUrl = shareData.getShareUrl();
            // Called before the popup so the form, the class selection and all drafts are already
            // cleared when sharing starts.
            clearContent();

            //显示分享弹框
            showPop();

            // isPublish is false again, so leaving the page now saves the empty fields as drafts.
            isPublish = false;
        } else {
            isPublish = false;
            ToastUitl.showShort(result.rspMsg);
        }


    }

    @Override
    public void returnIsAuto(BaseResponse<Boolean> result) {

    }

    @Override
    public void returnAuto(BaseResponse<Boolean> result) {
        LogUtils.loge("返回设置自动发布的数据" + result.toString());

    }

    @Override
    public void returnDefaultTime(DefaultTime defaultTime) {
        // Server defaults are stored as received, not passed through dateFormatYMD as picker
        // values are.
        format_startTime = defaultTime.data.startDate;
        format_endTime = defaultTime.data.endDate;
        tvStartTime.setText(defaultTime.data.startDate + " 开始时间");
        tvEndTime.setText(defaultTime.data.endDate + " 结束时间");
    }

    @Override
    public void returnShareSuccess(BaseResponse baseResponse) {

    }

    @OnClick({ R.id.tv_start_time, R.id.tv_end_time, R.id.tv_publish_work})
    public void onViewClicked(View view) {
        switch (view.getId()) {

            case R.id.tv_start_time:
                mDatePickerWindow = new DatePickerWindow(getActivity(), 4);
                mDatePickerWindow.showAtLocation(view, Gravity.BOTTOM, 0, 0);
                break;
            case R.id.tv_end_time:
                // The end picker also receives the current start label text, including its " 开始时间"
                // suffix.
                mDatePickerWindow = new DatePickerWindow(getActivity(), 5, tvStartTime.getText().toString());
                mDatePickerWindow.showAtLocation(view, Gravity.BOTTOM, 0, 0);
                break;
            case R.id.tv_publish_work:
                // At least one class must be selected. After that the list is replaced by the one
                // id in CLASS_ID, so publish sends exactly one class even if clicks added several.
                if (classIds.size() == 0) {
                    ToastUitl.showShort("请选择班级");
                    return;
                }else {
                    String mCurrentClassId = SPUtils.getSharedStringData(getActivity(),"CLASS_ID");
                    if (classIds.size() > 0) {
                        classIds.clear();
                        classIds.add(Integer.valueOf(mCurrentClassId));
                    }
                }
                // Checks the EditTexts themselves, not contents: with all four empty a toast shows
                // and no request is sent.
                if (StringUtil.isEmpty(etChant.getText().toString())
                        && StringUtil.isEmpty(etReadAloud.getText().toString())
                        && StringUtil.isEmpty(etRecite.getText().toString())
                        && StringUtil.isEmpty(etWrite.getText().toString())
                ) {
                    ToastUitl.showShort("请发布至少一个作业");
                } else {
                    //检查是否有重复发布的
                    if (isPublish) {
                        LogUtils.loge("已经发布过了，避免重复点击");
                    } else {
                        // Set before the request, so a second tap while it is pending only logs.
                        // It is cleared in returnPublishWorkNew and showErrorTip.
                        isPublish = true;
                        mPresenter.publishWorkRequestNew(new PublishWork1(token, classIds, contents, type, format_startTime, format_endTime));
                    }
                }
                break;
        }
    }

    private void clearContent() {
        // setText("") fires the TextWatchers, which reset every contents slot to "".
        etChant.setText("");
        etReadAloud.setText("");
        etRecite.setText("");
        etWrite.setText("");
        classIds.clear();
        // Position -1 clears the grid highlight. This needs classAdapter to exist, which
        // returnTeacherClassBean sets up.
        classAdapter.setPosition(-1);
        classAdapter.notifyDataSetChanged();
        clearData();
        //发布完之后清除保存的班级
       SPUtils.setSharedStringData(getActivity(),"CLASS_IDContinuousHomeWorkClass","");
    }
    /**
     * Empties the same four draft keys that initView reads and saveData writes.
     */
    private void  clearData(){
        SPUtils.setSharedStringData(getActivity(),"CLASS_IDContinuousHomeWork_Write","");
        SPUtils.setSharedStringData(getActivity(),"CLASS_IDContinuousHomeWork_ReadAloud","");
        SPUtils.setSharedStringData(getActivity(),"CLASS_IDContinuousHomeWork_Chant","");
        SPUtils.setSharedStringData(getActivity(),"CLASS_IDContinuousHomeWork_Recite","");
    }

    private void showPop() {
        mShareWindow = new ShareWindow(getActivity(), new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                switch (v.getId()) {
                    case R.id.iv_qq:
                        shareToQQ();
                        break;
                    case R.id.iv_wechat:
                        shareToWetchat();
                        break;
                    case R.id.tv_cancel:
                        mShareWindow.dismiss();
                        break;
                }
            }
        });
        // The popup is anchored to the publish button, found through the activity's view tree.
        mShareWindow.showAtLocation((View) getActivity().findViewById(R.id.tv_publish_work), Gravity.BOTTOM, 0, 0);
    }

    private void shareToWetchat() {
        // Only the WeChat path sets this, so only WeChat shares also go through the
        // onStart/onResume detection; QQ relies on its listener alone.
        isSharing = true;
        Platform.ShareParams sp = new Platform.ShareParams();
        // The app icon bitmap is sent as the image of the webpage card.
        Bitmap bmp = BitmapFactory.decodeResource(getResources(), R.mipmap.myapp);

        sp.setShareType(Platform.SHARE_WEBPAGE);
        sp.setImageData(bmp);
        sp.setTitle(shareTitle);
        sp.setText(shareContent);
        sp.setUrl(shareUrl);

        Platform wechat = ShareSDK.getPlatform(Wechat.NAME);
        wechat.setPlatformActionListener(new PlatformActionListener() {
            @Override
            public void onError(Platform platform, int i, Throwable throwable) {
                LogUtils.loge("分享回调结果 onError");
                ToastUitl.showShort("分享失败");
            }

            @Override
            public void onComplete(Platform platform, int i, HashMap<String, Object> hashMap) {
                LogUtils.loge("分享回调结果 onComplete");
                ToastUitl.showShort("分享成功");
                //调用接口，记录
                mPresenter.setShareSuccess(new ShareBean(token, shareUrl, shareTitle, shareContent, "2", "发布连续作业"));

            }

            @Override
            public void onCancel(Platform platform, int i) {
                LogUtils.loge("分享回调结果 onCancel");
                ToastUitl.showShort("分享取消");
            }
        });

        // 执行图文分享
        wechat.share(sp);
    }

    private void shareToQQ() {
        Platform.ShareParams sp = new Platform.ShareParams();
        sp.setTitle(shareTitle);
        sp.setTitleUrl(shareUrl); // 标题的超链接
        sp.setText(shareContent);

        // A fixed remote image is used for the QQ card in place of the local bitmap used for
        // WeChat.
        sp.setImageUrl("http://pp.myapp.com/ma_icon/0/icon_52519919_1533707811/96.jpg");//网络图片的url
        Platform qq = ShareSDK.getPlatform(QQ.NAME);

        qq.setPlatformActionListener(new PlatformActionListener() {
            @Override
            public void onError(Platform platform, int i, Throwable throwable) {
                LogUtils.loge("分享回调结果 onError");
                ToastUitl.showShort("分享失败");
            }

            @Override
            public void onComplete(Platform platform, int i, HashMap<String, Object> hashMap) {
                LogUtils.loge("分享回调结果 onComplete");
                ToastUitl.showShort("分享成功");
                //调用接口，记录
                mPresenter.setShareSuccess(new ShareBean(token, shareUrl, shareTitle, shareContent, "1", "发布连续作业"));

            }

            @Override
            public void onCancel(Platform platform, int i) {
                LogUtils.loge("分享回调结果 onCancel");
                ToastUitl.showShort("分享取消");
            }
        });

        // 执行图文分享
        qq.share(sp);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // Binds the @BindView fields and the @OnClick handler to the view inflated by
        // BaseFragment.
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    protected void onInvisible() {
    }

    /**
     * 返回键监听
     *
     * @param keyCode
     * @param event
     */
    public void onKeyDown(int keyCode, KeyEvent event) {
        // On the back key, drafts are saved unless a publish is pending; the activity is finished
        // in both cases.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (isPublish) {
                getActivity().finish();
            } else {
                saveData();
                getActivity().finish();
            }
        }
    }
//    是否存草稿
   public void isSave(){
       // Same rule as onKeyDown, for callers outside the key path.
       if (isPublish) {
           getActivity().finish();
       } else {
           saveData();
           getActivity().finish();
       }
   }
    /**
     * True from a publish tap until its response or error returns.
     */
    boolean isPublish = false;

    /**
     * Writes each field under the key initView reads it from; the class choice is not saved here,
     * because the grid click saves it.
     */
    public void saveData(){
        SPUtils.setSharedStringData(getActivity(), "CLASS_IDContinuousHomeWork_Write",etWrite.getText().toString());
        SPUtils.setSharedStringData(getActivity(), "CLASS_IDContinuousHomeWork_ReadAloud",etReadAloud.getText().toString());
        SPUtils.setSharedStringData(getActivity(), "CLASS_IDContinuousHomeWork_Recite",etRecite.getText().toString());
        SPUtils.setSharedStringData(getActivity(), "CLASS_IDContinuousHomeWork_Chant",etChant.getText().toString());

    }

}
