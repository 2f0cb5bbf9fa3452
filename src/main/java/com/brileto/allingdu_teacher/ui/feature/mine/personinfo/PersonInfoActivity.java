/*
 * Shows a teacher's profile and lets the user change gender, duty and avatar. initView asks the
 * presenter for the duty list and the user info, and the presenter answers through the returnXxx
 * callbacks, which store mDutiesArray and mData and fill the views. Gender and duty changes update
 * the label at once and then send an update request. An avatar change first goes through the
 * permissions dispatcher, then a picker popup, then the camera or the gallery, then the system
 * crop activity. setPicToView then saves the bitmap, uploads it with mOssHeaderManager and sends
 * its key to the server. flag and cameraFile carry state across these result round trips.
 */
package com.brileto.allingdu_teacher.ui.feature.mine.personinfo;

import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.support.annotation.NonNull;
import android.support.v7.widget.Toolbar;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.jaydenxiao.common.base.BaseActivity;
import com.jaydenxiao.common.basebean.BaseResponse;
import com.jaydenxiao.common.commonutils.LogUtils;
import com.jaydenxiao.common.commonutils.SystemUtil;
import com.jaydenxiao.common.commonutils.TimeUtil;
import com.jaydenxiao.common.compressorutils.FileUtil;
import com.brileto.allingdu_teacher.R;
import com.brileto.allingdu_teacher.app.AppApplication;
import com.brileto.allingdu_teacher.bean.DutyListBean;
import com.brileto.allingdu_teacher.bean.UpdateDutyBean;
import com.brileto.allingdu_teacher.bean.UpdateGenderBean;
import com.brileto.allingdu_teacher.bean.UpdateImgBean;
import com.brileto.allingdu_teacher.bean.UserInfoBean;
import com.brileto.allingdu_teacher.ui.workmanage.contract.PersonInfoContract;
import com.brileto.allingdu_teacher.ui.workmanage.model.PersonInfoModel;
import com.brileto.allingdu_teacher.ui.workmanage.presenter.PersonInfoPresenter;
import com.brileto.allingdu_teacher.utils.OssHeaderManager;
import com.brileto.allingdu_teacher.utils.SPUtils;
import com.brileto.allingdu_teacher.widget.SelectDutyWindow;
import com.brileto.allingdu_teacher.widget.SelectGenderWindow;
import com.brileto.allingdu_teacher.widget.SelectPicPopupWindow;

import butterknife.BindView;
import de.hdodenhof.circleimageview.CircleImageView;

import in.srain.cube.views.ptr.PtrClassicDefaultHeader;
import in.srain.cube.views.ptr.PtrClassicFrameLayout;
import in.srain.cube.views.ptr.PtrDefaultHandler;
import in.srain.cube.views.ptr.PtrFrameLayout;
import in.srain.cube.views.ptr.PtrHandler;
import in.srain.cube.views.ptr.util.PtrLocalDisplay;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.List;

import rx.functions.Action1;

/**
 * The presenter calls back into this class through the PersonInfoContract.View methods, and this
 * single onClick serves the gender, duty and avatar rows.
 */
public class PersonInfoActivity extends BaseActivity<PersonInfoPresenter, PersonInfoModel> implements PersonInfoContract.View, View.OnClickListener {

    @BindView(R.id.toolbar)
    Toolbar mToolbar;
    @BindView(R.id.mCircleImageView)
    CircleImageView mCircleImageView;
    @BindView(R.id.tv_aidou_num)
    TextView tv_aidou_num;
    @BindView(R.id.tv_account)
    TextView tv_account;
    @BindView(R.id.tv_username)
    TextView tv_username;
    @BindView(R.id.ll_class)
    LinearLayout ll_class;
    @BindView(R.id.ll_gender)
    LinearLayout ll_gender;
    @BindView(R.id.tv_gender)
    TextView tv_gender;
    @BindView(R.id.tv_school)
    TextView tv_school;
    @BindView(R.id.tv_duty)
    TextView tv_duty;
    @BindView(R.id.ll_duty)
    LinearLayout ll_duty;
    @BindView(R.id.ptr_refresh)
    PtrClassicFrameLayout ptr_refresh;
    @BindView(R.id.rl_change_img)
    RelativeLayout rl_change_img;

