/*
 * Response listing award records; each record holds a time and an award name.
 */
package com.brileto.allingdu_teacher.bean;

import java.util.List;

/**
 * @描述 ${获奖记录}
 */

public class AwardRecord {
    public String rspCode;
    public String rspMsg;
    public List<AwardRecordData> data;

    public class AwardRecordData {
        public String recordTime;
        public String awardName;
    }
}
