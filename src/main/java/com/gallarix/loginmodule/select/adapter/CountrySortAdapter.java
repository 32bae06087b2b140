/*
 * Feeds a ListView from a list of CountrySortModel entries and serves as its SectionIndexer, where
 * a section is the first char of an entry's sortLetters. The list reference is shared with the
 * caller: setDefaultCountry appends to it and updateListView replaces it. getView shows a letter
 * header only on the first row of each section.
 */
package com.gallarix.loginmodule.select.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.SectionIndexer;
import android.widget.TextView;

import com.gallarix.loginmodule.R;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * 类描述:国家适配器
 */
public class CountrySortAdapter extends BaseAdapter implements SectionIndexer {
    private List<CountrySortModel> mList;
    private final Context mContext;
    private final boolean isSelectCountry;

    public CountrySortAdapter(Context mContext, List<CountrySortModel> mList, boolean isSelectCountry) {
        this.mContext = mContext;
        if (mList == null) {
            this.mList = new ArrayList<>();
        } else {
            this.mList = mList;
        }
        this.isSelectCountry = isSelectCountry;
    }

    /**
     * Appends to the shared list, so the caller's list sees the new entry too.
     */
    public void setDefaultCountry(CountrySortModel defaultCountry){
        mList.add(defaultCountry);
    }

    @Override
    public int getCount() {
        return this.mList.size();
    }

    @Override
    public Object getItem(int position) {
        return mList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    /**
     * A row shows its header when it is the first row whose uppercased tag char equals its own,
     * e.g. the first "B" entry; rows tagged "!" never show one.
     */
    @Override
    public View getView(final int position, View view, ViewGroup arg2) {
        ViewHolder viewHolder;
        final CountrySortModel mData = mList.get(position);

        if (view == null) {
            viewHolder = new ViewHolder();
            view = LayoutInflater.from(mContext).inflate(R.layout.item_country_zone, null);
            viewHolder.countrySortName = (TextView) view.findViewById(R.id.country_catalog);
            viewHolder.countryName = (TextView) view.findViewById(R.id.country_name);
            viewHolder.countryNumber = (TextView) view.findViewById(R.id.country_number);

            view.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) view.getTag();
        }

        // 根据position获取分类的首字母的Char ascii值
        int section = getSectionForPosition(position);
        // 如果当前位置等于该分类首字母的Char的位置 ，则认为此条目所有为该首字母分类下第一个位置，则将该分类的首字母显示出来
        if (position == getPositionForSection(section) && !"!".equals(mData.sortLetters)) {
            viewHolder.countrySortName.setVisibility(View.VISIBLE);
            viewHolder.countrySortName.setText(mData.sortLetters);
        } else {
            viewHolder.countrySortName.setVisibility(View.GONE);
        }
        viewHolder.countryName.setText(mList.get(position).countryName);
        viewHolder.countryNumber.setText(mList.get(position).countryNumber);
        if (isSelectCountry) {
            viewHolder.countryNumber.setVisibility(View.GONE);
        }
        return view;

    }

    public static class ViewHolder {
        public TextView countrySortName;
        public TextView countryName;
        public TextView countryNumber;
    }


    /**
     * '*' maps to row 0, where the default entry sits. Any other value runs a linear scan that
     * returns the first row whose uppercased first tag char equals section, or -1 when none does.
     */
    @Override
    public int getPositionForSection(int section) {
        if (section == '*') {
            return 0;
        }

        for (int i = 0; i < getCount(); i++) {
            String sortStr = mList.get(i).sortLetters;
            char firstChar = sortStr.toUpperCase(Locale.CHINESE).charAt(0);
            if (firstChar == section) {
                return i;
            }
        }
        return -1;
    }

    /**
     * Reads the tag as stored, so every sortLetters value must be non-empty here.
     */
    @Override
    public int getSectionForPosition(int position) {
        return mList.get(position).sortLetters.charAt(0);
    }

    /**
     * Null is replaced with an empty list so getCount stays valid; a non-null list is kept by
     * reference, not copied.
     */
    public void updateListView(List<CountrySortModel> list) {
        if (list == null) {
            this.mList = new ArrayList<>();
        } else {
            this.mList = list;
        }
        notifyDataSetChanged();
    }

    @Override
    public Object[] getSections() {
        return null;
    }
}
