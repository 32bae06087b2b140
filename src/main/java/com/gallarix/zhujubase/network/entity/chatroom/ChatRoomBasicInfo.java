/*
 * Holds a chat room's summary as a plain bean that extends BaseBean. Each of its ten fields has
 * one getter and one setter that read or replace the value directly. toString prints all ten
 * fields, which makes instances readable in logs.
 */
package com.gallarix.zhujubase.network.entity.chatroom;

import com.gallarix.zhujubase.network.base.BaseBean;

public class ChatRoomBasicInfo extends BaseBean {
    /**
     * This nested object is printed through its own toString inside this class's toString, and a
     * null value prints as "null" instead of throwing.
     */
    private CompereInfo compereInfo;

    private String icon;

    private String label;

    /**
     * Because this is a primitive int, an instance whose setter was never called reads 0, not
     * null.
     */
    private int num;

    private String roomid;

    private int roomtype;

    private String tag;

    /**
     * Unlike num, this value is kept as a String, so nothing here parses or checks it as a number.
     */
    private String theHeat;

    private String title;

    /**
     * Defaults to false until set.
     */
    private boolean is_room_first;

    public CompereInfo getCompereInfo() {
        return compereInfo;
    }

    public void setCompereInfo(CompereInfo compereInfo) {
        this.compereInfo = compereInfo;
    }

    public String getIcon() {
        return icon;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public String getLabel() {
        return label;
    }

    public void setLabel(String label) {
        this.label = label;
    }

    public int getNum() {
        return num;
    }

    public void setNum(int num) {
        this.num = num;
    }

    public String getRoomid() {
        return roomid;
    }

    public void setRoomid(String roomid) {
        this.roomid = roomid;
    }

    public int getRoomtype() {
        return roomtype;
    }

    public void setRoomtype(int roomtype) {
        this.roomtype = roomtype;
    }

    public String getTag() {
        return tag;
    }

    public void setTag(String tag) {
        this.tag = tag;
    }

    public String getTheHeat() {
        return theHeat;
    }

    public void setTheHeat(String theHeat) {
        this.theHeat = theHeat;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    /**
     * The getter name is "is" put in front of the field name as written, which gives
     * isIs_room_first.
     */
    public boolean isIs_room_first() {
        return is_room_first;
    }

    public void setIs_room_first(boolean is_room_first) {
        this.is_room_first = is_room_first;
    }

    @Override
    public String toString() {
        // String fields are wrapped in single quotes, while num, roomtype, is_room_first and
        // compereInfo are not. So title "A" with num 3 prints title='A', num=3, and a null string
        // prints as 'null'.
        return "ChatRoomBasicInfo{" +
                "compereInfo=" + compereInfo +
                ", icon='" + icon + '\'' +
                ", label='" + label + '\'' +
                ", num=" + num +
                ", roomid='" + roomid + '\'' +
                ", roomtype=" + roomtype +
                ", tag='" + tag + '\'' +
                ", theHeat='" + theHeat + '\'' +
                ", title='" + title + '\'' +
                ", is_room_first=" + is_room_first +
                '}';
    }
}
