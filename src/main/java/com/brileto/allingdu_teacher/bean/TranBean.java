/*
 * Groups a share, a list position, a book or reading id, a name and a date with the clicked row's
 * view and adapter helper. Each constructor fills a different subset, and the fields it skips keep
 * their defaults of null or 0.
 */
package com.brileto.allingdu_teacher.bean;

import android.view.View;

import com.aspsine.irecyclerview.universaladapter.ViewHolderHelper;

import java.io.Serializable;

/*
 *分享需要传递的实体
 */
public class TranBean implements Serializable{
    public ShareListBean.Share share;//分享
    /**
     * view and helper are transient, so Java serialization skips them and a deserialized copy has
     * both as null; only the other fields survive.
     */
    public transient View view;
    public transient ViewHolderHelper helper;
    public int position;//点击的位置
    public int bookId;
    public String readId;//读的id
    public String name;
    public String date;

    public TranBean() {
    }

    public TranBean(ShareListBean.Share share, View view, ViewHolderHelper helper) {
        this.share = share;
        this.view = view;
        this.helper = helper;
    }

    public TranBean(int position, ShareListBean.Share share, View view, ViewHolderHelper helper) {
        this.position = position;
        this.share = share;
        this.view = view;
        this.helper = helper;
    }

    public TranBean(int bookId, ViewHolderHelper helper) {
        this.bookId = bookId;
        this.helper = helper;
    }

    public TranBean(ViewHolderHelper helper, String readId) {
        this.helper = helper;
        this.readId = readId;
    }

    public TranBean(ViewHolderHelper helper, String readId, String date) {
        this.helper = helper;
        this.readId = readId;
        this.date = date;
    }
}
