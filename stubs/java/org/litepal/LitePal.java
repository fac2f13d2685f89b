/*
 * Stand-in for LitePal's org.litepal.LitePal (LitePal is not served here). Rows live in Android's
 * SQLite (database "litepal.db"): one table per entity class, named after the class, with an
 * "id" primary key and one column per non-static, non-transient String/int/long/boolean field
 * of the entity (fields of its classes up to LitePalSupport), filled and read by reflection.
 * Values always go through ContentValues or bound arguments.
 */
package org.litepal;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import org.litepal.crud.LitePalSupport;
import org.litepal.crud.async.FindMultiExecutor;

import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * Maps entity classes onto SQLite tables by reflection, and initialize must run first, since
 * database() throws without a helper. A class's table is created with CREATE TABLE IF NOT EXISTS
 * on its first use after initialize and is never altered, because the helper stays at version 1
 * with empty onCreate and onUpgrade. A field added later therefore gets no column, unlike LitePal,
 * which upgrades tables when the version in litepal.xml rises.
 */
public class LitePal {

    private static final String DB_NAME = "litepal.db";

    private static SQLiteOpenHelper sHelper;
    private static final Set<String> sCreatedTables = new HashSet<>();

    private LitePal() {
    }

    public static synchronized void initialize(Context context) {
        if (sHelper != null) {
            sHelper.close();
        }
        sCreatedTables.clear();
        sHelper = new SQLiteOpenHelper(context.getApplicationContext(), DB_NAME, null, 1) {
            @Override
            public void onCreate(SQLiteDatabase db) {
            }

            @Override
            public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
            }
        };
    }

    /**
     * Unlike LitePal, which runs the query on a background thread, the returned executor's listen
     * reads every row on the calling thread and only posts the callback.
     */
    public static <T> FindMultiExecutor<T> findAllAsync(Class<T> modelClass) {
        return new FindMultiExecutor<>(modelClass);
    }

    public static synchronized <T> List<T> findAll(Class<T> modelClass) {
        SQLiteDatabase db = database(modelClass);
        List<Field> fields = columns(modelClass);
        List<T> result = new ArrayList<>();
        Cursor cursor = db.query(table(modelClass), null, null, null, null, null, "id ASC");
        try {
            Constructor<T> constructor = modelClass.getDeclaredConstructor();
            constructor.setAccessible(true);
            while (cursor.moveToNext()) {
                T entity = constructor.newInstance();
                for (Field field : fields) {
                    int index = cursor.getColumnIndex(field.getName().toLowerCase());
                    if (index < 0 || cursor.isNull(index)) {
                        continue;
                    }
                    Class<?> type = field.getType();
                    if (type == String.class) {
                        field.set(entity, cursor.getString(index));
                    } else if (type == int.class || type == Integer.class) {
                        field.set(entity, cursor.getInt(index));
                    } else if (type == long.class || type == Long.class) {
                        field.set(entity, cursor.getLong(index));
                    } else {
                        field.set(entity, cursor.getInt(index) != 0);
                    }
                }
                if (entity instanceof LitePalSupport) {
                    LitePalSupport.assignBaseObjId((LitePalSupport) entity, cursor.getLong(cursor.getColumnIndexOrThrow("id")));
                }
                result.add(entity);
            }
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("Cannot read " + modelClass.getName(), e);
        } finally {
            cursor.close();
        }
        return result;
    }

    /**
     * Deletes the rows of the class's table; conditions, when given, are a where clause with "?"
     * placeholders followed by their values.
     */
    public static synchronized int deleteAll(Class<?> modelClass, String... conditions) {
        SQLiteDatabase db = database(modelClass);
        String where = null;
        String[] args = null;
        if (conditions != null && conditions.length > 0) {
            where = conditions[0];
            args = new String[conditions.length - 1];
            System.arraycopy(conditions, 1, args, 0, args.length);
        }
        return db.delete(table(modelClass), where, args);
    }

    /** Inserts the entity (id 0) or updates its row; returns the row id, or -1 on failure. */
    public static synchronized long store(LitePalSupport entity, long id) {
        Class<?> modelClass = entity.getClass();
        SQLiteDatabase db = database(modelClass);
        ContentValues values = new ContentValues();
        try {
            for (Field field : columns(modelClass)) {
                String column = field.getName().toLowerCase();
                Object value = field.get(entity);
                if (value == null) {
                    values.putNull(column);
                } else if (value instanceof String) {
                    values.put(column, (String) value);
                } else if (value instanceof Integer) {
                    values.put(column, (Integer) value);
                } else if (value instanceof Long) {
                    values.put(column, (Long) value);
                } else {
                    values.put(column, (Boolean) value ? 1 : 0);
                }
            }
        } catch (IllegalAccessException e) {
            throw new IllegalStateException("Cannot read " + modelClass.getName(), e);
        }
        if (id > 0 && db.update(table(modelClass), values, "id = ?", new String[]{String.valueOf(id)}) > 0) {
            return id;
        }
        return db.insert(table(modelClass), null, values);
    }

    private static SQLiteDatabase database(Class<?> modelClass) {
        if (sHelper == null) {
            throw new IllegalStateException("LitePal.initialize(Context) has not been called");
        }
        SQLiteDatabase db = sHelper.getWritableDatabase();
        String table = table(modelClass);
        if (!sCreatedTables.contains(table)) {
            StringBuilder sql = new StringBuilder("CREATE TABLE IF NOT EXISTS \"").append(table)
                    .append("\" (id INTEGER PRIMARY KEY AUTOINCREMENT");
            for (Field field : columns(modelClass)) {
                Class<?> type = field.getType();
                sql.append(", \"").append(field.getName().toLowerCase()).append("\" ")
                        .append(type == String.class ? "TEXT" : "INTEGER");
            }
            db.execSQL(sql.append(")").toString());
            sCreatedTables.add(table);
        }
        return db;
    }

    private static String table(Class<?> modelClass) {
        return modelClass.getSimpleName();
    }

    private static List<Field> columns(Class<?> modelClass) {
        List<Field> fields = new ArrayList<>();
        for (Class<?> c = modelClass; c != null && c != LitePalSupport.class && c != Object.class; c = c.getSuperclass()) {
            for (Field field : c.getDeclaredFields()) {
                int modifiers = field.getModifiers();
                Class<?> type = field.getType();
                // Only these seven types become columns. Fields of other types, such as float,
                // double or Date, which LitePal stores, are neither saved nor read here.
                boolean supported = type == String.class || type == int.class || type == Integer.class
                        || type == long.class || type == Long.class || type == boolean.class || type == Boolean.class;
                if (Modifier.isStatic(modifiers) || Modifier.isTransient(modifiers) || field.isSynthetic()
                        || !supported || field.getName().equalsIgnoreCase("id")) {
                    continue;
                }
                field.setAccessible(true);
                fields.add(field);
            }
        }
        return fields;
    }
}
