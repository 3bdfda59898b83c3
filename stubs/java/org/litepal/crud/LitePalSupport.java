// Stand-in for LitePal (org.litepal; not served): base class of the stored entities. save() writes
// the entity's fields to its class's table: a new entity is inserted and gets its id, a saved or
// found one updates its row.
package org.litepal.crud;

import org.litepal.Tables;

public class LitePalSupport {

    /** Row id; 0 until the entity is saved or when it wasn't read from the table. */
    private long baseObjId;

    public long getBaseObjId() {
        return baseObjId;
    }

    /** True when the row was written. */
    public boolean save() {
        long id = Tables.save(this, baseObjId);
        if (id < 0) {
            return false;
        }
        baseObjId = id;
        return true;
    }
}
