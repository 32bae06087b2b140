/*
 * Stand-in for LitePal (the library is not served): a small object store over Android's SQLite.
 * Each LitePalSupport subclass is a table named after the class, with a column per String, number
 * or boolean field; tables are created on first use. Only the calls the app makes are here.
 */
package org.litepal;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import org.litepal.crud.LitePalSupport;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class LitePal {
    private static Context context;
    private static SQLiteDatabase db;
    private static final Set<Class<?>> tables = new HashSet<>();

    public static void initialize(Context ctx) {
        context = ctx.getApplicationContext();
    }

    public static FluentQuery where(String... conditions) {
        return new FluentQuery(conditions);
    }

    public static int deleteAll(Class<?> modelClass, String... conditions) {
        return database(modelClass).delete(table(modelClass), clause(conditions), args(conditions));
    }

    public static class FluentQuery {
        private final String[] conditions;

        FluentQuery(String[] conditions) {
            this.conditions = conditions;
        }

        public <T> T findFirst(Class<T> modelClass) {
            try (Cursor c = database(modelClass).query(table(modelClass), null, clause(conditions), args(conditions),
                    null, null, "id", "1")) {
                return c.moveToFirst() ? read(c, modelClass) : null;
            }
        }
    }

    // ---- helpers used by LitePalSupport ----

    public static synchronized SQLiteDatabase database(Class<?> modelClass) {
        if (db == null) {
            // The database file name is fixed here, unlike LitePal, which takes the database name
            // from litepal.xml in the app's assets.
            db = context.openOrCreateDatabase("litepal.db", Context.MODE_PRIVATE, null);
        }
        if (tables.add(modelClass)) {
            // A table that already exists is left as it is, so a field added to a model later gets
            // no column, unlike LitePal, which changes its tables when the version in litepal.xml
            // goes up.
            StringBuilder sql = new StringBuilder("CREATE TABLE IF NOT EXISTS ").append(table(modelClass))
                    .append(" (id INTEGER PRIMARY KEY AUTOINCREMENT");
            for (Field f : columns(modelClass)) {
                sql.append(", ").append(f.getName()).append(' ').append(sqlType(f.getType()));
            }
            db.execSQL(sql.append(')').toString());
        }
        return db;
    }

    public static String table(Class<?> modelClass) {
        return modelClass.getSimpleName().toLowerCase();
    }

    public static List<Field> columns(Class<?> modelClass) {
        List<Field> fields = new ArrayList<>();
        for (Class<?> c = modelClass; c != null && c != LitePalSupport.class; c = c.getSuperclass()) {
            for (Field f : c.getDeclaredFields()) {
                if (!Modifier.isStatic(f.getModifiers()) && !Modifier.isTransient(f.getModifiers())
                        && sqlType(f.getType()) != null && !f.getName().equals("id")) {
                    f.setAccessible(true);
                    fields.add(f);
                }
            }
        }
        return fields;
    }

    /**
     * Every column field is written, nulls and default values included, so updateAll in this stub
     * sets all columns of the matching rows, unlike LitePal, which leaves out fields that hold
     * default values unless setToDefault names them.
     */
    public static ContentValues values(Object model) {
        ContentValues values = new ContentValues();
        try {
            for (Field f : columns(model.getClass())) {
                Object v = f.get(model);
                if (v == null) {
                    values.putNull(f.getName());
                } else if (v instanceof Boolean) {
                    values.put(f.getName(), (Boolean) v ? 1 : 0);
                } else {
                    values.put(f.getName(), v.toString());
                }
            }
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
        return values;
    }

    public static String clause(String[] conditions) {
        return conditions == null || conditions.length == 0 ? null : conditions[0];
    }

    public static String[] args(String[] conditions) {
        return conditions == null || conditions.length < 2 ? null : Arrays.copyOfRange(conditions, 1, conditions.length);
    }

    private static String sqlType(Class<?> t) {
        if (t == String.class) return "TEXT";
        if (t == int.class || t == Integer.class || t == long.class || t == Long.class
                || t == short.class || t == Short.class || t == boolean.class || t == Boolean.class) return "INTEGER";
        if (t == double.class || t == Double.class || t == float.class || t == Float.class) return "REAL";
        return null;
    }

    private static <T> T read(Cursor c, Class<T> modelClass) {
        try {
            T model = modelClass.getDeclaredConstructor().newInstance();
            for (Field f : columns(modelClass)) {
                int i = c.getColumnIndex(f.getName());
                if (i < 0 || c.isNull(i)) continue;
                Class<?> t = f.getType();
                if (t == String.class) f.set(model, c.getString(i));
                else if (t == int.class || t == Integer.class) f.set(model, c.getInt(i));
                else if (t == long.class || t == Long.class) f.set(model, c.getLong(i));
                else if (t == short.class || t == Short.class) f.set(model, c.getShort(i));
                else if (t == boolean.class || t == Boolean.class) f.set(model, c.getInt(i) != 0);
                else if (t == double.class || t == Double.class) f.set(model, c.getDouble(i));
                else f.set(model, c.getFloat(i));
            }
            return model;
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }
}
