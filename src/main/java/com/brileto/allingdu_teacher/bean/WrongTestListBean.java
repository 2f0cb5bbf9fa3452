/*
 * Wrong-answer set response: a code and message wrap a WrongTestList for one book, whose
 * questionList holds WrongTest entries. Each WrongTest pairs a Question, which carries the id,
 * text, types and the wrong answer given, with its list of Option choices and the correct answer.
 * All nested types are inner classes and, unlike the outer bean, are not marked Serializable.
 */
package com.brileto.allingdu_teacher.bean;

import java.io.Serializable;
import java.util.List;

/*
 *错题集
 */
public class WrongTestListBean implements Serializable {
    public String rspCode;
    public String rspMsg;
    public WrongTestList data;

    @Override
    public String toString() {
        return "WrongTestListBean{" +
                "data=" + data +
                ", rspCode='" + rspCode + '\'' +
                ", rspMsg='" + rspMsg + '\'' +
                '}';
    }

    public class WrongTestList {
        public String bookName;
        public List<WrongTest> questionList;

        @Override
        public String toString() {
            return "WrongTestList{" +
                    "bookName='" + bookName + '\'' +
                    ", questionList=" + questionList +
                    '}';
        }
    }

    public class WrongTest {
        public Question question;
        public List<Option> option;
        public String answer;//答案

        public WrongTest() {
        }

        @Override
        public String toString() {
            return "WrongTest{" +
                    "question=" + question +
                    ", option=" + option +
                    ", answer='" + answer + '\'' +
                    '}';
        }
    }

    public class Question {
        /**
         * errorAnswer holds the answer that was given, while WrongTest.answer holds the expected
         * one.
         */
        public String errorAnswer;
        public int examId;
        public String examName;//错题题目
        /**
         * examType and type are both ints, and nothing here says what their values mean.
         */
        public int examType;
        public int type;

        public Question() {
        }

        @Override
        public String toString() {
            return "Question{" +
                    "errorAnswer='" + errorAnswer + '\'' +
                    ", examId=" + examId +
                    ", examName='" + examName + '\'' +
                    ", examType=" + examType +
                    ", type=" + type +
                    '}';
        }
    }

    public class Option {
        public String content;//选项内容
        public String option;//选项ABCD
        /**
         * seqNum is an int order number, separate from the option letter.
         */
        public int seqNum;

        public Option() {
        }

        @Override
        public String toString() {
            return "Option{" +
                    "content='" + content + '\'' +
                    ", option='" + option + '\'' +
                    ", seqNum=" + seqNum +
                    '}';
        }
    }
}
