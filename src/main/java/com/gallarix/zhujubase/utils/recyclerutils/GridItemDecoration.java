/*
 * Computes per-item spacing for RecyclerViews laid out by GridLayoutManager or
 * StaggeredGridLayoutManager, reading all its settings from the Builder it is built with.
 * getItemOffsets skips an optional header type and any ignored view types, then shifts positions
 * past the header so the first real item counts as position 0. The divider width is split between
 * the left and right insets so each column loses the same total width, and marginOffsets then
 * shifts those insets for the outer margins. The top inset is set only on the first row, and the
 * bottom inset of the last row (or of an item followed by an ignored item) depends on
 * showLastDivider.
 */
package com.gallarix.zhujubase.utils.recyclerutils;

import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

/**
 * 列表分割线
 */
public class GridItemDecoration extends RecyclerView.ItemDecoration {

    /**
     * Holds every setting and is read on each getItemOffsets call, so changing the Builder after
     * build() changes later layouts.
     */
    private final Builder mBuilder;

    public GridItemDecoration(Builder builder) {
        this.mBuilder = builder;
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        super.getItemOffsets(outRect, view, parent, state);

        RecyclerView.ViewHolder holder = parent.getChildViewHolder(view);
        if (holder == null) {
            return;
        }

        // headViewExist is set only by headItemViewType(), so without that call a type equal to
        // the default -1 is not treated as a header.
        if (mBuilder.headViewExist && holder.getItemViewType() == mBuilder.headItemViewType) {
            return; //不需要增加头布局的间隔
        }

        if (ignore(holder.getItemViewType())) {
            return; //不需要添加分割线
        }

        // Layout position is used, not adapter position, so offsets follow what is currently laid
        // out.
        int position = ((RecyclerView.LayoutParams) view.getLayoutParams()).getViewLayoutPosition();
        if (mBuilder.headViewExist) {
            position -= 1; //存在头布局的情况，需要减1
        }

        // After the header shift, only the header row itself would give -1 here.
        if (position < 0)  //小于0的不需要设置间隔
            return;
        // getSpanCount returns -1 for any other layout manager.
        int spanCount = getSpanCount(parent);
        int top = 0;
        int right;
        int bottom;
        int left;

        // position < spanCount picks the first row, e.g. positions 0-2 with 3 spans.
        if (mBuilder.showFirstDivider && position < spanCount) {
            top = mBuilder.divider;  //第一行需要有上间隔
        }

        // Item count without the header, compared against the shifted position in isLastRaw.
        int childCount = parent.getAdapter().getItemCount() - (mBuilder.headViewExist ? 1 : 0);
        // Column index from position alone; this assumes each item takes one span.
        int nowSpanLine = position % spanCount; //当前列为第几列（从0开始）

        // The divider is split so every column loses the same width: with divider 30 and 3 spans,
        // columns 0, 1 and 2 get left 0, 10, 20 and right 20, 10, 0, so each loses 20 and every
        // gap between columns sums to 30.
        left = mBuilder.divider * nowSpanLine / spanCount;
        right = mBuilder.divider - (nowSpanLine + 1) * mBuilder.divider / spanCount;

        if (!isLastRaw(parent, position, spanCount, childCount)) {
            // ---- 排除后面跟着忽略分割线条目的情况，此时按最后一行设置底部间隔
            boolean hasIgnore = false;
            // Looks ahead from the next item through the first item of the next row, e.g. in
            // column 0 of 3 it checks the three following items.
            for (int i = 1; i <= spanCount - nowSpanLine; i++) {
                // Converts back to an adapter position because getItemViewType below indexes the
                // adapter, which still contains the header.
                int pos = mBuilder.headViewExist ? position + 1 : position;
                // Stops at the end of the adapter so no type is read past the last item.
                if (pos + i >= parent.getAdapter().getItemCount()) {
                    break;
                }
                int itemViewType = parent.getAdapter().getItemViewType(pos + i);
                if (ignore(itemViewType)) {
                    hasIgnore = true;
                    break;
                }
            }
            // An ignored item coming next is handled like the last row, so no extra gap is left
            // above it.
            if (hasIgnore) {
                bottom = mBuilder.showLastDivider ? mBuilder.divider : 0;
                outRect.set(left, top, right, bottom);
                marginOffsets(outRect, spanCount, position);
                return;
            }
            //不是最后一行 底部间隔正常设置
            bottom = mBuilder.divider;
        } else {
            //最后一行的底部判断是否需要分割线设置间隔
            bottom = mBuilder.showLastDivider ? mBuilder.divider : 0;
        }

        outRect.set(left, top, right, bottom);
        marginOffsets(outRect, spanCount, position);
    }

