/*
 * Builds a session's MusicDao from a copy of the master's config, so the identity scope set up
 * here belongs to this session alone; clear empties that cache.
 */
package com.brileto.allingdu_teacher.storage.db.greendao;

import com.brileto.allingdu_teacher.music.Music;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.AbstractDaoSession;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.identityscope.IdentityScopeType;
import org.greenrobot.greendao.internal.DaoConfig;

import java.util.Map;

/**
 * Holds the DAO of each entity, written by hand in the shape greenDAO 3 generates.
 */
public class DaoSession extends AbstractDaoSession {

    private final DaoConfig musicDaoConfig;
    private final MusicDao musicDao;

    public DaoSession(Database db, IdentityScopeType type,
                      Map<Class<? extends AbstractDao<?, ?>>, DaoConfig> daoConfigMap) {
        super(db);
        // Cloned so that initIdentityScope does not change the config shared by other sessions of
        // the same DaoMaster. The map must hold MusicDao, which the DaoMaster constructor
        // registers.
        musicDaoConfig = daoConfigMap.get(MusicDao.class).clone();
        musicDaoConfig.initIdentityScope(type);
        musicDao = new MusicDao(musicDaoConfig, this);
        registerDao(Music.class, musicDao);
    }

    public void clear() {
        musicDaoConfig.clearIdentityScope();
    }

    public MusicDao getMusicDao() {
        return musicDao;
    }
}
