/*
 * Maps StatisticsBean records to rows of STATISTICS_BEAN for greenDAO's AbstractDao; each record
 * holds an id, a type, a title id, a count and two time strings. Writing goes through bindValues
 * by column position, and reading goes through readEntity from a cursor offset.
 * updateKeyAfterInsert puts the generated id back into the object. The ordinals in Properties, the
 * CREATE TABLE column order, the bind indexes and the cursor offsets form one numbering, so any
 * column change has to be made in all of them.
 */
package com.telnero.caizhidao.gen;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.telnero.caizhidao.enity.StatisticsBean;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.database.StandardDatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * greenDAO DAO for StatisticsBean (table STATISTICS_BEAN), in the shape greenDAO's generator
 * gives. A null id is assigned by SQLite on insert.
 */
public class StatisticsBeanDao extends AbstractDao<StatisticsBean, Long> {

    public static final String TABLENAME = "STATISTICS_BEAN";

    /**
     * Properties of entity StatisticsBean, for query conditions.
     */
    public static class Properties {
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property Type = new Property(1, String.class, "type", false, "TYPE");
        public final static Property TitleId = new Property(2, String.class, "titleId", false, "TITLE_ID");
        public final static Property Count = new Property(3, int.class, "count", false, "COUNT");
        public final static Property CreateTime = new Property(4, String.class, "createTime", false, "CREATE_TIME");
        public final static Property EndTime = new Property(5, String.class, "endTime", false, "END_TIME");
    }

    public StatisticsBeanDao(DaoConfig config) {
        super(config);
    }

    public StatisticsBeanDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the table. */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        // COUNT is the one NOT NULL column; the time columns are plain TEXT and keep whatever
        // string the entity holds.
        db.execSQL("CREATE TABLE " + constraint + "\"STATISTICS_BEAN\" (" +
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," +
                "\"TYPE\" TEXT," +
                "\"TITLE_ID\" TEXT," +
                "\"COUNT\" INTEGER NOT NULL ," +
                "\"CREATE_TIME\" TEXT," +
                "\"END_TIME\" TEXT);");
    }

    /** Drops the table. */
    public static void dropTable(Database db, boolean ifExists) {
        db.execSQL("DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"STATISTICS_BEAN\"");
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, StatisticsBean entity) {
        // Clearing the reused statement first turns every skipped null field into SQL NULL instead
        // of a value left from the last entity.
        stmt.clearBindings();
        Long id = entity.getId();
        // A null id leaves _id NULL, so SQLite assigns the next id on insert.
        if (id != null) {
            stmt.bindLong(1, id);
        }
        String type = entity.getType();
        if (type != null) {
            stmt.bindString(2, type);
        }
        String titleId = entity.getTitleId();
        if (titleId != null) {
            stmt.bindString(3, titleId);
        }
        // count is an int and always bound, matching the NOT NULL column; it widens to long, so 3
        // binds as 3L.
        stmt.bindLong(4, entity.getCount());
        String createTime = entity.getCreateTime();
        if (createTime != null) {
            stmt.bindString(5, createTime);
        }
        String endTime = entity.getEndTime();
        if (endTime != null) {
            stmt.bindString(6, endTime);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, StatisticsBean entity) {
        bindValues(new StandardDatabaseStatement(stmt), entity);
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    @Override
    public StatisticsBean readEntity(Cursor cursor, int offset) {
        // Builds an empty entity and fills it through the setter-based readEntity, so both read
        // paths share one column mapping.
        StatisticsBean entity = new StatisticsBean();
        readEntity(cursor, entity, offset);
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, StatisticsBean entity, int offset) {
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setType(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setTitleId(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        // COUNT is read without a null check because the column cannot hold NULL.
        entity.setCount(cursor.getInt(offset + 3));
        entity.setCreateTime(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setEndTime(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
    }

    @Override
    protected final Long updateKeyAfterInsert(StatisticsBean entity, long rowId) {
        // Writing the row id back lets the object be updated or deleted by key afterwards.
        entity.setId(rowId);
        return rowId;
    }

    @Override
    public Long getKey(StatisticsBean entity) {
        return entity != null ? entity.getId() : null;
    }

    @Override
    public boolean hasKey(StatisticsBean entity) {
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
}