    /**
     * Adds the outer margins while keeping every column's total inset equal.
     */
    private void marginOffsets(@NonNull Rect outRect, int spanCount, int position) {
        if (mBuilder.marginRight == 0 && mBuilder.marginLeft == 0) {
            return;
        }
        // With marginLeft 30, marginRight 30 and 3 spans, controlMargin is 20; columns 0, 1 and 2
        // get left +30, +10, -10 and right -10, +10, +30, so each changes by +20.
        int controlMargin = (mBuilder.marginLeft + mBuilder.marginRight) / spanCount;
        outRect.left = outRect.left + (mBuilder.marginLeft - position % spanCount * controlMargin);
        outRect.right = outRect.right + ((position % spanCount + 1) * controlMargin - mBuilder.marginLeft);
    }

    /**
     * 是否忽略分割线的item
     */
    private boolean ignore(int itemViewType) {
        // Only a null array is short-circuited; an empty array just finds no match below.
        if (isEmpty(mBuilder.ignoreItemViewType)) return false;
        for (int i : mBuilder.ignoreItemViewType) {
            if (i == itemViewType)
                return true;
        }
        return false;
    }

    /**
     * 获取列数
     */
    private int getSpanCount(RecyclerView parent) {
        // -1 stays as the result when the layout manager is neither grid type.
        int spanCount = -1;
        RecyclerView.LayoutManager layoutManager = parent.getLayoutManager();
        if (layoutManager instanceof GridLayoutManager) {
            spanCount = ((GridLayoutManager) layoutManager).getSpanCount();
        } else if (layoutManager instanceof StaggeredGridLayoutManager) {
            spanCount = ((StaggeredGridLayoutManager) layoutManager).getSpanCount();
        }
        return spanCount;
    }

    /**
     * 判断是否是最后一行
     */
    private boolean isLastRaw(RecyclerView parent, int pos, int spanCount, int childCount) {

        RecyclerView.LayoutManager layoutManager = parent.getLayoutManager();
        if (layoutManager instanceof GridLayoutManager) {
            // With 7 items and 3 spans, remainCount is 1 and only position 6 is in the last row;
            // with 6 items the last row starts at position 3.
            int remainCount = childCount % spanCount; // 计算最后一行item的个数
            if (remainCount == 0) {
                return pos >= childCount - spanCount; // 如果能够被整除，那么最后一行有spanCount个item
            } else {
                return pos >= childCount - remainCount; // 如果不能够被整除，那么最后一行有remainCount个item
            }
        } else if (layoutManager instanceof StaggeredGridLayoutManager) {
            int orientation = ((StaggeredGridLayoutManager) layoutManager).getOrientation();
            if (orientation == StaggeredGridLayoutManager.VERTICAL) {
                int remainCount = childCount % spanCount;
                if (remainCount == 0) {
                    return pos >= childCount - spanCount; // 如果能够被整除，那么最后一行有spanCount个item
                } else {
                    return pos >= childCount - remainCount; // 如果不能够被整除，那么最后一行有remainCount个item
                }
            } else {
                // For horizontal staggered grids this is true for the last item of each group of
                // spanCount, e.g. positions 2, 5, 8 with 3 spans.
                return (pos + 1) % spanCount == 0;// 如果是横向布局那么，最后一列的item的(pos+1)%spanCount==0则是最后一行
            }
        }
        // Any other layout manager is never treated as having a last row.
        return false;
    }

    /**
     * True only for null; an empty array does not count as empty here.
     */
    public static boolean isEmpty(Object object) {
        return object == null;
    }


    /**
     * Fluent setters return the same Builder; build() hands that instance to the decoration
     * without copying it.
     */
    public static class Builder {
        private int divider;
        private int marginLeft;
        private int marginRight;
        /**
         * Starts as an empty array so ignore() matches nothing when the setter is never called.
         */
        private int[] ignoreItemViewType = new int[]{};
        private int headItemViewType = -1;
        private boolean headViewExist = false;
        private boolean showFirstDivider = false;
        private boolean showLastDivider = false;

        /**
         * 分割线线的大小
         *
         * @param divider 大小
         */
        public Builder divider(int divider) {
            this.divider = divider;
            return this;
        }

        /**
         * 分割线两边的距离
         *
         * @param marginLeft  左侧距离
         * @param marginRight 右侧距离
         */
        public GridItemDecoration.Builder margin(int marginLeft, int marginRight) {
            this.marginLeft = marginLeft;
            this.marginRight = marginRight;
            return this;
        }


        public Builder ignoreItemViewType(int... ignoreItemViewType) {
            this.ignoreItemViewType = ignoreItemViewType;
            return this;
        }

        /**
         * 头布局类别
         */
        public Builder headItemViewType(int headItemViewType) {
            // Setting a header type also turns on the header shift of positions by one.
            this.headItemViewType = headItemViewType;
            headViewExist = true;
            return this;
        }

        /**
         * 是否显示第一条数据的顶部分割线
         */
        public Builder showFirstDivider(boolean showFirstDivider) {
            this.showFirstDivider = showFirstDivider;
            return this;
        }

        /**
         * 是否显示最后一条数据的底部分割线
         */
        public Builder showLastDivider(boolean showLastDivider) {
            this.showLastDivider = showLastDivider;
            return this;
        }

        public GridItemDecoration build() {
            return new GridItemDecoration(this);
        }

    }


}
