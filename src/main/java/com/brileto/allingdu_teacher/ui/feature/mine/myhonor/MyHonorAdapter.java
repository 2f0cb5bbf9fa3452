/*
 * Binds each MyHonorData to an item_myhonor row with its activity name and two buttons. Preview
 * opens PreviewActivity with the row's image URL. Download checks WRITE_EXTERNAL_STORAGE on API 23
 * and up, asking for it when missing, and otherwise runs DownLoadImageService on a new thread. The
 * service's callback posts a Message to handler, which shows a success or failure toast one second
 * later on the handler's thread.
 */
package com.brileto.allingdu_teacher.ui.feature.mine.myhonor;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.util.Log;
import android.view.View;
import android.widget.Toast;

import com.aspsine.irecyclerview.universaladapter.ViewHolderHelper;
import com.aspsine.irecyclerview.universaladapter.recyclerview.MultiItemRecycleViewAdapter;
import com.aspsine.irecyclerview.universaladapter.recyclerview.MultiItemTypeSupport;
import com.brileto.allingdu_teacher.R;
import com.brileto.allingdu_teacher.bean.MyHonor;
import com.brileto.allingdu_teacher.ui.feature.mine.myhonor.preview.PreviewActivity;
import com.brileto.allingdu_teacher.utils.SDFileHelper;
import com.brileto.allingdu_teacher.widget.DownLoadImageService;

import java.io.File;
import java.util.List;

public class MyHonorAdapter extends MultiItemRecycleViewAdapter<MyHonor.MyHonorData> {
    private static final String TAG = "MyHonorAdapter";

    public MyHonorAdapter(final Context context, List<MyHonor.MyHonorData> datas) {
        super(context, datas, new MultiItemTypeSupport<MyHonor.MyHonorData>() {
            @Override
            public int getLayoutId(int itemType) {
                return R.layout.item_myhonor;
            }

            @Override
            public int getItemViewType(int position, MyHonor.MyHonorData data) {
                // Every row gets type 0, so item_myhonor is used for all rows.
                return 0;
            }

        });

    }

    @Override
    public void convert(ViewHolderHelper helper, MyHonor.MyHonorData data) {
        // The base adapter calls convert for each row it binds.
        setItemValues(helper, data, getPosition(helper));
    }

    private void setItemValues(ViewHolderHelper helper, final MyHonor.MyHonorData myHonorData, int position) {
        Log.e(TAG, "myHonorData = " + myHonorData);
        helper.setText(R.id.tv_activityName, myHonorData.activityName);


        // Opens PreviewActivity on the row's certificate.
        helper.setOnClickListener(R.id.bt_preview, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(mContext, PreviewActivity.class);
                // PreviewActivity must read the URL under the key "imageUrl".
                intent.putExtra("imageUrl", myHonorData.imageUrl);
                mContext.startActivity(intent);
            }
        });
        helper.setOnClickListener(R.id.bt_download, new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // The url field is overwritten on each download click and holds the last clicked
                // row's URL; the value is also passed as an argument, so this download uses this
                // row.
                url = myHonorData.imageUrl;
                onDownLoad(url);

            }
        });
    }

    /**
     * 下载
     *
     * @param url
     */
    private void onDownLoad(String url) {
        //安卓6.0以上需要动态检测权限
        if (Build.VERSION.SDK_INT >= 23) {
            // Below API 23 storage permission comes with installation, so that branch goes
            // straight to startThread.
            boolean hasPermission = (ContextCompat.checkSelfPermission(mContext,
                    Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED);
            // When permission is missing, only the request is made, and no download starts from
            // this click. mContext must be an Activity or the cast throws ClassCastException, and
            // the request result is not handled in this class.
            if (!hasPermission) {
                //没有权限去申请权限，会弹出对话框
                ActivityCompat.requestPermissions((Activity) mContext, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, REQUEST_WRITE);

            } else {
                startThread(url);
            }
        } else {
            startThread(url);
        }
    }

    private void startThread(String url) {
        // The callbacks post Messages instead of touching views, so the toasts run on handler's
        // Looper thread.
        DownLoadImageService.ImageDownLoadCallBack callBack = new DownLoadImageService.ImageDownLoadCallBack() {

            @Override
            public void onDownLoadSuccess(Bitmap bitmap) {
                // what 1 means success, and the toast follows after a 1000 ms delay.
                Message msg = new Message();
                msg.what = 1;
                handler.sendMessageDelayed(msg, 1000);
            }

            // This overload posts nothing, so a download reported as a File shows no toast.
            @Override
            public void onDownLoadSuccess(File file) {

            }

            @Override
            public void onDownLoadFailed() {
                // what 2 means failure, also shown after 1000 ms.
                Message msg = new Message();
                msg.what = 2;
                handler.sendMessageDelayed(msg, 1000);
            }
        };
        // Each click starts its own thread, so two quick clicks run two downloads.
        DownLoadImageService service = new DownLoadImageService(mContext, url, callBack);
        //启动图片下载的线程
        new Thread(service).start();

    }

    /**
     * Request code passed to requestPermissions.
     */
    final int REQUEST_WRITE = 1;
    /**
     * The no-argument Handler binds to the Looper of the thread that creates the adapter, so that
     * thread must have one or construction throws. Messages with other what values are ignored.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what == 1) {
                Toast.makeText(mContext, "保存成功", Toast.LENGTH_SHORT).show();
            } else if (msg.what == 2) {
                Toast.makeText(mContext, "保存失败", Toast.LENGTH_SHORT).show();
            }
        }
    };
    String url;
    String fileName = "temp.jpg";

    private void way1(SDFileHelper fileHelper, String url) {
        //安卓6.0以上需要动态检测权限
        if (Build.VERSION.SDK_INT >= 23) {
            boolean hasPermission = (ContextCompat.checkSelfPermission(mContext,
                    Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED);
            if (!hasPermission) {
                //没有权限去申请权限，会弹出对话框
                ActivityCompat.requestPermissions((Activity) mContext, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, REQUEST_WRITE);
            } else {
                fileHelper.savePicture(fileName, url);
            }
        } else {
            fileHelper.savePicture(fileName, url);
        }
        //保存完成后更新相册的数据库图片数据库
        if (Build.VERSION.SDK_INT >= 19) {
            Intent scanIntent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
            File file = new File(Environment.getExternalStorageDirectory().getAbsoluteFile() + "/image", "" + fileName);
            Uri contentUri = Uri.fromFile(file);
            scanIntent.setData(contentUri);
            mContext.sendBroadcast(scanIntent);
        } else {
            mContext.sendBroadcast(new Intent(Intent.ACTION_MEDIA_MOUNTED,
                    Uri.parse("file://" + Environment.getExternalStorageDirectory())));
        }
    }

    /**
     * 获得权限
     */
    private void doDownload() {
        SDFileHelper fileHelper = new SDFileHelper(mContext);
        //安卓6.0以上需要动态检测权限
        if (Build.VERSION.SDK_INT >= 23) {
            boolean hasPermission = (ContextCompat.checkSelfPermission(mContext,
                    Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED);
            if (!hasPermission) {
                //没有权限去申请权限，会弹出对话框
                ActivityCompat.requestPermissions((Activity) mContext, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, REQUEST_WRITE);

            }
        }
    }
}
