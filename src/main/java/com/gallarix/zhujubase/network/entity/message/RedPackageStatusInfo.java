/*
 * Holds a nickname and three int values for a red packet's id, type and status. The ints read 0
 * and the name null until their setters run. Unlike RedBean, it has no Parcel or Serializable
 * support.
 */
package com.gallarix.zhujubase.network.entity.message;

public class RedPackageStatusInfo {
    private String nickName;
    private int redPackageStatus;
    private int redPacketId;
    private int redPacketType;

    public String getNickName() {
        return nickName;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public int getRedPackageStatus() {
        return redPackageStatus;
    }

    public void setRedPackageStatus(int redPackageStatus) {
        this.redPackageStatus = redPackageStatus;
    }

    public int getRedPacketId() {
        return redPacketId;
    }

    public void setRedPacketId(int redPacketId) {
        this.redPacketId = redPacketId;
    }

    public int getRedPacketType() {
        return redPacketType;
    }

    public void setRedPacketType(int redPacketType) {
        this.redPacketType = redPacketType;
    }
}
