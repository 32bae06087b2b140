/*
 * Describes a game script entry and implements Android's Parcelable, so it can be flattened into a
 * Parcel and rebuilt from one. writeToParcel writes the eight fields in a fixed order, and the
 * Parcel constructor, reached through CREATOR, reads them back in that same order. The two
 * booleans travel as single bytes. The UI-style isChecked flag is carried along with the data
 * fields.
 */
package com.gallarix.zhujubase.network.entity.dynamic;

import android.os.Parcel;
import android.os.Parcelable;

public class GameScriptBean implements Parcelable {


    private String cover;
    private String dsc;
    private int gameId;
    private String suggestDuration;
    private String suggestPeopleNum;
    private String title;
    private boolean using;
    /**
     * This flag is included in the parcel, so a rebuilt copy keeps its checked state.
     */
    private boolean isChecked;

    public boolean isChecked() {
        return isChecked;
    }

    /**
     * The parameter is named checked, but it is written to the field isChecked.
     */
    public void setChecked(boolean checked) {
        isChecked = checked;
    }

    public String getCover() {
        return cover;
    }

    public void setCover(String cover) {
        this.cover = cover;
    }

    public String getDsc() {
        return dsc;
    }

    public void setDsc(String dsc) {
        this.dsc = dsc;
    }

    public int getGameId() {
        return gameId;
    }

    public void setGameId(int gameId) {
        this.gameId = gameId;
    }

    public String getSuggestDuration() {
        return suggestDuration;
    }

    public void setSuggestDuration(String suggestDuration) {
        this.suggestDuration = suggestDuration;
    }

    public String getSuggestPeopleNum() {
        return suggestPeopleNum;
    }

    public void setSuggestPeopleNum(String suggestPeopleNum) {
        this.suggestPeopleNum = suggestPeopleNum;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public boolean isUsing() {
        return using;
    }

    public void setUsing(boolean using) {
        this.using = using;
    }

    public GameScriptBean(){

    }

    /**
     * Reads values in exactly the order writeToParcel writes them. If the two orders differ, the
     * fields shift into one another; for example, swapping the first two reads would put dsc into
     * cover.
     */
    protected GameScriptBean(Parcel in) {
        cover = in.readString();
        dsc = in.readString();
        gameId = in.readInt();
        suggestDuration = in.readString();
        suggestPeopleNum = in.readString();
        title = in.readString();
        using = in.readByte() != 0;
        // A boolean comes back from its stored byte: any nonzero byte gives true, and 0 gives
        // false.
        isChecked = in.readByte() != 0;
    }

    /**
     * Android looks up this static CREATOR field to rebuild instances and arrays of this type from
     * a Parcel.
     */
    public static final Creator<GameScriptBean> CREATOR = new Creator<GameScriptBean>() {
        @Override
        public GameScriptBean createFromParcel(Parcel in) {
            return new GameScriptBean(in);
        }

        @Override
        public GameScriptBean[] newArray(int size) {
            return new GameScriptBean[size];
        }
    };

    @Override
    public int describeContents() {
        // Returning 0 declares that the parcel holds no special objects such as file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Any change to this write order must be mirrored in the Parcel constructor.
        dest.writeString(cover);
        dest.writeString(dsc);
        dest.writeInt(gameId);
        dest.writeString(suggestDuration);
        dest.writeString(suggestPeopleNum);
        dest.writeString(title);
        // true is stored as byte 1 and false as byte 0, which is the inverse of the != 0 check
        // used when reading.
        dest.writeByte((byte) (using ? 1 : 0));
        dest.writeByte((byte) (isChecked ? 1 : 0));
    }


}
