/*
 * Holds one entry of the Undercover game-over data, built by UndercoverPlay.dealGameOverMsg from
 * one element of the data array: the members list (never null there, possibly empty), the isWin
 * flag, the role and the word, each read with opt defaults.
 */
package com.ixvalio.gamesdk.undercover;

import com.ixvalio.gamesdk.PlayerBean;

import java.util.List;

public class UGameResultBean {
    public List<PlayerBean> members;  // 成员信息
    public int isWin;              // 0 负 1 胜
    public int role;               // 角色
    public String word;            // 词语

    public int getIsWin() {
        return isWin;
    }

    public List<PlayerBean> getMembers() {
        return members;
    }

    public int getRole() {
        return role;
    }

    public String getWord() {
        return word;
    }

    public void setIsWin(int isWin) {
        this.isWin = isWin;
    }

    public void setMembers(List<PlayerBean> members) {
        this.members = members;
    }

    public void setRole(int role) {
        this.role = role;
    }

    public void setWord(String word) {
        this.word = word;
    }
}
