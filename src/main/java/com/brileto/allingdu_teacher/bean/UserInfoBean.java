/*
 * Teacher profile response: a code and message wrap a UserInfo that holds school, name, gender,
 * login number, avatar, experience, class limit, a list of ClzGroup class names and a Duties
 * record. The nested types are inner classes, so each holds a reference to its UserInfoBean.
 * toString prints the whole tree through their own toString methods.
 */
package com.brileto.allingdu_teacher.bean;

import java.io.Serializable;
import java.util.List;

/*
 * 老师用户信息
 */
public class UserInfoBean implements Serializable {
    public String rspCode;
    public String rspMsg;
    public UserInfo data;

    @Override
    public String toString() {
        return "UserInfoBean{" +
                "rspCode='" + rspCode + '\'' +
                ", rspMsg='" + rspMsg + '\'' +
                ", data=" + data +
                '}';
    }

    public class UserInfo implements Serializable {
        public String schoolName;
        public List<ClzGroup> clzGroup;
        public String userName;
        public String gender;
        /**
         * experienceScore and classNum are strings even though they hold counts, so they have to
         * be parsed before use as numbers.
         */
        public String experienceScore;//经验值
        public String loginNo;
        public String imageUrl;//头像地址
        public Duties duties;//职务
        public String classNum;//可带班级数

        public UserInfo() {
        }

        @Override
        public String toString() {
            return "UserInfo{" +
                    "schoolName='" + schoolName + '\'' +
                    ", clzGroup=" + clzGroup +
                    ", userName='" + userName + '\'' +
                    ", gender='" + gender + '\'' +
                    ", experienceScore='" + experienceScore + '\'' +
                    ", loginNo='" + loginNo + '\'' +
                    ", imageUrl='" + imageUrl + '\'' +
                    ", duties=" + duties +
                    ", classNum='" + classNum + '\'' +
                    '}';
        }
    }

    /**
     * ClzGroup holds only a class name, with no id.
     */
    public class ClzGroup implements Serializable {
        public String className;

        public ClzGroup() {
        }

        @Override
        public String toString() {
            return "ClzGroup{" +
                    "className='" + className + '\'' +
                    '}';
        }
    }

    public class Duties implements Serializable {
        public String dutiesId;
        public String dutiesName;

        public Duties() {
        }

        @Override
        public String toString() {
            return "Duties{" +
                    "dutiesId='" + dutiesId + '\'' +
                    ", dutiesName='" + dutiesName + '\'' +
                    '}';
        }
    }
}
