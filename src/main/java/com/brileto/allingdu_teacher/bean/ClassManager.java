/*
 * Holds a reply code and message and a Data payload with a class name, share texts and two lists
 * of strings, all printed through nested toString calls.
 */
package com.brileto.allingdu_teacher.bean;

import java.util.List;

public class ClassManager {

    private String rspCode;
    private String rspMsg;
    public Data data;

    @Override
    public String toString() {
        return "ClassManager{" +
                "rspCode='" + rspCode + '\'' +
                ", rspMsg='" + rspMsg + '\'' +
                ", data=" + data +
                '}';
    }

    public class Data {

        public String shareContent;
        public String shareTitle;
        /**
         * unbinding and binding are lists of strings; toString wraps each list's bracketed text in
         * quotes, and a null list shows as 'null'.
         */
        public List<String> unbinding;
        public List<String> binding;
        public String className;
        public String shareUrl;

        @Override
        public String toString() {
            return "Data{" +
                    "shareContent='" + shareContent + '\'' +
                    ", shareTitle='" + shareTitle + '\'' +
                    ", unbinding='" + unbinding + '\'' +
                    ", binding='" + binding + '\'' +
                    ", className='" + className + '\'' +
                    ", shareUrl='" + shareUrl + '\'' +
                    '}';
        }
    }
}
