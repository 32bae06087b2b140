/*
 * Wrapper holding one list of StoreOpenDoorTimeInfo entries, returned and replaced by reference
 * and null until set.
 */
package com.gallarix.zhujubase.network.entity.store;

import java.util.List;

/**
 * rooms : []
 */

public class StoreOpenDoorTimeBaseInfo {
    private List<StoreOpenDoorTimeInfo> rooms;

    public List<StoreOpenDoorTimeInfo> getRooms() {
        return rooms;
    }

    public void setRooms(List<StoreOpenDoorTimeInfo> rooms) {
        this.rooms = rooms;
    }
}
