/*
 * Models a reply whose Data payload groups several feeds: a reading-king pair, lists of teacher
 * tasks, system tasks, new products and exchange records, and a set of rank changes. Each list
 * item is a small type with content text and an image URL. Every type prints itself through
 * toString, so printing a Dynamic walks the whole tree. All nested types are non-static inner
 * classes, so each instance needs an enclosing Dynamic.
 */
package com.brileto.allingdu_teacher.bean;

import java.util.List;

public class Dynamic {

    private String rspCode;
    private String rspMsg;
    public Data data;

    @Override
    public String toString() {
        return "Dynamic{" +
                "rspCode='" + rspCode + '\'' +
                ", rspMsg='" + rspMsg + '\'' +
                ", data=" + data +
                '}';
    }

    /**
     * RankChange keeps its three values as strings and quotes each one in its text form.
     */
    public class RankChange {

        public String supportToOther;
        public String readingRegister;
        public String aiDou;

        @Override
        public String toString() {
            return "RankChange{" +
                    "supportToOther='" + supportToOther + '\'' +
                    ", readingRegister='" + readingRegister + '\'' +
                    ", aiDou='" + aiDou + '\'' +
                    '}';
        }
    }

    /**
     * ExchangeRecord, SystemNewProducts, SystemTask and TeacherTask share the same two fields and
     * text layout and differ only in the name printed first; a change to one layout does not carry
     * over to the others.
     */
    public class ExchangeRecord {

        public String imageUrl;
        public String content;

        @Override
        public String toString() {
            return "ExchangeRecord{" +
                    "content='" + content + '\'' +
                    ", imageUrl='" + imageUrl + '\'' +
                    '}';
        }
    }

    public class SystemNewProducts {

        public String imageUrl;
        public String content;

        @Override
        public String toString() {
            return "SystemNewProducts{" +
                    "content='" + content + '\'' +
                    ", imageUrl='" + imageUrl + '\'' +
                    '}';
        }
    }

    public class SystemTask {

        public String imageUrl;
        public String content;

        @Override
        public String toString() {
            return "SystemTask{" +
                    "content='" + content + '\'' +
                    ", imageUrl='" + imageUrl + '\'' +
                    '}';
        }
    }

    public class TeacherTask {

        public String imageUrl;
        public String content;

        @Override
        public String toString() {
            return "TeacherTask{" +
                    "content='" + content + '\'' +
                    ", imageUrl='" + imageUrl + '\'' +
                    '}';
        }
    }

    public class ReadingKing {

        /**
         * weekKing and monthKing are strings, and a missing one prints as 'null' inside quotes.
         */
        public String weekKing;
        public String monthKing;

        @Override
        public String toString() {
            return "ReadingKing{" +
                    "weekKing='" + weekKing + '\'' +
                    ", monthKing='" + monthKing + '\'' +
                    '}';
        }
    }

    public class Data {

        public ReadingKing readingKing;
        public List<TeacherTask> teacherTaskList;
        public List<SystemTask> systemTaskList;
        public List<SystemNewProducts> systemNewProductsList;
        public List<ExchangeRecord> exchangeRecordList;
        public RankChange rankChange;

        @Override
        public String toString() {
            // Each list prints through its own toString, which calls every item's toString inside
            // brackets, for example [SystemTask{content='a', imageUrl='b'}]; a null list prints as
            // null.
            return "Data{" +
                    "readingKing=" + readingKing +
                    ", teacherTaskList=" + teacherTaskList +
                    ", systemTaskList=" + systemTaskList +
                    ", systemNewProductsList=" + systemNewProductsList +
                    ", exchangeRecordList=" + exchangeRecordList +
                    ", rankChange=" + rankChange +
                    '}';
        }
    }
}
