// Stand-in for LitePal, which no registry here serves: on SQLite, a table a model class, a column a field.
package org.litepal;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

public class LitePal {
    public static SQLiteDatabase database;

    public static void initialize(Context context) {
        database = context.openOrCreateDatabase("litepal.db", Context.MODE_PRIVATE, null);
    }

    // Makes the model's table if it is missing.
    public static Field[] fields(Class<?> model) {
        Field[] fields = model.getDeclaredFields();
        String columns = "";
        for (Field field : fields) {
            field.setAccessible(true);
            columns += "," + field.getName();
        }
        // Tables get untyped columns and no id column here, unlike LitePal's typed tables with an
        // id.
        database.execSQL("CREATE TABLE IF NOT EXISTS " + model.getSimpleName() + " (" + columns.substring(1) + ")");
        return fields;
    }

    public static <T> List<T> findAll(Class<T> model) {
        List<T> rows = new ArrayList<>();
        Field[] fields = fields(model);
        try (Cursor cursor = database.query(model.getSimpleName(), null, null, null, null, null, "rowid")) {
            while (cursor.moveToNext()) {
                T row = model.newInstance();
                for (Field field : fields) {
                    // Only String fields load here; LitePal converts values by field type.
                    field.set(row, cursor.getString(cursor.getColumnIndex(field.getName())));
                }
                rows.add(row);
            }
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
        return rows;
    }
}
