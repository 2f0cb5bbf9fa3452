package com.brileto.allingdu_teacher.bean;

public class GetReadingDetailBean {
    private String token;
    private String readTaskId;//	阅读任务Id
    private String classId;//	班级Id
    /**
     * Stays 0, outside the 1 to 3 range, in every constructor that takes no hard argument.
     */
    int hard;//		按难度查询  等级取值 1 易  2 中  3 难
    private int currentPage;//	当前页码
    private String pageSize;//	每页记录数

    /**
     * 查询某一任务详情
     *
     * @param token
     * @param readTaskId
     */
    public GetReadingDetailBean(String token, String readTaskId) {
        this.token = token;
        this.readTaskId = readTaskId;
    }

    /**
     * 朗读榜查询
     *
     * @param token
     * @param readTaskId
     * @param classId
     */
    public GetReadingDetailBean(String token, String classId, String readTaskId) {
        this.token = token;
        this.readTaskId = readTaskId;
        this.classId = classId;
    }

    /**
     * 学生完成查询
     *
     * @param token
     * @param classId
     * @param readTaskId
     * @param pageSize
     * @param currentPage
     */
    public GetReadingDetailBean(String token, String classId, String readTaskId, String pageSize, int currentPage) {
        this.token = token;
        this.readTaskId = readTaskId;
        this.classId = classId;
        this.currentPage = currentPage;
        this.pageSize = pageSize;
    }


    /**
     * 朗读榜按难度
     *
     * @param token
     * @param readTaskId
     * @param classId
     */
    public GetReadingDetailBean(String token, String classId, String readTaskId, int hard) {
        this.token = token;
        this.classId = classId;
        this.readTaskId = readTaskId;
        this.hard = hard;
    }

    /**
     * 朗读榜按难度
     *
     * @param token
     * @param classId
     * @param readTaskId
     * @param pageSize
     * @param currentPage
     * @param hard
     */
    public GetReadingDetailBean(String token, String classId, String readTaskId, String pageSize, int currentPage, int hard) {
        this.token = token;
        this.readTaskId = readTaskId;
        this.classId = classId;
        this.currentPage = currentPage;
        this.pageSize = pageSize;
        this.hard = hard;
    }
}
