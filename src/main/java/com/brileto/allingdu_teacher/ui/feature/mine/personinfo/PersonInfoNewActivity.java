/*
 * Shows and edits a teacher's profile. On start it asks the presenter for the duty list and the
 * user info, and it fills the screen when returnDutyList and returnUserInfo answer. Gender is
 * picked in a bottom popup, and a duty pick arrives as an "update_duty" event on mRxManager; both
 * changes go back through the presenter. A header change passes the permission dispatcher, takes a
 * photo from the camera or gallery, and sends it to the system crop activity. The 300x300 result
 * is then saved, uploaded with OssHeaderManager, and its upload key is reported to the server. The
 * fields flag and cameraFile carry state from each startActivityForResult call to its result in
 * onActivityResult.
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
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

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

import de.hdodenhof.circleimageview.CircleImageView;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

import rx.functions.Action1;

/**
 * Serves as the View of the person-info contract, so the presenter hands server responses to the
 * return methods below. It is also the one click listener for the back, gender, duty and header
 * rows.
 */
public class PersonInfoNewActivity extends BaseActivity<PersonInfoPresenter,PersonInfoModel> implements PersonInfoContract.View, View.OnClickListener {

    /**
     * initView attaches listeners to these views and returnUserInfo writes into them, so they must
     * be assigned before initView runs.
     */
    CircleImageView mCircleImageView;
    RelativeLayout ll_gender,ll_duty,rl_change_img;
    TextView tv_username,tv_gender,tv_duty,tv_school;
    ImageView ivBack;
    //性别选择弹出框
    private SelectGenderWindow mSelectGenderWindow;
    //头像选择弹出框
    private SelectPicPopupWindow mSelectPicPopupWindow;
    //职务选择弹出框
    private SelectDutyWindow mSelectDutyWindow;
    //拍照路径
    private File cameraFile;
    //个人信息实体类
    private UserInfoBean.UserInfo mData;
    //职务列表实体类
    private List<DutyListBean.Duty> mDutiesArray = new ArrayList<>();

    //剪切的参数
    private final static int REQUEST_CODE_CUTTING = 21;
    //选取本地照片的参数
    private final static int REQUEST_CODE_LOCAL = 22;
    //照相的参数
    private final static int REQUEST_CODE_CAMERA = 23;
    //照相剪切的图片的名字
    private static final String IMAGE_FILE_NAME = "circleImage.jpg";
    /**
     * Taken from the application in initView; setPicToView uploads each cropped header through it.
     */
    private OssHeaderManager mOssHeaderManager;
    /**
     * Read once in initView. startPhotoZoom1 and setPicToView compare it with one fixed brand
     * string to choose how a camera crop hands back its image.
     */
    private String mDeviceBrand;
    /**
     * Source of the image being cropped: 0 after a camera shot, 1 after a gallery pick.
     * onActivityResult sets it before starting the crop, and setPicToView reads it when the crop
     * returns. A cancelled pick leaves the previous value in place.
     */
    private int flag = 0;

