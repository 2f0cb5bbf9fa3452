package com.brileto.allingdu_teacher.app;

/**
 * SharedPreferences keys. ZAN, ZANNAME and RECOMMEND are prefixes that are followed by a share id.
 */
public class AppConstant {
    public static final String ZAN = "ZAN";
    public static final String ZANNAME = "ZANNAME";
    public static final String RECOMMEND = "RECOMMEND";
    /** Appended to "CLASS_ID", like the sibling keys "CLASS_IDContinuousHomeWorkClass". */
    public static final String SAVE_TodayHomeWorkClass = "TodayHomeWorkClass";
    public static final String showAgree = "showAgree";
}
