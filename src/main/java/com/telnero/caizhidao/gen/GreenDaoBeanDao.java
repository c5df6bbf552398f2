/*
 * Maps GreenDaoBean objects to rows of GREEN_DAO_BEAN and back for greenDAO's AbstractDao.
 * bindValues writes an entity into a statement by column position, and readKey and readEntity
 * rebuild the key and the entity from a cursor. The ordinals in Properties, the CREATE TABLE
 * column order, the bind indexes (ordinal plus one) and the cursor offsets must all agree, so
 * adding or reordering a column means changing all four.
 */
package com.telnero.caizhidao.gen;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.telnero.caizhidao.enity.GreenDaoBean;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.database.StandardDatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * greenDAO DAO for GreenDaoBean (table GREEN_DAO_BEAN), in the shape greenDAO's generator gives.
 * The key is a primitive long, so every row carries its id.
 */
public class GreenDaoBeanDao extends AbstractDao<GreenDaoBean, Long> {

    public static final String TABLENAME = "GREEN_DAO_BEAN";

    /**
     * Properties of entity GreenDaoBean, for query conditions.
     */
    public static class Properties {
        public final static Property Id = new Property(0, long.class, "id", true, "_id");
        public final static Property TitleId = new Property(1, String.class, "titleId", false, "TITLE_ID");
        public final static Property Title = new Property(2, String.class, "title", false, "TITLE");
        public final static Property IsCheck = new Property(3, boolean.class, "isCheck", false, "IS_CHECK");
        public final static Property Type = new Property(4, String.class, "type", false, "TYPE");
    }

    public GreenDaoBeanDao(DaoConfig config) {
        super(config);
    }

    public GreenDaoBeanDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true the create does nothing on an existing table; DaoMaster's onCreate
        // passes false.
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        db.execSQL("CREATE TABLE " + constraint + "\"GREEN_DAO_BEAN\" (" +
                "\"_id\" INTEGER PRIMARY KEY NOT NULL ," +
                "\"TITLE_ID\" TEXT," +
                "\"TITLE\" TEXT," +
                "\"IS_CHECK\" INTEGER NOT NULL ," +
                "\"TYPE\" TEXT);");
    }

    /** Drops the table. */
    public static void dropTable(Database db, boolean ifExists) {
        db.execSQL("DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"GREEN_DAO_BEAN\"");
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, GreenDaoBean entity) {
        // The statement is reused, so clearing makes a null title left unbound become SQL NULL
        // rather than the previous entity's value.
        stmt.clearBindings();
        // The id is a primitive, so it is always bound; an entity left at the default 0 is written
        // with _id 0 instead of getting a fresh row id.
        stmt.bindLong(1, entity.getId());
        String titleId = entity.getTitleId();
        if (titleId != null) {
            stmt.bindString(2, titleId);
        }
        String title = entity.getTitle();
        if (title != null) {
            stmt.bindString(3, title);
        }
        // IS_CHECK is NOT NULL, so the boolean is always bound, as 1 for true and 0 for false.
        stmt.bindLong(4, entity.getIsCheck() ? 1L : 0L);
        String type = entity.getType();
        if (type != null) {
            stmt.bindString(5, type);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, GreenDaoBean entity) {
        bindValues(new StandardDatabaseStatement(stmt), entity);
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // offset is where this entity's columns start in the cursor row, zero for a plain query.
        return cursor.getLong(offset + 0);
    }

    @Override
    public GreenDaoBean readEntity(Cursor cursor, int offset) {
        // Text columns become null where the cursor holds SQL NULL, and any non-zero IS_CHECK
        // reads as true.
        return new GreenDaoBean(
                cursor.getLong(offset + 0),
                cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1),
                cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2),
                cursor.getShort(offset + 3) != 0,
                cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
    }

    @Override
    public void readEntity(Cursor cursor, GreenDaoBean entity, int offset) {
        entity.setId(cursor.getLong(offset + 0));
        entity.setTitleId(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setTitle(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setIsCheck(cursor.getShort(offset + 3) != 0);
        entity.setType(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
    }

    @Override
    protected final Long updateKeyAfterInsert(GreenDaoBean entity, long rowId) {
        // For this table the reported row id equals the id that was bound.
        entity.setId(rowId);
        return rowId;
    }

    @Override
    public Long getKey(GreenDaoBean entity) {
        return entity != null ? entity.getId() : null;
    }

    @Override
    public boolean hasKey(GreenDaoBean entity) {
        // A primitive long id is never absent, so this throws instead of answering.
        throw new UnsupportedOperationException("Unsupported for entities with a non-null key");
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
}
