/*
 * Holds one participant record, with ids, name, image, status, role, seat, count, type and an out
 * flag. ControlCallback delivers these in three lists: all players, gaming players and visitors.
 * All numeric fields are boxed Integers and stay null until set, except num.
 */
package com.ixvalio.gamesdk;

public class PlayerBean {
    public String uid;
    public String uname;
    public String headImg;
    public Integer status;
    public Integer role;
    public Integer seat;
    /**
     * num starts at 0, so getNum never returns null unless setNum(null) is called.
     */
    public Integer num = 0;
    /**
     * Primitive, so it is false until setOut(true).
     */
    public boolean isOut;
    public Integer type;

    public String getHeadImg() {
        return headImg;
    }

    public Integer getNum() {
        return num;
    }

    public Integer getRole() {
        return role;
    }

    public Integer getSeat() {
        return seat;
    }

    public Integer getStatus() {
        return status;
    }

    public Integer getType() {
        return type;
    }

    public String getUid() {
        return uid;
    }

    public String getUname() {
        return uname;
    }

    public boolean isOut() {
        return isOut;
    }

    public void setHeadImg(String headImg) {
        this.headImg = headImg;
    }

    public void setNum(Integer num) {
        this.num = num;
    }

    /**
     * The JavaBean-style pair for this boolean is isOut and setOut, not getIsOut.
     */
    public void setOut(boolean out) {
        isOut = out;
    }

    public void setRole(Integer role) {
        this.role = role;
    }

    public void setSeat(Integer seat) {
        this.seat = seat;
    }

    public void setStatus(Integer status) {
        this.status = status;
    }

    public void setType(Integer type) {
        this.type = type;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    public void setUname(String uname) {
        this.uname = uname;
    }

}