    /**
     * These popups are built anew on each click, and the item listeners dismiss whichever instance
     * was shown last.
     */
    private SelectGenderWindow mSelectGenderWindow;
    private SelectDutyWindow mSelectDutyWindow;
    private SelectPicPopupWindow mSelectPicPopupWindow;

    /**
     * Null until returnDutyList runs, and SelectDutyWindow is given whatever value this holds when
     * the duty row is tapped.
     */
    private List<DutyListBean.Duty> mDutiesArray;
    /**
     * Set by returnUserInfo. The update_duty handler reads and writes mData.duties, so that event
     * relies on user info having arrived first.
     */
    private UserInfoBean.UserInfo mData;

    /**
     * Written by selectPicFromCamera and read again in onActivityResult, because the camera result
     * Intent is not used to locate the photo.
     */
    private File cameraFile;
    /**
     * The three request codes only need to be distinct so that onActivityResult can tell the
     * camera, gallery and crop results apart.
     */
    private static final int REQUEST_CODE_CUTTING = 21;
    private static final int REQUEST_CODE_LOCAL = 22;
    private static final int REQUEST_CODE_CAMERA = 23;
    /**
     * Fixed file at the external storage root where the camera crop writes its output. The brand
     * branch of setPicToView reads it back from there.
     */
    private static final String IMAGE_FILE_NAME = "circleImage.jpg";
    /**
     * Compared against one brand string in startPhotoZoom1 and setPicToView. For that brand the
     * cropped image is taken from a file rather than from the result extras.
     */
    private String mDeviceBrand;
    private OssHeaderManager mOssHeaderManager;
    /**
     * Set in onActivityResult before a crop starts and read in setPicToView when the crop returns,
     * so the crop result knows which source it came from.
     */
    private int flag = 0;//头像来源，0为拍照，1为相册选取

    @Override
    public int getLayoutId() {
        return R.layout.activity_personinfo;
    }

    @Override
    public void initPresenter() {
        mPresenter.setVM(this, mModel);
    }

