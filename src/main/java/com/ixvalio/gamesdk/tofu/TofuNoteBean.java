/*
 * Plain holder for one note record, filled by TofuPlay.parseNote from a JSON object and passed to
 * onNoteMessage, or inside the list given to onNoteListMessage; each field is public and also has
 * a getter and setter.
 */
package com.ixvalio.gamesdk.tofu;

import com.ixvalio.gamesdk.PlayerBean;

public class TofuNoteBean {
    public PlayerBean prince; // 公主
    public PlayerBean member; // 玩家
    public Integer qaType; // 回答类型
    public Integer role;  // 角色
    /**
     * parseNote leaves this null when qaType is 1 or the JSON has no selectMember object, while
     * prince and member are never left null there.
     */
    public PlayerBean selectMember; // 提问玩家信息

    public PlayerBean getMember() {
        return member;
    }

    public PlayerBean getPrince() {
        return prince;
    }

    public Integer getQaType() {
        return qaType;
    }

    public Integer getRole() {
        return role;
    }

    public PlayerBean getSelectMember() {
        return selectMember;
    }

    public void setMember(PlayerBean member) {
        this.member = member;
    }

    public void setPrince(PlayerBean prince) {
        this.prince = prince;
    }

    public void setQaType(Integer qaType) {
        this.qaType = qaType;
    }

    public void setRole(Integer role) {
        this.role = role;
    }

    public void setSelectMember(PlayerBean selectMember) {
        this.selectMember = selectMember;
    }
}
