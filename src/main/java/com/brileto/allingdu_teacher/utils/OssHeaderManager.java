package com.brileto.allingdu_teacher.utils;

import android.content.Context;

import com.alibaba.sdk.android.oss.ClientException;
import com.alibaba.sdk.android.oss.OSSClient;
import com.alibaba.sdk.android.oss.ServiceException;
import com.alibaba.sdk.android.oss.callback.OSSCompletedCallback;
import com.alibaba.sdk.android.oss.common.auth.OSSPlainTextAKSKCredentialProvider;
import com.alibaba.sdk.android.oss.model.PutObjectRequest;
import com.alibaba.sdk.android.oss.model.PutObjectResult;
import com.brileto.allingdu_teacher.R;
import com.jaydenxiao.common.commonutils.LogUtils;

/**
 * Uploads the cropped avatar to OSS under the key the profile screen builds. The endpoint is the
 * api_base_url setting (or the api.base.url property), the bucket and keys come from resources.
 */
public class OssHeaderManager {
    private final OSSClient mClient;
    private final String mBucket;

    public OssHeaderManager(Context context) {
        String endpoint = System.getProperty("api.base.url", context.getString(R.string.api_base_url));
        mClient = new OSSClient(context, endpoint, new OSSPlainTextAKSKCredentialProvider(
                context.getString(R.string.oss_access_key_id), context.getString(R.string.oss_access_key_secret)));
        mBucket = context.getString(R.string.oss_bucket);
    }

    /** Uploads in the background; the result is only logged. */
    public void upload(String objectKey, String localFilePath) {
        mClient.asyncPutObject(new PutObjectRequest(mBucket, objectKey, localFilePath),
                new OSSCompletedCallback<PutObjectRequest, PutObjectResult>() {
                    @Override
                    public void onSuccess(PutObjectRequest request, PutObjectResult result) {
                        LogUtils.loge("头像上传成功" + request.getObjectKey());
                    }

                    @Override
                    public void onFailure(PutObjectRequest request, ClientException clientException, ServiceException serviceException) {
                        LogUtils.loge("头像上传失败" + clientException + serviceException);
                    }
                });
    }
}
