/*
 * Wraps a single int playPosition in a public, mutable field.
 */
package com.brileto.allingdu_teacher.bean;

public class PositionBean {
    public int playPosition;//	交接位置

    public PositionBean(int playPosition) {
        this.playPosition = playPosition;
    }
}
