/*
 * A stored audio entry: a path under a Long id, which greenDAO maps to the MUSIC table through
 * MusicDao, with the id filled in after insert.
 */
package com.brileto.allingdu_teacher.music;

import org.greenrobot.greendao.annotation.Entity;
import org.greenrobot.greendao.annotation.Id;

/**
 * A played audio item, stored by storage.db.greendao.MusicDao.
 */
@Entity
public class Music {
    @Id
    private Long id;
    private String path;

    public Music(Long id, String path) {
        this.id = id;
        this.path = path;
    }

    public Music() {
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }
}
