/*
 * Holds a start and an end value as nullable Doubles; toString quotes each one, and prints null
 * when a value is unset.
 */
package com.brileto.allingdu_teacher.bean;

/**
 * @描述 ${发布阅读后的返回开始结束的时间}
 */

public class PublishTime {
    public Double startDate;//开始时间戳
    public Double endDate;

    @Override
    public String toString() {
        return "PublishTime{" +
                "startDate='" + startDate + '\'' +
                ", endDate='" + endDate + '\'' +
                '}';
    }
}
