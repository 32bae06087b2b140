/*
 * Carries one order's room and its time window: order and room ids, the room name, start and end
 * times as unparsed Strings, and a checked flag. The setters store values as given, so nothing
 * keeps start before end.
 */
package com.gallarix.zhujubase.network.entity.store;

public class StoreOpenDoorTimeInfo {
    private int orderId;
    private int roomId;
    private String roomName;
    private String startTime;
    private String endTime;
    /**
     * Mutable selection flag, false until setChecked is called and read with isChecked.
     */
    private boolean checked;

    public int getOrderId() {
        return orderId;
    }

    public void setOrderId(int orderId) {
        this.orderId = orderId;
    }

    public int getRoomId() {
        return roomId;
    }

    public void setRoomId(int roomId) {
        this.roomId = roomId;
    }

    public String getRoomName() {
        return roomName;
    }

    public void setRoomName(String roomName) {
        this.roomName = roomName;
    }

    public String getStartTime() {
        return startTime;
    }

    public void setStartTime(String startTime) {
        this.startTime = startTime;
    }

    public String getEndTime() {
        return endTime;
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }

    public boolean isChecked() {
        return checked;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }
}
