/*
 * Shows one page of gifts in a four-column grid and keeps its checked mark in step with the shared
 * GiftSelectManager selection. newInstance stores the adapter type and the caller's list on the
 * instance, and onCreateView builds the grid, fills the adapter and registers this fragment as a
 * selection observer until onDestroyView. When the manager reports a gift, the matching item in
 * this page's list is marked chosen, every other item is cleared, and the report is passed on to
 * the listener. onDestroy clears every chosen flag and pushes the list to the adapter again.
 */
package com.gallarix.zhujubase.dialog;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.gallarix.zhujubase.R;
import com.gallarix.zhujubase.gift.GiftSelectManager;
import com.gallarix.zhujubase.gift.adapter.GiftItemAdapter;
import com.gallarix.zhujubase.network.entity.gift.Gift;

import java.util.ArrayList;
import java.util.List;

public class ChatRoomGiftItemFragment extends Fragment implements GiftSelectManager.GiveGiftSelectChangedObservable {
    private int mType;
    private TextView mPackNoDataTv;
    private List<Gift> dataList = new ArrayList<>();
    private GiftItemAdapter giftItemAdapter;
    private OnSelectGiftClickListener selectGiftClickListener;
    /**
     * Holds the selection type from the latest selectGiftData call that carried a non-null gift;
     * mType, by contrast, is the adapter type given to newInstance.
     */
    private int type = 0;

    public static ChatRoomGiftItemFragment newInstance(int type, List<Gift> dataList) {
        ChatRoomGiftItemFragment fragment = new ChatRoomGiftItemFragment();
        fragment.mType = type;
        // The list is kept as the same reference, so the chosen flags changed here also show in
        // the caller's list.
        fragment.dataList = dataList;
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_item_give_gift, null);
        initView(rootView);
        return rootView;
    }

    public void initView(View rootView) {
        RecyclerView rv_gift_list = rootView.findViewById(R.id.rv_gift_list);
        rv_gift_list.setLayoutManager(new GridLayoutManager(getContext(), 4));
        giftItemAdapter = new GiftItemAdapter(getActivity(), mType);
        rv_gift_list.setAdapter(giftItemAdapter);
        giftItemAdapter.initData(dataList);
        mPackNoDataTv = rootView.findViewById(R.id.tv_pack_no_data);

        // An empty list shows the placeholder text and its icon; otherwise the placeholder is
        // hidden.
        noDataLayout(dataList.size() == 0);
        // Registration comes after the adapter is built, because selectGiftData calls
        // giftItemAdapter.
        GiftSelectManager.getInstance().registerGiveGiftChangedObservable(this);
    }

    public void noDataLayout(boolean isShow) {
        mPackNoDataTv.setVisibility(isShow ? View.VISIBLE : View.GONE);
        mPackNoDataTv.setTextColor(ContextCompat.getColor(getContext(), R.color.color_3b3d3f));
        Drawable drawable = ContextCompat.getDrawable(getContext(), R.mipmap.icon_pack_no_data);
        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
        mPackNoDataTv.setCompoundDrawables(null, drawable, null, null);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Stops selection callbacks once the view, and the adapter's grid, are gone.
        GiftSelectManager.getInstance().unRegisterGiveGiftChangedObservable(this);
    }

    @Override
    public void selectGiftData(int giftSelectType, Gift gift) {
        // A null gift skips the marking but is still forwarded to the listener.
        if (gift != null) {
            type = giftSelectType;
            int position = -1;
            // The loop clears every flag; if ids repeat, the last match wins, e.g. ids [5, 7, 5]
            // and gift 5 leave only index 2 chosen.
            for (int i = 0; i < dataList.size(); i++) {
                dataList.get(i).setChoosed(false);
                if (gift.getGiftId() == dataList.get(i).getGiftId()) {
                    position = i;
                }
            }
            if (position >= 0) {
                dataList.get(position).setChoosed(true);
            }
            giftItemAdapter.initData(dataList);
        }
        if (selectGiftClickListener != null) {
            selectGiftClickListener.onSelect(giftSelectType, gift);
        }
    }

    public void setOnSelectGiftClickListener(OnSelectGiftClickListener listener) {
        selectGiftClickListener = listener;
    }

    public interface OnSelectGiftClickListener {
        void onSelect(int type, Gift gift);
    }

    @Override
    public void onDestroy() {
        for (int i = 0; i < dataList.size(); i++) {
            dataList.get(i).setChoosed(false);
        }
        // Pushes the cleared list so the adapter shows no checked item.
        giftItemAdapter.initData(dataList);
        super.onDestroy();
    }
}