    @Override
    public void initView() {
        mDeviceBrand = SystemUtil.getDeviceBrand();//获取手机厂商
        LogUtils.loge("手机厂商" + mDeviceBrand);

        mOssHeaderManager = AppApplication.getOssHeaderManager();

        mToolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // From Lollipop, finishAfterTransition lets any return transition play before the
                // activity closes. Older versions have no such call, so finish is used.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                    finishAfterTransition();
                } else {
                    finish();
                }
            }
        });

        ll_gender.setOnClickListener(this);
        ll_duty.setOnClickListener(this);
        // All three rows share the activity's onClick, which switches on the view id.
        rl_change_img.setOnClickListener(PersonInfoActivity.this);

        //获取全部职务信息
        mPresenter.getDutyListRequest(AppApplication.getToken());

        //获取个人信息
        mPresenter.userInfoRequest(AppApplication.getToken());

        //点击之后发送请求，更换职务
        mRxManager.on("update_duty", new Action1<DutyListBean.Duty>() {
            @Override
            public void call(DutyListBean.Duty duty) {
                // The label changes right away, without waiting for returnUpdateDuty, which does
                // nothing.
                tv_duty.setText(duty.dutiesName);

                // The request is built while mData still holds the old dutiesId, so it carries old
                // and new ids. Updating mData first would send the new id in both slots.
                mPresenter.updateDutyRequest(new UpdateDutyBean(AppApplication.getToken(), mData.duties.dutiesId, duty.dutiesId, duty.dutiesName));
                mData.duties.dutiesId = duty.dutiesId;
                mData.duties.dutiesName = duty.dutiesName;
            }
        });

        initPtr();
    }

    /**
     * Gender popup callback. It closes the popup, shows the Chinese label and sends "M" or "F". A
     * tap with any other id just closes the popup.
     */
    private View.OnClickListener itemsOnClick = new View.OnClickListener() {
        public void onClick(View v) {
            mSelectGenderWindow.dismiss();
            switch (v.getId()) {
                case R.id.tv_boy:
                    //选择男生
                    tv_gender.setText("男");
                    mPresenter.updateGenderRequest(new UpdateGenderBean(AppApplication.getToken(), "M"));
                    break;
                case R.id.tv_girl:
                    //选择女生
                    tv_gender.setText("女");
                    mPresenter.updateGenderRequest(new UpdateGenderBean(AppApplication.getToken(), "F"));
                    break;
            }
        }
    };

    /**
     * Picture-source popup callback. It closes the popup and starts either the camera or the
     * gallery flow, and each of these comes back through onActivityResult.
     */
    private View.OnClickListener itemsOnClick1 = new View.OnClickListener() {
        public void onClick(View v) {
            mSelectPicPopupWindow.dismiss();
            switch (v.getId()) {
                case R.id.tv_camera:
                    //选择摄像头
                    selectPicFromCamera();
                    break;
                case R.id.tv_local:
                    //选择从本地添加
                    selectPicFromLocal();
                    break;
            }
        }
    };

    /**
     * Sets up pull-to-refresh with a classic header padded 15 dp from the top, and wires that
     * header in as the refresh UI handler.
     */
    private void initPtr() {
        PtrClassicDefaultHeader header = new PtrClassicDefaultHeader(this);
        header.setPadding(0, PtrLocalDisplay.dp2px(15), 0, 0);

        ptr_refresh.setHeaderView(header);
        ptr_refresh.addPtrUIHandler(header);
        ptr_refresh.setPtrHandler(new PtrHandler() {

            @Override
            public boolean checkCanDoRefresh(PtrFrameLayout frame, View content, View header) {
                // A refresh is allowed only when the content cannot scroll further up, so pulling
                // in the middle of a list still scrolls.
                return PtrDefaultHandler.checkContentCanBePulledDown(frame, content, header);
            }

            @Override
            public void onRefreshBegin(final PtrFrameLayout frame) {
                // After a 1000 ms delay it requests user info again and ends the spinner at once.
                // It does not wait for the response; returnUserInfo repaints the views when it
                // arrives.
                frame.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        mPresenter.userInfoRequest(AppApplication.getToken());
                        ptr_refresh.refreshComplete();
                    }
                }, 1000);
            }
        });
    }

    /**
     * Loading and error callbacks are empty, so nothing is shown while requests run or when they
     * fail.
     */
    @Override
    public void showLoading(String title) {

    }

    @Override
    public void stopLoading() {

    }

    @Override
    public void showErrorTip(String msg) {

    }

    @Override
    public void returnUserInfo(UserInfoBean bean) {
        LogUtils.loge("返回的个人信息数据为" + bean.toString());
        // Replaces the whole cached profile. Later duty changes mutate this object in place.
        mData = bean.data;
        //头像
        Glide.with(mContext).load("https://oss-static.example/" + mData.imageUrl).dontAnimate().into(mCircleImageView);
        //爱豆
        tv_aidou_num.setText("爱豆: " + mData.experienceScore);
        //账号
        tv_account.setText("账号: " + mData.loginNo);
        //姓名
        tv_username.setText(mData.userName);
        //学校
        tv_school.setText(mData.schoolName);
        //性别
        tv_gender.setText(mData.gender);

        //如果之前有班级标签，先去除，防止重复添加
        ll_class.removeAllViews();

        // One item_class row is inflated per class group, in list order. An empty list leaves the
        // container empty after the clear above.
        for (UserInfoBean.ClzGroup item : mData.clzGroup) {
            View view = View.inflate(mContext, R.layout.item_class, null);
            TextView tv_class = (TextView) view.findViewById(R.id.tv_class);
            tv_class.setText(item.className);
            ll_class.addView(view);

        }
        // dutiesName must be non-null here, because its length is logged on the next line.
        tv_duty.setText(mData.duties.dutiesName);
        LogUtils.loge("返回的职务信息为" + mData.duties.dutiesName.length());
        tv_duty.setText(mData.duties.dutiesName);

    }

    @Override
    public void returnDutyList(DutyListBean bean) {
        LogUtils.loge("返回的职务信息为" + bean.toString());
        // Only the array is kept. The duty popup reads it when the duty row is next tapped.
        mDutiesArray = bean.data.dutiesArray;
    }

    /**
     * The three update callbacks are empty because the views were already changed when each
     * request was sent.
     */
    @Override
    public void returnUpdateGender(BaseResponse bean) {

    }

    @Override
    public void returnUpdateDuty(BaseResponse bean) {

    }

    @Override
    public void returnUpdateHeader(BaseResponse bean) {

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ll_gender:
                //选择性别
                mSelectGenderWindow = new SelectGenderWindow(mContext, itemsOnClick);
                mSelectGenderWindow.showAtLocation(v, Gravity.BOTTOM, 0, 0);
                break;
            case R.id.ll_duty:
                //选择职务
                mSelectDutyWindow = new SelectDutyWindow(mContext, mDutiesArray);
                mSelectDutyWindow.showAtLocation(v, Gravity.BOTTOM, 0, 0);
                break;
            case R.id.rl_change_img://更改头像
                // The dispatcher calls changeHeader directly when storage and camera permissions
                // are held. Otherwise it asks for them and calls changeHeader later, once they are
                // granted.
                PersonInfoActivityPermissionsDispatcher.changeHeaderWithCheck(PersonInfoActivity.this, v);

                break;
        }
    }

    /**
     * Package-private so that the permissions dispatcher, in the same package, can call it after
     * permission is granted.
     */
    void changeHeader(View view) {
        //选择拍照或者从本地添加
        mSelectPicPopupWindow = new SelectPicPopupWindow(mContext, itemsOnClick1);
        mSelectPicPopupWindow.showAtLocation(view, Gravity.BOTTOM, 0, 0);
    }

    /**
     * 用来处理拍照
     */

    private void selectPicFromCamera() {
        //创建拍照intent
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        //创建一个文件，用来存储照相后的照片
        cameraFile = new File(getImagePath(), System.currentTimeMillis() + ".jpg");
        // getImagePath has already created this folder, so mkdirs here is a no-op unless that
        // creation failed.
        cameraFile.getParentFile().mkdirs();
        if (Build.VERSION.SDK_INT >= 24) {
            ContentValues contentValues = new ContentValues(1);
            contentValues.put(MediaStore.Images.Media.DATA, cameraFile.getAbsolutePath());
            Uri photoContentUri = getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, contentValues);
            intent.putExtra(MediaStore.EXTRA_OUTPUT, photoContentUri);
            startActivityForResult(intent, REQUEST_CODE_CAMERA);
        } else {
            intent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(cameraFile));
            startActivityForResult(intent, REQUEST_CODE_CAMERA);
        }
    }

    private void selectPicFromLocal() {
        Intent intent;
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT) {
            intent = new Intent(Intent.ACTION_GET_CONTENT);
            intent.setType("image/*");
        } else {
            intent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
        }
        startActivityForResult(intent, REQUEST_CODE_LOCAL);

    }

    /**
     * Permission results must be forwarded here, or the dispatcher's pending changeHeader request
     * would never run.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        // NOTE: delegate the permission handling to the dispatcher
        PersonInfoActivityPermissionsDispatcher.onRequestPermissionsResult(this, requestCode, grantResults);
    }

    /**
     * App folder on external storage, created on first use, that holds the camera captures.
     */
    private String getImagePath() {
        File file = new File(Environment.getExternalStorageDirectory() + "/AiLingDu_teacher/");
        if (!file.exists()) file.mkdirs();
        return file.getPath();
    }

    public String getImageFolderName(String filePath) {
        String md5 = SPUtils.getSharedStringData(mContext, "MD5");
        long currentTimeMillis = System.currentTimeMillis();
        String dateFormat = TimeUtil.formatData(TimeUtil.dateFormatYMD2, currentTimeMillis);
        String fileName = proceedUrl(filePath);
        return "header/" + md5 + "/" + AppApplication.getCode() + "/" + dateFormat + "/" + fileName;
    }

    /**
     * 从本地图片地址中拿到最后一级的文件名
     */
    public String proceedUrl(String filename) {
        // split drops trailing empty strings, so "a/b/" gives "b". A path without "/" is returned
        // whole, and "" returns "".
        String[] proceed = filename.split("/");
        return proceed[proceed.length - 1];
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // -1 is Activity.RESULT_OK. Cancelled or failed results fall through and do nothing.
        if (resultCode == -1) {

            if (requestCode == REQUEST_CODE_CAMERA) {
                flag = 0;
                // The camera was given EXTRA_OUTPUT, so the photo is found through the saved
                // cameraFile field rather than through data.
                startPhotoZoom1(cameraFile);

            } else if (requestCode == REQUEST_CODE_LOCAL) {
                // 本地相册返回
                if (data != null) {
                    // flag is only changed when the gallery returned an Intent. A null data leaves
                    // the flow stopped with no crop started.
                    flag = 1;
                    startPhotoZoom(data.getData());
                }

            } else if (requestCode == REQUEST_CODE_CUTTING) {
                // 裁剪后返回
                setPicToView(data);

            }
        }

    }

    /**
     * 拉起剪切界面
     */
    private void startPhotoZoom(Uri uri) {
        // Gallery crop: a square 1:1 crop scaled to 300 by 300 pixels. return-data asks the crop
        // activity to hand back the bitmap in the "data" extra, which setPicToView reads.
        Intent intent = new Intent("com.android.camera.action.CROP");
        intent.setDataAndType(uri, "image/*");
        intent.putExtra("crop", "true");
        intent.putExtra("aspectX", 1);
        intent.putExtra("aspectY", 1);
        //输出是X方向的像素
        intent.putExtra("outputX", 300);
        intent.putExtra("outputY", 300);
        intent.putExtra("return-data", true);
        startActivityForResult(intent, REQUEST_CODE_CUTTING);
    }

    /**
     * Camera crop. The file is turned into a content Uri through getImageContentUri, and the
     * output also goes to the fixed IMAGE_FILE_NAME file.
     */
    private void startPhotoZoom1(final File file) {
        LogUtils.loge("拍照剪裁");
        Intent intent = new Intent("com.android.camera.action.CROP");
        intent.setDataAndType(getImageContentUri(mContext, file), "image/*");
        intent.putExtra("crop", "true");
        intent.putExtra("aspectX", 1);
        intent.putExtra("aspectY", 1);
        //输出是X方向的像素
        intent.putExtra("outputX", 300);
        intent.putExtra("outputY", 300);
        // For the brand checked here, return-data is left out, and setPicToView reads the cropped
        // image from the output file instead of from extras.
        if (!mDeviceBrand.equals("Xiaomi")) {
            intent.putExtra("return-data", true);
        }
        intent.putExtra("output", Uri.fromFile(new File(Environment.getExternalStorageDirectory() + "/" + IMAGE_FILE_NAME)));
        startActivityForResult(intent, REQUEST_CODE_CUTTING);
    }

    /**
     * Every branch that finds an image does the same four things: show it, save it under a
     * millisecond-timestamp name, upload it under getImageFolderName's key, and send that key to
     * the server. A null extras bundle skips all of them.
     */
    private void setPicToView(Intent picdata) {
        if (flag == 0) {//拍照之后和小米手机单独处理
            if (!mDeviceBrand.equals("Xiaomi")) {
                // picdata is dereferenced here, so a crop result that arrives with no Intent is
                // not handled on this path.
                Bundle bundle = picdata.getExtras();
                Bitmap bitmap;
                if (bundle != null) {
                    LogUtils.loge("保存剪裁之后的图片");
                    //保存到本地，并上传到OSS
                    bitmap = bundle.getParcelable("data");
                    BitmapDrawable drawable = new BitmapDrawable(null, bitmap);

                    //用户头像
                    mCircleImageView.setImageDrawable(drawable);

                    String localPath = FileUtil.saveFile(mContext, System.currentTimeMillis() + ".jpg", bitmap);
                    LogUtils.loge("剪裁后头像的本地路径" + localPath);
                    //上传到OSS

                    mOssHeaderManager.upload(getImageFolderName(localPath), localPath);
                    // The server receives a key built in the same way as the one used for the
                    // upload, so both point at the same object.
                    mPresenter.updateHeaderRequest(new UpdateImgBean(AppApplication.getToken(),
                            getImageFolderName(localPath)));
                }
            } else {
                try {
                    // Reads back the file that startPhotoZoom1 named as the crop output for this
                    // brand.
                    InputStream is = getContentResolver()
                            .openInputStream(Uri.fromFile(new File(Environment.getExternalStorageDirectory() + "/" + IMAGE_FILE_NAME)));
                    Bitmap bitmap;
                    // The finally block closes the stream whether or not decoding throws. A close
                    // failure is only logged.
                    try {
                        bitmap = BitmapFactory.decodeStream(is);
                    } finally {
                        try {
                            if (is != null) is.close();
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                    }

                    BitmapDrawable drawable = new BitmapDrawable(null, bitmap);
                    //用户头像
                    mCircleImageView.setImageDrawable(drawable);

                    String localPath = FileUtil.saveFile(mContext, System.currentTimeMillis() + ".jpg", bitmap);
                    LogUtils.loge("剪裁后头像的本地路径" + localPath);
                    //上传到OSS
                    mOssHeaderManager.upload(getImageFolderName(localPath), localPath);
                    mPresenter.updateHeaderRequest(new UpdateImgBean(AppApplication.getToken(),
                            getImageFolderName(localPath)));

                } catch (FileNotFoundException e) {
                    // A missing crop output file is only logged, and the avatar stays unchanged.
                    e.printStackTrace();
                }
            }
        } else {//相册选取
            // The gallery crop result always comes back as a bitmap in the "data" extra, whatever
            // the device brand.
            Bundle bundle = picdata.getExtras();
            Bitmap bitmap;
            if (bundle != null) {
                LogUtils.loge("保存剪裁之后的图片");
                //保存到本地，并上传到OSS
                bitmap = bundle.getParcelable("data");
                BitmapDrawable drawable = new BitmapDrawable(null, bitmap);

                //用户头像
                mCircleImageView.setImageDrawable(drawable);

                String localPath = FileUtil.saveFile(mContext, System.currentTimeMillis() + ".jpg", bitmap);
                LogUtils.loge("剪裁后头像的本地路径" + localPath);
                //上传到OSS
                mOssHeaderManager.upload(getImageFolderName(localPath), localPath);
                mPresenter.updateHeaderRequest(new UpdateImgBean(AppApplication.getToken(), getImageFolderName(localPath)));
            }
        }


    }

    public static Uri getImageContentUri(Context context, File imageFile) {
        String filePath = imageFile.getAbsolutePath();
        Cursor cursor = context.getContentResolver().query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                new String[]{MediaStore.Images.Media._ID},
                MediaStore.Images.Media.DATA + "=? ",
                new String[]{filePath}, null);
        if (cursor != null && cursor.moveToFirst()) {
            int id = cursor.getInt(cursor.getColumnIndex(MediaStore.MediaColumns._ID));
            cursor.close();
            Uri baseUri = Uri.parse("content://media/external/images/media");
            return Uri.withAppendedPath(baseUri, "" + id);
        } else {
            if (cursor != null) {
                cursor.close();
            }
            if (imageFile.exists()) {
                ContentValues values = new ContentValues();
                values.put(MediaStore.Images.Media.DATA, filePath);
                return context.getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
            } else {
                return null;
            }
        }
    }

    /**
     * Decodes the image behind the Uri and re-saves it through saveBitmap as "temp". It returns
     * null if opening or reading fails.
     */
    private Uri convertUri(Uri uri) {
        InputStream is = null;
        try {
            is = getContentResolver().openInputStream(uri);
            Bitmap bitmap = BitmapFactory.decodeStream(is);
            is.close();
            return saveBitmap(bitmap, "temp");

        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Creates the picName folder under external storage and writes avator.png inside it, so each
     * call overwrites the same file. PNG is lossless, so the 85 quality value has no effect.
     */
    private Uri saveBitmap(Bitmap bm, String picName) {
        try {
            File f = new File(Environment.getExternalStorageDirectory() + "/" + picName);
            if (!f.exists()) {
                f.mkdir();
            }
            f = new File(f.getAbsolutePath() + "/avator" + ".png");
            FileOutputStream fos = new FileOutputStream(f);
            bm.compress(Bitmap.CompressFormat.PNG, 85, fos);
            fos.flush();
            fos.close();
            return Uri.fromFile(f);
        } catch (FileNotFoundException e1) {
            e1.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }

        return null;
    }

    /**
     * Same crop request as startPhotoZoom, except that the output is 150 by 150 and "crop" is
     * passed as a boolean.
     */
    private void startImageZoom(Uri mPhotoURI) {
        Intent intent = new Intent("com.android.camera.action.CROP");
        intent.setDataAndType(mPhotoURI, "image/*");
        intent.putExtra("crop", true);
        intent.putExtra("aspectX", 1);
        intent.putExtra("aspectY", 1);

        intent.putExtra("outputX", 150);
        intent.putExtra("outputY", 150);
        intent.putExtra("return-data", true);
        startActivityForResult(intent, REQUEST_CODE_CUTTING);
    }


}
