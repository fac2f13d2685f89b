/*
 * Stand-in for LitePal's org.litepal.crud.LitePalSupport (LitePal is not served here): the base
 * class of stored entities. save() inserts the entity as a row of its class's table (or updates
 * its row when it was saved before); see org.litepal.LitePal for the storage.
 */
package org.litepal.crud;

import org.litepal.LitePal;

public class LitePalSupport {

    long baseObjId;

    public long getBaseObjId() {
        return baseObjId;
    }

    public boolean save() {
        long id = LitePal.store(this, baseObjId);
        if (id > 0) {
            baseObjId = id;
            return true;
        }
        return false;
    }

    /** Used by LitePal when it reads rows back. */
    public static void assignBaseObjId(LitePalSupport entity, long id) {
        entity.baseObjId = id;
    }
}
