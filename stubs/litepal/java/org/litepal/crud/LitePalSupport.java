/*
 * Stand-in for LitePal's model base class (the library is not served); see org.litepal.LitePal.
 */
package org.litepal.crud;

import org.litepal.LitePal;

public class LitePalSupport {
    public boolean save() {
        return LitePal.database(getClass()).insert(LitePal.table(getClass()), null, LitePal.values(this)) != -1;
    }

    public int updateAll(String... conditions) {
        return LitePal.database(getClass()).update(LitePal.table(getClass()), LitePal.values(this),
                LitePal.clause(conditions), LitePal.args(conditions));
    }
}
