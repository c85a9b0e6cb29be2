/*
 * Stand-in for LitePal's DataSupport API: a small working replacement written from this app's
 * calls. Each subclass is one SQLite table (named after the class, created on first use) with an
 * autoincrement id column, so rows come back in insertion order. Its declared non-static,
 * non-transient int, long, boolean, String and List<String> fields are the columns (booleans as
 * 0/1, a List<String> as one TEXT column holding a JSON array). Condition strings are used as the
 * SQL where clause and the values after them are passed as selection arguments.
 */
package org.litepal.crud;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import org.json.JSONArray;
import org.json.JSONException;
import org.litepal.LitePal;

import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class DataSupport {
    /** Row id once this object has been saved or read; 0 before that. Not a column of its own. */
    private transient long baseObjId;

    protected DataSupport() {
    }

    /** Inserts this object as a new row, or rewrites its row if it was saved or read before. */
    public boolean save() {
        String table = prepareTable(getClass());
        ContentValues values = toValues(this, false);
        SQLiteDatabase db = LitePal.getDatabase();
        if (baseObjId > 0 && db.update(table, values, "id = ?", new String[]{String.valueOf(baseObjId)}) > 0) {
            return true;
        }
        long id = db.insert(table, null, values);
        if (id == -1) {
            return false;
        }
        baseObjId = id;
        return true;
    }

    /**
     * Writes this object's fields into every row matching the conditions ({where, args...}; none
     * means all rows). Fields still holding Java defaults (0, false, null) are left as they are.
     */
    public int updateAll(String... conditions) {
        String table = prepareTable(getClass());
        ContentValues values = toValues(this, true);
        if (values.size() == 0) {
            return 0;
        }
        return LitePal.getDatabase().update(table, values, whereOf(conditions), argsOf(conditions));
    }

    public static <T> List<T> findAll(Class<T> modelClass) {
        return query(modelClass, null, null);
    }

    public static ClusterQuery where(String... conditions) {
        return new ClusterQuery(conditions);
    }

    public static int deleteAll(Class<?> modelClass, String... conditions) {
        String table = prepareTable(modelClass);
        return LitePal.getDatabase().delete(table, whereOf(conditions), argsOf(conditions));
    }

    /** The result of where(...): find(Class) reads the matching rows in insertion order. */
    public static class ClusterQuery {
        private final String[] conditions;

        ClusterQuery(String[] conditions) {
            this.conditions = conditions;
        }

        public <T> List<T> find(Class<T> modelClass) {
            return query(modelClass, whereOf(conditions), argsOf(conditions));
        }
    }

    private static String whereOf(String[] conditions) {
        return conditions == null || conditions.length == 0 ? null : conditions[0];
    }

    private static String[] argsOf(String[] conditions) {
        return conditions == null || conditions.length < 2 ? null : Arrays.copyOfRange(conditions, 1, conditions.length);
    }

    private static <T> List<T> query(Class<T> modelClass, String where, String[] args) {
        String table = prepareTable(modelClass);
        List<Field> fields = columns(modelClass);
        List<T> result = new ArrayList<>();
        try (Cursor cursor = LitePal.getDatabase().query(table, null, where, args, null, null, "id")) {
            Constructor<T> constructor = modelClass.getDeclaredConstructor();
            constructor.setAccessible(true);
            while (cursor.moveToNext()) {
                T item = constructor.newInstance();
                for (Field field : fields) {
                    readField(item, field, cursor, cursor.getColumnIndexOrThrow(field.getName()));
                }
                ((DataSupport) item).baseObjId = cursor.getLong(cursor.getColumnIndexOrThrow("id"));
                result.add(item);
            }
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("Cannot read " + modelClass.getName() + " rows", e);
        }
        return result;
    }

    /** Creates the class's table if needed and returns its name. */
    private static String prepareTable(Class<?> modelClass) {
        String table = modelClass.getSimpleName();
        StringBuilder sql = new StringBuilder("CREATE TABLE IF NOT EXISTS \"").append(table)
                .append("\" (id INTEGER PRIMARY KEY AUTOINCREMENT");
        for (Field field : columns(modelClass)) {
            Class<?> type = field.getType();
            sql.append(", \"").append(field.getName()).append("\" ")
                    .append(type == String.class || List.class.isAssignableFrom(type) ? "TEXT" : "INTEGER");
        }
        LitePal.ensureTable(table, sql.append(")").toString());
        return table;
    }

    /** The stored fields, from the class up to (not including) DataSupport. */
    private static List<Field> columns(Class<?> modelClass) {
        List<Field> fields = new ArrayList<>();
        for (Class<?> c = modelClass; c != null && c != DataSupport.class && c != Object.class; c = c.getSuperclass()) {
            for (Field field : c.getDeclaredFields()) {
                int mod = field.getModifiers();
                Class<?> type = field.getType();
                boolean supported = type == int.class || type == long.class || type == boolean.class
                        || type == String.class || List.class.isAssignableFrom(type);
                if (supported && !Modifier.isStatic(mod) && !Modifier.isTransient(mod) && !field.isSynthetic()) {
                    field.setAccessible(true);
                    fields.add(field);
                }
            }
        }
        return fields;
    }

    private static ContentValues toValues(Object item, boolean skipDefaults) {
        ContentValues values = new ContentValues();
        try {
            for (Field field : columns(item.getClass())) {
                String name = field.getName();
                Class<?> type = field.getType();
                if (type == int.class || type == long.class) {
                    long v = field.getLong(item);
                    if (v != 0 || !skipDefaults) {
                        values.put(name, v);
                    }
                } else if (type == boolean.class) {
                    boolean v = field.getBoolean(item);
                    if (v || !skipDefaults) {
                        values.put(name, v ? 1 : 0);
                    }
                } else {
                    Object v = field.get(item);
                    if (v == null) {
                        if (!skipDefaults) {
                            values.putNull(name);
                        }
                    } else if (v instanceof List) {
                        values.put(name, new JSONArray((List<?>) v).toString());
                    } else {
                        values.put(name, (String) v);
                    }
                }
            }
        } catch (IllegalAccessException e) {
            throw new IllegalStateException("Cannot read fields of " + item.getClass().getName(), e);
        }
        return values;
    }

    private static void readField(Object item, Field field, Cursor cursor, int index) throws IllegalAccessException {
        Class<?> type = field.getType();
        if (cursor.isNull(index)) {
            if (!type.isPrimitive()) {
                field.set(item, null);
            }
        } else if (type == int.class) {
            field.setInt(item, cursor.getInt(index));
        } else if (type == long.class) {
            field.setLong(item, cursor.getLong(index));
        } else if (type == boolean.class) {
            field.setBoolean(item, cursor.getInt(index) != 0);
        } else if (type == String.class) {
            field.set(item, cursor.getString(index));
        } else {
            List<String> list = new ArrayList<>();
            try {
                JSONArray array = new JSONArray(cursor.getString(index));
                for (int i = 0; i < array.length(); i++) {
                    list.add(array.isNull(i) ? null : array.getString(i));
                }
            } catch (JSONException e) {
                throw new IllegalStateException("Bad list in column " + field.getName(), e);
            }
            field.set(item, list);
        }
    }
}
