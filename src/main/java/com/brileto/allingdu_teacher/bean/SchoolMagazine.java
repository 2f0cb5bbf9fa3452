/*
 * Magazine share data: a private status code and message, and data holding share content, title
 * and URL as strings, as in the sample in the class comment.
 */
package com.brileto.allingdu_teacher.bean;

/**
 * @描述 ${校园期刊}
 */

public class SchoolMagazine {
    /**
     * rspCode : 200
     * rspMsg :
     * data : {"shareContent":"2019年03月","shareTitle":"黄梅时节家家雨","shareUrl":"www.baidu.com"}
     */

    private String rspCode;
    private String rspMsg;
    public Data data;

    @Override
    public String toString() {
        return "SchoolMagazine{" +
                "rspCode='" + rspCode + '\'' +
                ", rspMsg='" + rspMsg + '\'' +
                ", data=" + data +
                '}';
    }

    /**
     * Data is an inner class; building one by hand needs an enclosing SchoolMagazine instance.
     */
    public class Data {
        public String shareContent;
        public String shareTitle;
        public String shareUrl;

        @Override
        public String toString() {
            return "Data{" +
                    "shareContent='" + shareContent + '\'' +
                    ", shareTitle='" + shareTitle + '\'' +
                    ", shareUrl='" + shareUrl + '\'' +
                    '}';
        }
    }
}
