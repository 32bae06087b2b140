/*
 * Binds one row first to a text moment with a background colour, then to a picture moment, as a
 * recycled row would be bound. It checks that the row's container ends up black rather than
 * keeping the text's colour.
 */
package com.gallarix.dynamicmodule.adapter;

import static org.junit.Assert.assertEquals;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSON;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.gallarix.AppTest;
import com.gallarix.zhujubase.arouter.RouterAccount;
import com.gallarix.zhujubase.network.entity.home.IndexDataBean;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;

public class IndexDiscoverAdapterTest extends AppTest {

    @Test
    public void aRowReusedForAPictureMomentAfterATextOneDropsTheTextsBackground() {
        List<IndexDataBean> moments = new ArrayList<>();
        // contentType 3 carries text and a bgColor; contentType 1 carries a title and picture
        // URLs.
        moments.add(JSON.parseObject("{\"moment\":{\"contentType\":3,\"content\":\"早\",\"bgColor\":\"#FFE4B5\"}}", IndexDataBean.class));
        moments.add(JSON.parseObject("{\"moment\":{\"contentType\":1,\"title\":\"爬山\",\"momentUrls\":[\"a.png\"]}}", IndexDataBean.class));
        IndexDiscoverAdapter adapter = new IndexDiscoverAdapter();
        adapter.setList(moments);
        // The RecyclerView only needs an activity context, and the opened login screen provides
        // one.
        RecyclerView list = new RecyclerView(open(RouterAccount.ACTIVITY_SMS_LOGIN).top());
        list.setLayoutManager(new LinearLayoutManager(list.getContext()));
        list.setAdapter(adapter);
        // Only one holder is created, from item 0's view type, and both items are bound into it in
        // turn.
        BaseViewHolder row = adapter.onCreateViewHolder(list, adapter.getItemViewType(0));

        adapter.onBindViewHolder(row, 0);
        adapter.onBindViewHolder(row, 1);

        assertEquals(Color.BLACK, ((ColorDrawable) row.getView(com.gallarix.dynamicmodule.R.id.fl_parent_container).getBackground()).getColor());
    }
}
