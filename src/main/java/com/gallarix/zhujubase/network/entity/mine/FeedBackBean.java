/*
 * Represents one item in a multi-type list: getItemType satisfies MultiItemEntity, whose adapters
 * use the returned value to choose the item's view type.
 */
package com.gallarix.zhujubase.network.entity.mine;

import com.chad.library.adapter.base.entity.MultiItemEntity;

public class FeedBackBean implements MultiItemEntity {
    private int itemType;
    private String imageUrl;
    private String picturePath;

    /**
     * Leaves imageUrl and picturePath null; only itemType is set.
     */
    public FeedBackBean(int itemType) {
        this.itemType = itemType;
    }

    public FeedBackBean(int itemType, String imageUrl, String picturePath) {
        this.itemType = itemType;
        this.imageUrl = imageUrl;
        this.picturePath = picturePath;
    }

    public int getItemType() {
        return itemType;
    }

    public void setItemType(int itemType) {
        this.itemType = itemType;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }
}
