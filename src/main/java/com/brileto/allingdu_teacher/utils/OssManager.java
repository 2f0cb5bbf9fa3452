/*
 * Builds one OSS client per instance from string resources and uploads local files to a single
 * bucket without blocking the caller. Results are only logged, so callers learn nothing of success
 * or failure.
 */
package com.brileto.allingdu_teacher.utils;

import android.content.Context;
import android.util.Log;

import com.alibaba.sdk.android.oss.ClientConfiguration;
import com.alibaba.sdk.android.oss.ClientException;
import com.alibaba.sdk.android.oss.OSS;
import com.alibaba.sdk.android.oss.OSSClient;
import com.alibaba.sdk.android.oss.ServiceException;
import com.alibaba.sdk.android.oss.callback.OSSCompletedCallback;
import com.alibaba.sdk.android.oss.common.auth.OSSPlainTextAKSKCredentialProvider;
import com.alibaba.sdk.android.oss.model.PutObjectRequest;
import com.alibaba.sdk.android.oss.model.PutObjectResult;
import com.brileto.allingdu_teacher.R;

/**
 * Uploads files to object storage under a given key, in the background. The storage endpoint is
 * the API server's address (system property api.base.url, else R.string.api_base_url) with the
 * path oss_endpoint_path; bucket and keys come from resources.
 */
public class OssManager {
    private static final String TAG = "OssManager";
    private final OSS oss;
    private final String bucket;

    public OssManager(Context context) {
        // When the system property is set, it replaces the resource address. The oss_endpoint_path
        // value is appended in both cases, so the property must hold only the base address.
        String endpoint = System.getProperty("api.base.url", context.getString(R.string.api_base_url))
                + context.getString(R.string.oss_endpoint_path);
        ClientConfiguration conf = new ClientConfiguration();
        // Custom path prefixes are enabled because the endpoint built above carries a path after
        // the host.
        conf.setCustomPathPrefixEnable(true);
        oss = new OSSClient(context, endpoint, new OSSPlainTextAKSKCredentialProvider(
                context.getString(R.string.oss_access_key_id), context.getString(R.string.oss_access_key_secret)), conf);
        bucket = context.getString(R.string.oss_bucket);
    }

    public void upload(String objectKey, String localFilePath) {
        // If StringUtil reports either argument empty, the method returns with nothing sent or
        // logged.
        if (StringUtil.isEmpty(objectKey) || StringUtil.isEmpty(localFilePath)) {
            return;
        }
        oss.asyncPutObject(new PutObjectRequest(bucket, objectKey, localFilePath),
                new OSSCompletedCallback<PutObjectRequest, PutObjectResult>() {
                    @Override
                    public void onSuccess(PutObjectRequest request, PutObjectResult result) {
                        Log.i(TAG, "uploaded " + request.getObjectKey());
                    }

                    @Override
                    public void onFailure(PutObjectRequest request, ClientException clientException, ServiceException serviceException) {
                        // Only one exception is logged: the client exception when present,
                        // otherwise the service exception.
                        Log.e(TAG, "upload failed " + request.getObjectKey(), clientException != null ? clientException : serviceException);
                    }
                });
    }
}
