/*
 * Pairs an integer type with a time string, both set in the constructor.
 */
package com.brileto.allingdu_teacher.bean;

public class ChooseTimeBean {
    public ChooseTimeBean(int type,String time){
        this.type=type;
        this.time=time;
    }
    public int type;
    public String time;
}
