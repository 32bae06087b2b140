/*
 * Immutable Parcelable holder for one image source string and its x, y, width and height, passed
 * between activities as an intent extra. The public constructor fills it directly, and CREATOR
 * rebuilds it from a Parcel that writeToParcel wrote.
 */
package com.maning.imagebrowserlibrary.model;

import android.os.Parcel;
import android.os.Parcelable;

public class ImageDetailBean implements Parcelable {

    private final String images;
    private final int locationX;
    private final int locationY;
    private final int selfWidth;
    private final int selfHeight;

    /**
     * Reads fields in exactly the order writeToParcel writes them: the string, then x, y, width
     * and height. Changing one side without the other shifts every value.
     */
    protected ImageDetailBean(Parcel in) {
        images = in.readString();
        locationX = in.readInt();
        locationY = in.readInt();
        selfWidth = in.readInt();
        selfHeight = in.readInt();
    }

    /**
     * The Parcelable contract requires this field; the system uses it to unmarshal instances, and
     * newArray only allocates an empty array of the given size.
     */
    public static final Creator<ImageDetailBean> CREATOR = new Creator<ImageDetailBean>() {
        @Override
        public ImageDetailBean createFromParcel(Parcel in) {
            return new ImageDetailBean(in);
        }

        @Override
        public ImageDetailBean[] newArray(int size) {
            return new ImageDetailBean[size];
        }
    };

    public ImageDetailBean(String images, int locationX, int locationY, int selfWidth, int selfHeight) {
        this.images = images;
        this.locationX = locationX;
        this.locationY = locationY;
        this.selfWidth = selfWidth;
        this.selfHeight = selfHeight;
    }

    public String getImages() {
        return images;
    }

    public int getLocationX() {
        return locationX;
    }

    public int getLocationY() {
        return locationY;
    }

    public int getSelfWidth() {
        return selfWidth;
    }

    public int getSelfHeight() {
        return selfHeight;
    }

    @Override
    public int describeContents() {
        // Zero means the parcel holds no special contents such as file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(images);
        dest.writeInt(locationX);
        dest.writeInt(locationY);
        dest.writeInt(selfWidth);
        dest.writeInt(selfHeight);
    }
}
