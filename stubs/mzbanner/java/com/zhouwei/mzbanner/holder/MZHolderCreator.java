/*
 * Stand-in for MZBannerView's holder factory (the library is not served by any registry here).
 */
package com.zhouwei.mzbanner.holder;

/** Makes a new holder for each banner page. */
public interface MZHolderCreator<VH extends MZViewHolder> {
    VH createViewHolder();
}
