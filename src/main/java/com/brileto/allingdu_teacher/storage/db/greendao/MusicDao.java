/*
 * Maps Music to the MUSIC table with two columns, _id and PATH, in that order. The Property
 * ordinals, the bind indexes 1 and 2 and the cursor offsets 0 and 1 all rely on that order.
 * greenDAO calls bindValues when writing an entity and readEntity when loading rows.
 */
package com.brileto.allingdu_teacher.storage.db.greendao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.brileto.allingdu_teacher.music.Music;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "MUSIC", written by hand in the shape greenDAO 3 generates for the entity Music.
 */
public class MusicDao extends AbstractDao<Music, Long> {

    public static final String TABLENAME = "MUSIC";

    /** Properties of entity Music; can be used for QueryBuilder and for referencing column names. */
    public static class Properties {
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property Path = new Property(1, String.class, "path", false, "PATH");
    }

    public MusicDao(DaoConfig config) {
        super(config);
    }

    public MusicDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        // _id is INTEGER PRIMARY KEY, an alias of the SQLite rowid, so a row inserted with a null
        // id gets a fresh one.
        db.execSQL("CREATE TABLE " + constraint + "\"MUSIC\" (\"_id\" INTEGER PRIMARY KEY ,\"PATH\" TEXT);");
    }

    public static void dropTable(Database db, boolean ifExists) {
        db.execSQL("DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"MUSIC\"");
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, Music entity) {
        // Bindings are cleared first because statements are reused. A null field is then left
        // unbound and so stored as NULL.
        stmt.clearBindings();
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
        String path = entity.getPath();
        if (path != null) {
            stmt.bindString(2, path);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, Music entity) {
        // Same binding as above, for the platform statement type. Both overloads must change
        // together if a column is added.
        stmt.clearBindings();
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
        String path = entity.getPath();
        if (path != null) {
            stmt.bindString(2, path);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // A NULL key yields null rather than the 0 that getLong would return.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    @Override
    public Music readEntity(Cursor cursor, int offset) {
        // offset lets this entity's columns start anywhere in the cursor: id is read at offset and
        // path at offset + 1.
        return new Music(
                cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0),
                cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
    }

    @Override
    public void readEntity(Cursor cursor, Music entity, int offset) {
        // Refills an existing object in place, with the same null handling as the constructor form
        // above.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setPath(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
    }

    @Override
    protected final Long updateKeyAfterInsert(Music entity, long rowId) {
        // Copies the rowid SQLite assigned into the entity, so the object carries its key after
        // insert.
        entity.setId(rowId);
        return rowId;
    }

    @Override
    public Long getKey(Music entity) {
        return entity != null ? entity.getId() : null;
    }

    @Override
    public boolean hasKey(Music entity) {
        // A Music whose id is null counts as having no key.
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
}
