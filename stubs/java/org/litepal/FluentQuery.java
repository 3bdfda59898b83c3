// Stand-in for LitePal (org.litepal; not served): a query built by LitePal.where(...) / order(...),
// run against the mapped class's table by find / findLast.
package org.litepal;

import android.database.Cursor;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class FluentQuery {

    private String selection;
    private String[] selectionArgs;
    private String orderBy;
    private String limit;
    private String offset;

    FluentQuery() {
    }

    /** conditions[0] is the where clause with ? placeholders, the rest its arguments. */
    public FluentQuery where(String... conditions) {
        if (conditions != null && conditions.length > 0) {
            selection = conditions[0];
            selectionArgs = Arrays.copyOfRange(conditions, 1, conditions.length);
        }
        return this;
    }

    /** An SQL order, e.g. "c_time desc". */
    public FluentQuery order(String column) {
        orderBy = column;
        return this;
    }

    public FluentQuery limit(int value) {
        limit = String.valueOf(value);
        return this;
    }

    public FluentQuery offset(int value) {
        offset = String.valueOf(value);
        return this;
    }

    /** Every matching row in the query's order (row id order when none is given). */
    public <T> List<T> find(Class<T> type) {
        String range = null;
        if (limit != null) {
            range = offset != null ? offset + "," + limit : limit;
        } else if (offset != null) {
            range = offset + "," + Long.MAX_VALUE;
        }
        List<T> rows = new ArrayList<>();
        try (Cursor cursor = LitePal.database().query(Tables.name(type), null, selection, selectionArgs,
                null, null, orderBy != null ? orderBy : "id", range)) {
            while (cursor.moveToNext()) {
                rows.add(Tables.read(type, cursor));
            }
        }
        return rows;
    }

    /** The last row of find(type), or null when nothing matches. */
    public <T> T findLast(Class<T> type) {
        List<T> rows = find(type);
        return rows.isEmpty() ? null : rows.get(rows.size() - 1);
    }
}
