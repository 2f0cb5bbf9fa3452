/*
 * Ties the schema to the database. The constructor registers MusicDao so that newSession can hand
 * its config to each DaoSession. createAllTables and dropAllTables carry the single table's DDL,
 * and OpenHelper creates the tables on a new database. OpenHelper leaves onUpgrade to subclasses,
 * and DevOpenHelper rebuilds the schema on upgrade, losing every stored row.
 */
package com.brileto.allingdu_teacher.storage.db.greendao;

import android.content.Context;
import android.util.Log;

import org.greenrobot.greendao.AbstractDaoMaster;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseOpenHelper;
import org.greenrobot.greendao.identityscope.IdentityScopeType;

/**
 * Master of DAO (schema version 1), written by hand in the shape greenDAO 3 generates.
 */
public class DaoMaster extends AbstractDaoMaster {
    /**
     * Raising this makes an existing database go through onUpgrade, which with DevOpenHelper
     * empties the MUSIC table.
     */
    public static final int SCHEMA_VERSION = 1;

    /** Creates the underlying database tables. */
    public static void createAllTables(Database db, boolean ifNotExists) {
        MusicDao.createTable(db, ifNotExists);
    }

    /** Drops the underlying database tables. */
    public static void dropAllTables(Database db, boolean ifExists) {
        MusicDao.dropTable(db, ifExists);
    }

    public DaoMaster(Database db) {
        super(db, SCHEMA_VERSION);
        registerDaoClass(MusicDao.class);
    }

    public DaoSession newSession() {
        // The default session uses a session-wide identity scope, so loading the same row twice
        // yields the same Music object.
        return new DaoSession(db, IdentityScopeType.Session, daoConfigMap);
    }

    public DaoSession newSession(IdentityScopeType type) {
        return new DaoSession(db, type, daoConfigMap);
    }

    /** Calls createAllTables when the database is first created. */
    public static abstract class OpenHelper extends DatabaseOpenHelper {
        public OpenHelper(Context context, String name) {
            super(context, name, SCHEMA_VERSION);
        }

        @Override
        public void onCreate(Database db) {
            Log.i("greenDAO", "Creating tables for schema version " + SCHEMA_VERSION);
            createAllTables(db, false);
        }
    }

    /** WARNING: drops all tables on upgrade. */
    public static class DevOpenHelper extends OpenHelper {
        public DevOpenHelper(Context context, String name) {
            super(context, name);
        }

        @Override
        public void onUpgrade(Database db, int oldVersion, int newVersion) {
            Log.i("greenDAO", "Upgrading schema from version " + oldVersion + " to " + newVersion + " by dropping all tables");
            dropAllTables(db, true);
            // onCreate recreates the tables right after they are dropped, so the upgraded database
            // has the current schema with no rows.
            onCreate(db);
        }
    }
}
