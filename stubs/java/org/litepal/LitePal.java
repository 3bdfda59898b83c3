// Stand-in for LitePal (org.litepal; not served): the app's object store over Android's SQLite.
// LitePal.initialize(Context) reads assets/litepal.xml:
//     <litepal>
//         <dbname value="NAME"/>            database file NAME.db
//         <version value="N"/>
//         <list><mapping class="full.class.Name"/>...</list>
//     </litepal>
// and each mapped class (a LitePalSupport subclass) gets a table named after the class, with an
// "id" primary key and one column per non-static, non-transient field named after the field
// (String -> TEXT, whole numbers and booleans -> INTEGER, float/double -> REAL). Tables are created
// when the database is first opened; a higher version drops and re-creates them.
package org.litepal;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.util.Xml;

import org.xmlpull.v1.XmlPullParser;

import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

public class LitePal {

    private static Context context;
    private static SQLiteOpenHelper helper;

    /** Remembers the application context; the database opens on first use. */
    public static synchronized void initialize(Context ctx) {
        if (helper != null) {
            helper.close();
            helper = null;
        }
        context = ctx.getApplicationContext();
    }

    /** Conditions: an SQL where clause with ? placeholders, then one argument per placeholder. */
    public static FluentQuery where(String... conditions) {
        return new FluentQuery().where(conditions);
    }

    public static FluentQuery order(String column) {
        return new FluentQuery().order(column);
    }

    /** The open database, created from assets/litepal.xml on first use. */
    static synchronized SQLiteDatabase database() {
        if (helper == null) {
            if (context == null) {
                throw new IllegalStateException("LitePal.initialize(Context) has not been called");
            }
            helper = openHelper(context);
        }
        return helper.getWritableDatabase();
    }

    private static SQLiteOpenHelper openHelper(Context ctx) {
        String dbname = null;
        int version = 1;
        final List<Class<?>> mapped = new ArrayList<>();
        try (InputStream in = ctx.getAssets().open("litepal.xml")) {
            XmlPullParser parser = Xml.newPullParser();
            parser.setInput(in, "UTF-8");
            for (int event = parser.getEventType(); event != XmlPullParser.END_DOCUMENT; event = parser.next()) {
                if (event != XmlPullParser.START_TAG) {
                    continue;
                }
                switch (parser.getName()) {
                    case "dbname":
                        dbname = parser.getAttributeValue(null, "value");
                        break;
                    case "version":
                        version = Integer.parseInt(parser.getAttributeValue(null, "value").trim());
                        break;
                    case "mapping":
                        mapped.add(Class.forName(parser.getAttributeValue(null, "class").trim()));
                        break;
                    default:
                        break;
                }
            }
        } catch (Exception e) {
            throw new IllegalStateException("can't read assets/litepal.xml", e);
        }
        if (dbname == null || dbname.trim().isEmpty()) {
            throw new IllegalStateException("assets/litepal.xml names no dbname");
        }
        String file = dbname.trim().endsWith(".db") ? dbname.trim() : dbname.trim() + ".db";
        return new SQLiteOpenHelper(ctx, file, null, version) {
            @Override
            public void onCreate(SQLiteDatabase db) {
                for (Class<?> type : mapped) {
                    db.execSQL(Tables.createSql(type));
                }
            }

            @Override
            public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
                for (Class<?> type : mapped) {
                    db.execSQL("DROP TABLE IF EXISTS " + Tables.name(type));
                }
                onCreate(db);
            }
        };
    }
}
