/*
 * Carries a token plus paging values, an isFree string and a type as public fields, set through
 * either constructor.
 */
package com.brileto.allingdu_teacher.bean;

public class ChineseClassBean {
    public String token;
    public int currentPage;
    public int pageSize;
    public String isFree;
    public int type;

    public ChineseClassBean(String token, int currentPage, int pageSize, String isFree,int type) {
        this.token = token;
        this.currentPage = currentPage;
        this.pageSize = pageSize;
        this.isFree = isFree;
        this.type=type;
    }

    /**
     * Sets only the token, so currentPage, pageSize and type stay 0 and isFree stays null.
     */
    public ChineseClassBean(String token) {
        this.token = token;
    }
}