    @Override
    public void initPresenter() {
        // Gives the inherited presenter this activity and the model, so its requests can call back
        // into the return methods.
        mPresenter.setVM(this, mModel);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    public void initView() {
        // The brand must be known before any camera crop starts, because startPhotoZoom1 and
        // setPicToView both branch on it.
        mDeviceBrand = SystemUtil.getDeviceBrand();
        LogUtils.loge("手机厂商"+mDeviceBrand);
        mOssHeaderManager = AppApplication.getOssHeaderManager();
        ll_gender.setOnClickListener(this);
        ll_duty.setOnClickListener(this);
        rl_change_img.setOnClickListener(this);
        ivBack.setOnClickListener(this);
        // The duty list arrives in returnDutyList and the profile in returnUserInfo. Until the
        // list arrives, tapping the duty row does nothing.
        mPresenter.getDutyListRequest(AppApplication.getToken());
        mPresenter.userInfoRequest(AppApplication.getToken());
        // The event carries the newly chosen duty. The request sends the old duty id from mData
        // together with the new id and name, then keeps the new id as the old one of the next
        // change. mData is set only in returnUserInfo, so an event before user info arrives throws
        // NullPointerException.
        mRxManager.on("update_duty", new Action1<DutyListBean.Duty>() {
            @Override
            public void call(DutyListBean.Duty duty) {
                tv_duty.setText(duty.dutiesName);
                mPresenter.updateDutyRequest(new UpdateDutyBean(AppApplication.getToken(),
                        mData.duties.dutiesId,
                        duty.dutiesId,
                        duty.dutiesName));
                mData.duties.dutiesId = duty.dutiesId;
            }
        });
    }

    /**
     * 选择性别的点击事件
     */
    private View.OnClickListener itemsOnClick = new View.OnClickListener() {

        // The popup closes before the tap is handled. The label changes at once and the server
        // gets "M" or "F" without waiting for returnUpdateGender. Taps on any other view only
        // close the popup.
        public void onClick(View v) {
            mSelectGenderWindow.dismiss();
            switch (v.getId()) {
                case R.id.tv_boy:
                    tv_gender.setText("男");
                    mPresenter.updateGenderRequest(new UpdateGenderBean(AppApplication.getToken(),"M"));
                    break;
                case R.id.tv_girl:
                    tv_gender.setText("女");
                    mPresenter.updateGenderRequest(new UpdateGenderBean(AppApplication.getToken(),"F"));
                    break;
                default:
                    break;
            }
        }
    };


    @Override
    public void returnUserInfo(UserInfoBean bean) {
        LogUtils.loge("返回的个人信息数据为"+bean.toString());
        mData = bean.data;
        // The image path from the server is appended to a fixed base address; dontAnimate turns
        // off Glide's load animation for the circular view.
        Glide.with(mContext).load("https://static.example/" + mData.imageUrl).dontAnimate().into(mCircleImageView);
        tv_username.setText(mData.userName);
        tv_school.setText(mData.schoolName);
        tv_gender.setText(mData.gender);
        // Inflates one item_class view for each class group and writes that group's class name
        // into it.
        for (UserInfoBean.ClzGroup group : mData.clzGroup) {
            View layout = View.inflate(mContext, R.layout.item_class, null);
            TextView tv_class = (TextView) layout.findViewById(R.id.tv_class);
            tv_class.setText(group.className);
        }
        tv_duty.setText(mData.duties.dutiesName);
        LogUtils.loge("返回的职务信息为"+mData.duties.dutiesName.length());
        tv_duty.setText(mData.duties.dutiesName);
    }

    @Override
    public void returnDutyList(DutyListBean bean) {
        LogUtils.loge("返回的职务信息为"+bean.toString());
        // Replaces the list that the duty popup shows. If dutiesArray is null, the field becomes
        // null, and the duty click checks for that.
        mDutiesArray = bean.data.dutiesArray;
    }

    @Override
    public void returnUpdateDuty(BaseResponse bean) {

    }

    @Override
    public void returnUpdateGender(BaseResponse bean) {

    }

    @Override
    public void returnUpdateHeader(BaseResponse bean) {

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

    /**
     * 点击事件
     * @param view
     */
    @Override
    public void onClick(View view) {
        // Chooses by the clicked view's id among the four views given this listener in initView.
        switch (view.getId()){
            case R.id.iv_back:
                finish();
                break;
            case R.id.ll_gender:
                // 实例化SelectGenderWindow
                mSelectGenderWindow = new SelectGenderWindow(mContext, itemsOnClick);
                //显示窗口
                mSelectGenderWindow.showAtLocation(view, Gravity.BOTTOM, 0, 0);
                break;
            case R.id.ll_duty:
                // The duty popup opens only after returnDutyList has delivered a non-empty list;
                // before that, or when there are no duties, the tap is ignored.
                if (mDutiesArray != null && mDutiesArray.size() > 0) {
                    mSelectDutyWindow = new SelectDutyWindow(mContext, mDutiesArray);
                    mSelectDutyWindow.showAtLocation(view, Gravity.BOTTOM, 0, 0);
                }
                break;
            case R.id.rl_change_img:
                // The header popup is reached only through the dispatcher. It calls changeHeader
                // directly when storage-write and camera access are held, and otherwise after the
                // user grants both.
                PersonInfoNewActivityPermissionsDispatcher.changeHeaderWithCheck(PersonInfoNewActivity.this, view);
                break;
        }
    }

    /**
     * Package-private so the permission dispatcher can call it once access is granted; it opens
     * the camera-or-gallery popup.
     */
    void changeHeader(View view) {
        // 实例化SelectPicPopupWindow
        mSelectPicPopupWindow = new SelectPicPopupWindow(mContext, itemsOnClick1);
        //显示窗口
        mSelectPicPopupWindow.showAtLocation(view, Gravity.BOTTOM, 0, 0);
    }

    private View.OnClickListener itemsOnClick1 = new View.OnClickListener() {

        // Closes the popup, then sends the camera choice to selectPicFromCamera and the gallery
        // choice to selectPicFromLocal.
        public void onClick(View v) {
            mSelectPicPopupWindow.dismiss();
            switch (v.getId()) {
                case R.id.tv_camera:
                    selectPicFromCamera();
                    break;
                case R.id.tv_local:
                    selectPicFromLocal();
                    break;
                default:
                    break;
            }
        }
    };

    /**
     * 拍照获取图片
     */
    private void selectPicFromCamera() {
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        // The file is named after the current millisecond count, so each shot gets a new name in
        // the app folder. cameraFile keeps it because the camera result carries no data.
        cameraFile = new File(getImagePath(), System.currentTimeMillis() + ".jpg");
        cameraFile.getParentFile().mkdirs();
        // Below Android N the camera app receives a file URI directly. From N on, handing a file
        // URI to another app throws FileUriExposedException, so the path is first inserted into
        // the media store and its content URI is passed instead.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.N) {
            intent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(cameraFile));
            startActivityForResult(intent, REQUEST_CODE_CAMERA);
        } else {
            ContentValues contentValues = new ContentValues(1);
            contentValues.put(MediaStore.Images.Media.DATA, cameraFile.getAbsolutePath());
            Uri uri = getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, contentValues);
            intent.putExtra(MediaStore.EXTRA_OUTPUT, uri);
            startActivityForResult(intent, REQUEST_CODE_CAMERA);
        }
    }

    /**
     * 从本地相册获取图片
     */
    private void selectPicFromLocal() {
        Intent intent;
        if (Build.VERSION.SDK_INT < 19) {
            intent = new Intent(Intent.ACTION_GET_CONTENT);
            intent.setType("image/*");
        } else {
            intent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
        }
        startActivityForResult(intent, REQUEST_CODE_LOCAL);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Passes the answer to the dispatcher, which opens the header popup only if the requested
        // permissions were granted.
        PersonInfoNewActivityPermissionsDispatcher.onRequestPermissionsResult(PersonInfoNewActivity.this, requestCode, grantResults);
    }

    /**
     * 获取头像存放路径
     *
     * @return
     */
    private String getImagePath() {
        // Creates the app's folder under external storage when it is missing. File.getPath drops
        // the trailing slash, so the result ends in AiLingDu_teacher.
        String imageURL = Environment.getExternalStorageDirectory() + "/AiLingDu_teacher/";
        File file = new File(imageURL);
        if (!file.exists()) {
            file.mkdirs();
        }
        return file.getPath();
    }

    /**
     * 上传头像的路径
     *
     * @param filePath
     * @return
     */
    public String getImageFolderName(String filePath) {
        // Builds the upload key from the stored MD5 value, the app code, the current date
        // formatted by TimeUtil.dateFormatYMD2, and the file name. For a saved file ending in
        // /1234.jpg, it yields header/<md5>/<code>/<date>/1234.jpg.
        String mMd5 = SPUtils.getSharedStringData(mContext, "MD5");
        long l = System.currentTimeMillis();
        String date = TimeUtil.formatData(TimeUtil.dateFormatYMD2, l);
        return "header/" + mMd5 + "/" + AppApplication.getCode() + "/" + date + "/" + proceedUrl(filePath);
    }

    /**
     * 取路径中最后一段（文件名）
     *
     * @param str
     * @return
     */
    public String proceedUrl(String str) {
        // Returns the text after the last slash. "/sdcard/x/1234.jpg" splits into "", "sdcard",
        // "x", "1234.jpg" and gives "1234.jpg". A string without a slash comes back whole, and
        // because split drops trailing empty pieces, "a/b/" gives "b".
        String[] split = str.split("/");
        return split[split.length - 1];
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only successful results are handled; a cancel from the camera, gallery or crop screen
        // changes nothing.
        if (resultCode == RESULT_OK) {
            if (requestCode == REQUEST_CODE_CAMERA) {
                flag = 0;
                // The crop works from cameraFile, which was set before the shot, since this result
                // brings no image.
                startPhotoZoom1(cameraFile);
            } else if (requestCode == REQUEST_CODE_LOCAL) {
                if (data != null) {
                    flag = 1;
                    // The picked image's URI goes straight to the crop; a null result intent is
                    // ignored.
                    startPhotoZoom(data.getData());
                }
            } else if (requestCode == REQUEST_CODE_CUTTING) {
                // flag still holds the source set by the earlier result, and setPicToView uses it
                // to choose where to read the cropped image.
                setPicToView(data);
            }
        }
    }

    /**
     * 截图
     *
     * @param uri
     */
    private void startPhotoZoom(Uri uri) {
        // Asks the system crop activity for a square 300x300 crop. With return-data set, the crop
        // returns its bitmap in the result's "data" extra.
        Intent intent = new Intent("com.android.camera.action.CROP");
        intent.setDataAndType(uri, "image/*");
        intent.putExtra("crop", "true");
        intent.putExtra("aspectX", 1);
        intent.putExtra("aspectY", 1);
        intent.putExtra("outputX", 300);
        intent.putExtra("outputY", 300);
        intent.putExtra("return-data", true);
        startActivityForResult(intent, REQUEST_CODE_CUTTING);
    }

    /**
     * 照相截图
     *
     * @param file
     */
    private void startPhotoZoom1(File file) {
        LogUtils.loge("拍照剪裁");
        Intent intent = new Intent("com.android.camera.action.CROP");
        // The camera file is first turned into a media-store content URI by getImageContentUri.
        intent.setDataAndType(getImageContentUri(mContext, file), "image/*");
        intent.putExtra("crop", "true");
        intent.putExtra("aspectX", 1);
        intent.putExtra("aspectY", 1);
        intent.putExtra("outputX", 300);
        intent.putExtra("outputY", 300);
        // For the one brand in this check, return-data is left out, so setPicToView reads the crop
        // from the output file instead of the extras.
        if (!mDeviceBrand.equals("Xiaomi")) {
            intent.putExtra("return-data", true);
        }
        // Every camera crop also writes to circleImage.jpg at the storage root, and each new crop
        // overwrites it.
        intent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(new File(Environment.getExternalStorageDirectory() + "/" + IMAGE_FILE_NAME)));
        startActivityForResult(intent, REQUEST_CODE_CUTTING);
    }

    /**
     * 保存剪切完的图片
     *
     * @param picData
     */
    private void setPicToView(Intent picData) {
        // All three paths end the same way: show the bitmap, save it as a new time-named jpg,
        // upload it, and report its key to the server. Camera crops on the checked brand are
        // decoded from circleImage.jpg. All other crops come from the "data" extra, and nothing
        // happens when the extras are absent.
        if (flag == 0) {
            if (!mDeviceBrand.equals("Xiaomi")) {
                Bundle extras = picData.getExtras();
                if (extras != null) {
                    LogUtils.loge("保存剪裁之后的图片");
                    Bitmap photo = extras.getParcelable("data");
                    BitmapDrawable drawable = new BitmapDrawable(null, photo);
                    mCircleImageView.setImageDrawable(drawable);
                    String mImagePath = FileUtil.saveFile(mContext, System.currentTimeMillis() + ".jpg", photo);
                    LogUtils.loge("剪裁后头像的本地路径" + mImagePath);
                    // The saved file is uploaded under the key from getImageFolderName, and that
                    // key is then sent to the server in updateHeaderRequest.
                    mOssHeaderManager.upload(getImageFolderName(mImagePath), mImagePath);
                    mPresenter.updateHeaderRequest(new UpdateImgBean(AppApplication.getToken(), getImageFolderName(mImagePath)));
                }
            } else {
                try {
                    InputStream in = getContentResolver().openInputStream(
                            Uri.fromFile(new File(Environment.getExternalStorageDirectory() + "/" + IMAGE_FILE_NAME)));
                    Bitmap photo;
                    try {
                        // The finally block closes the stream even if decoding throws. A missing
                        // output file is caught below and only logged, leaving the header image as
                        // it was.
                        photo = BitmapFactory.decodeStream(in);
                    } finally {
                        try {
                            in.close();
                        } catch (IOException ignored) {
                        }
                    }
                    BitmapDrawable drawable = new BitmapDrawable(null, photo);
                    mCircleImageView.setImageDrawable(drawable);
                    String mImagePath = FileUtil.saveFile(mContext, System.currentTimeMillis() + ".jpg", photo);
                    LogUtils.loge("剪裁后头像的本地路径" + mImagePath);
                    mOssHeaderManager.upload(getImageFolderName(mImagePath), mImagePath);
                    mPresenter.updateHeaderRequest(new UpdateImgBean(AppApplication.getToken(), getImageFolderName(mImagePath)));
                } catch (FileNotFoundException e) {
                    e.printStackTrace();
                }
            }
        } else {
            Bundle extras = picData.getExtras();
            if (extras != null) {
                LogUtils.loge("保存剪裁之后的图片");
                Bitmap photo = extras.getParcelable("data");
                BitmapDrawable drawable = new BitmapDrawable(null, photo);
                mCircleImageView.setImageDrawable(drawable);
                String mImagePath = FileUtil.saveFile(mContext, System.currentTimeMillis() + ".jpg", photo);
                LogUtils.loge("剪裁后头像的本地路径" + mImagePath);
                mOssHeaderManager.upload(getImageFolderName(mImagePath), mImagePath);
                mPresenter.updateHeaderRequest(new UpdateImgBean(AppApplication.getToken(), getImageFolderName(mImagePath)));
            }
        }
    }

    /**
     * Looks for the media-store row whose DATA column equals the file's absolute path. If one
     * exists, its _ID is appended to the external images base URI, so id 42 gives a URI ending in
     * /42. Otherwise an existing file is inserted as a new row and that row's URI is returned. A
     * missing file yields null.
     */
    public static Uri getImageContentUri(Context context, File imageFile) {
        String filePath = imageFile.getAbsolutePath();
        Cursor cursor = context.getContentResolver().query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, new String[]{MediaStore.Images.Media._ID}, MediaStore.Images.Media.DATA + "=? ", new String[]{filePath}, null);
        if (cursor != null && cursor.moveToFirst()) {
            int id = cursor.getInt(cursor.getColumnIndex(MediaStore.MediaColumns._ID));
            cursor.close();
            Uri baseUri = Uri.parse("content://media/external/images/media");
            return Uri.withAppendedPath(baseUri, "" + id);
        }else {
            if (cursor != null) {
                cursor.close();
            }
            if (imageFile.exists()) {
                ContentValues values = new ContentValues();
                values.put(MediaStore.Images.Media.DATA, filePath);
                return context.getContentResolver().insert(
                        MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
            } else {
                return null;
            }
        }
    }

    private Uri convertUri(Uri uri) {
        InputStream is = null;
        try {
            is = getContentResolver().openInputStream(uri);
            Bitmap bitmap = BitmapFactory.decodeStream(is);
            is.close();
            return saveBitmap(bitmap, "temp");
        } catch (FileNotFoundException e) {
            e.printStackTrace();
            return null;
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        }
    }

    private Uri saveBitmap(Bitmap bm, String picName) {
        File file = new File(Environment.getExternalStorageDirectory() + "/" + picName);
        if (!file.exists()) {
            file.mkdir();
        }

        File myCaptureFile = new File(file.getAbsolutePath() + "/avator.png");
        try {
            FileOutputStream fos = new FileOutputStream(myCaptureFile);
            bm.compress(Bitmap.CompressFormat.PNG, 85, fos);
            fos.flush();
            fos.close();
            return Uri.fromFile(myCaptureFile);
        } catch (FileNotFoundException e) {
            e.printStackTrace();
            return null;
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        }
    }

    private void startImageZoom(Uri imgUri) {
        Intent innerIntent = new Intent("com.android.camera.action.CROP");
        innerIntent.setDataAndType(imgUri, "image/*");
        int size = 150;
        innerIntent.putExtra("crop", true);
        innerIntent.putExtra("aspectX", 1);
        innerIntent.putExtra("aspectY", 1);
        innerIntent.putExtra("outputX", size);
        innerIntent.putExtra("outputY", size);
        innerIntent.putExtra("return-data", true);
        startActivityForResult(innerIntent, REQUEST_CODE_CUTTING);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_personinfo_new;
    }
}
