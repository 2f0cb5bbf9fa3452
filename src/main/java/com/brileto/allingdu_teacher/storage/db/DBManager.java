/*
 * Keeps one greenDAO MusicDao for the app, reached through a singleton that the holder class
 * creates on first use. init must run before getMusicDao returns anything but null. init opens a
 * writable database named by DB_NAME through DaoMaster.DevOpenHelper and keeps only the music DAO
 * from a new session.
 */
package com.brileto.allingdu_teacher.storage.db;

import android.content.Context;

import com.brileto.allingdu_teacher.storage.db.greendao.DaoMaster;
import com.brileto.allingdu_teacher.storage.db.greendao.DaoSession;
import com.brileto.allingdu_teacher.storage.db.greendao.MusicDao;

import org.greenrobot.greendao.database.Database;

public class DBManager {
    private static final String DB_NAME = "database";
    private MusicDao musicDao;

    private static class SingletonHolder {
        private static DBManager instance = new DBManager();
    }

    public static DBManager get() {
        return SingletonHolder.instance;
    }

    /**
     * Calling init again builds a new helper and session and replaces musicDao with the new
     * session's DAO.
     */
    public void init(Context context) {
        DaoMaster.DevOpenHelper devOpenHelper = new DaoMaster.DevOpenHelper(context, DB_NAME);
        Database database = devOpenHelper.getWritableDb();
        DaoMaster daoMaster = new DaoMaster(database);
        DaoSession daoSession = daoMaster.newSession();
        musicDao = daoSession.getMusicDao();
    }

    private DBManager() {
    }

    public MusicDao getMusicDao() {
        return musicDao;
    }


}
