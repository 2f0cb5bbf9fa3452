/*
 * Holds a list position and a readId together, both set by the constructor.
 */
package com.brileto.allingdu_teacher.bean;

/**
 * @描述 ${刷新翻译的item}
 */

public class RemoveTran {
    public int position;
    public String readId;

    public RemoveTran(int position, String readId) {
        this.position = position;
        this.readId = readId;
    }
}
