/*
 * Holds one page of a share list response: paging counters, a response code and message, and a
 * list of Share entries. Each Share nests the post itself (ShareContent), its date range, its
 * comments, its latest teacher comment and its like details. Every toString joins fields into one
 * line of text and calls the nested objects' own toString, so printing the outer bean prints the
 * whole tree.
 */
package com.brileto.allingdu_teacher.bean;

import java.io.Serializable;
import java.util.List;

/**
 * 存放分享列表的实体
 * 返回嵌套实体类
 */

public class ShareListBean implements Serializable {
    /**
     * Pages and pages are two separate fields that differ only in case; toString prints both, and
     * nothing here links their values.
     */
    public int Pages;
    public int currentPage;
    public int pageSize;
    public int pages;
    public int total;
    public String rspCode;
    public String rspMsg;
    public List<Share> data;

    @Override
    public String toString() {
        return "ShareListBean{" +
                "Pages=" + Pages +
                ", currentPage=" + currentPage +
                ", data=" + data +
                ", pageSize=" + pageSize +
                ", pages=" + pages +
                ", rspCode='" + rspCode + '\'' +
                ", rspMsg='" + rspMsg + '\'' +
                ", total=" + total +
                '}';
    }

    /**
     * Share is a static nested class, so it can be created and passed around, as TranBean does,
     * without a ShareListBean instance.
     */
    public static class Share implements Serializable {
        public StartEndTime startEndTime;
        public List<Comment> commentList;//评论列表
        public int supportCount;//点赞数
        public String supportUserName;//点赞人
        public String shareUrl;
        public int selfSupport;//自己是否点赞
        public TeacherComment comment;//最新评论
        public ShareContent shareContent;

        public Share() {
        }

        /**
         * startEndTime is left out of this text.
         */
        @Override
        public String toString() {
            return "Share{" +
                    "supportCount=" + supportCount +
                    ", shareUrl='" + shareUrl + '\'' +
                    ", selfSupport=" + selfSupport +
                    ", supportUserName='" + supportUserName + '\'' +
                    ", commentList=" + commentList +
                    ", shareContent=" + shareContent +
                    ", comment=" + comment +
                    '}';
        }
    }

    /**
     * StartEndTime, ShareContent, TeacherComment and Comment are inner (non-static) classes, so
     * each instance keeps a hidden reference to a ShareListBean. Creating one needs an outer
     * instance, and serializing one also serializes that outer bean.
     */
    public class StartEndTime implements Serializable {
        public String startDate;
        public String endDate;

        public StartEndTime() {
        }
    }

    public class ShareContent implements Serializable {
        public String contentTitle;
        public String shareUrl;
        public String isTop;//是否置顶
        public String isRecommend;//是否推荐
        public String imageUrl;
        public String publishDate;
        public String shareContent;
        /**
         * shareContentId is an int here, while SupportBean takes the id as a String, so it has to
         * be turned into text to fill that request.
         */
        public int shareContentId;
        public String username;
        public String isMark;//是否删除
        public List<String> shareImagesUrl;//分享里面的图片
        public String voiceUrl;
        public String voiceTimeLength;//语音时长

        public ShareContent() {
        }

        /**
         * isMark is the one field this text leaves out.
         */
        @Override
        public String toString() {
            return "ShareContent{" +
                    "contentTitle='" + contentTitle + '\'' +
                    ", shareUrl='" + shareUrl + '\'' +
                    ", isTop='" + isTop + '\'' +
                    ", isRecommend='" + isRecommend + '\'' +
                    ", imageUrl='" + imageUrl + '\'' +
                    ", publishDate='" + publishDate + '\'' +
                    ", shareContent='" + shareContent + '\'' +
                    ", shareContentId=" + shareContentId +
                    ", username='" + username + '\'' +
                    ", shareImagesUrl=" + shareImagesUrl +
                    ", voiceUrl='" + voiceUrl + '\'' +
                    ", voiceTimeLength='" + voiceTimeLength + '\'' +
                    '}';
        }
    }

    public class TeacherComment implements Serializable {
        public String teacherComment;
        public String teacherName;

        public TeacherComment() {
        }
    }

    public class Comment implements Serializable {
        public String commentContent;//评论内容
        public int commentMarkId;//评论id
        public String toUserName;//回复给
        public String username;//评论人

        public Comment() {
        }

        @Override
        public String toString() {
            return "Comment{" +
                    "commentContent='" + commentContent + '\'' +
                    ", commentMarkId=" + commentMarkId +
                    ", toUserName='" + toUserName + '\'' +
                    ", username='" + username + '\'' +
                    '}';
        }
    }
}
