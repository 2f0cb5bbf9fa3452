package com.brileto.allingdu_teacher.app;

import com.brileto.allingdu_teacher.storage.db.DBManager;
import com.brileto.allingdu_teacher.utils.OssManager;
import com.brileto.allingdu_teacher.utils.OssHeaderManager;
import com.brileto.allingdu_teacher.utils.SPUtils;
import com.jaydenxiao.common.baseapp.BaseApplication;

public class AppApplication extends BaseApplication {
    /** Group edit mode of GroupAddActivity and GroupListAdapter. */
    public static boolean delete;
    public static boolean isNotify;
    public static boolean hasFinishGroup;
    public static boolean isHaveTask;
    public static boolean isGroupClean;
    private static OssManager ossManager;

    @Override
    public void onCreate() {
        super.onCreate();
        DBManager.get().init(this);
    }

    /** The token saved at login. */
    public static String getToken() {
        return SPUtils.getSharedStringData(getAppContext(), "TOKEN");
    }

    /** API version filled into each {version} path; numeric, as some callers parse it. */
    public static String getCode() {
        return "1";
    }

    /** Uploads voice comments; made on first use. */
    public static synchronized OssManager getOssManager_new() {
        if (ossManager == null) {
            ossManager = new OssManager(getAppContext());
        }
        return ossManager;
    }

    private static OssHeaderManager sOssHeaderManager;

    /** The avatar uploader, made on first use. */
    public static synchronized OssHeaderManager getOssHeaderManager() {
        if (sOssHeaderManager == null) {
            sOssHeaderManager = new OssHeaderManager(getAppContext());
        }
        return sOssHeaderManager;
    }
}
