/*
 * User detail that AccountService.editUserInfo parses its result into: profile data plus follow,
 * black and status values. Extending LitePalSupport lets instances be saved through LitePal, and
 * Serializable lets them go through Java serialization as one object.
 */
package com.gallarix.zhujubase.network.entity.user;

import java.io.Serializable;

import org.litepal.crud.LitePalSupport;

public class PersonalDetail extends LitePalSupport implements Serializable {
    private PersonalDetailBasic basic;
    private PersonalDetailBasic userBasic;
    private boolean follow;
    private boolean black;
    private int status;

    public PersonalDetailBasic getUserBasic() {
        return userBasic;
    }

    public void setUserBasic(PersonalDetailBasic userBasic) {
        this.userBasic = userBasic;
    }

    /**
     * Reads userBasic through getUserBasic rather than the basic field, so a value given to
     * setBasic shows up only in toString.
     */
    public PersonalDetailBasic getBasic() {
        return getUserBasic();
    }

    public void setBasic(PersonalDetailBasic basic) {
        this.basic = basic;
    }

    public boolean isFollow() {
        return follow;
    }

    public void setFollow(boolean follow) {
        this.follow = follow;
    }

    public boolean isBlack() {
        return black;
    }

    public void setBlack(boolean black) {
        this.black = black;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    @Override
    public String toString() {
        // Prints both basic and userBasic, which can hold different objects.
        return "PersonalDetail{" +
                "basic=" + basic +
                ", userBasic=" + userBasic +
                ", follow=" + follow +
                ", black=" + black +
                ", status=" + status +
                '}';
    }
}
