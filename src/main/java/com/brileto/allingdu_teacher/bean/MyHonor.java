package com.brileto.allingdu_teacher.bean;

import java.util.List;

/**
 * @描述 ${我的荣誉}
 */

public class MyHonor {
    public String rspCode;
    public String rspMsg;
    public List<MyHonorData> data;

    public class MyHonorData {
        public String activityName;
        /** Address of the certificate image that bt_download saves. */
        public String imageUrl;
    }
}
