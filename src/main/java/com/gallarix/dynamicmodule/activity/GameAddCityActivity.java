/*
 * A place picker. The caller passes a city and coordinates in the intent. Every non-blank edit of
 * the search box sends a Baidu suggestion request limited to that city. The listener turns each
 * suggestion into a PoiInfo with name, address and location, and replaces the list's rows with
 * them. Tapping a row returns that PoiInfo as "extra_data" with RESULT_OK and closes the screen.
 * The SuggestionSearch lives from construction until onDestroy, where it is destroyed.
 */
package com.gallarix.dynamicmodule.activity;

import android.content.Intent;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.baidu.mapapi.search.core.PoiInfo;
import com.baidu.mapapi.search.sug.OnGetSuggestionResultListener;
import com.baidu.mapapi.search.sug.SuggestionResult;
import com.baidu.mapapi.search.sug.SuggestionSearch;
import com.baidu.mapapi.search.sug.SuggestionSearchOption;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.gallarix.dynamicmodule.R;
import com.gallarix.dynamicmodule.adapter.GameAddCityAdapter;
import com.gallarix.zhujubase.base.BaseActivity;

import java.util.ArrayList;
import java.util.List;

public class GameAddCityActivity extends BaseActivity {

    private String city = "";
    private EditText et_content;
    private double latitude;
    private double longitude;
    private RecyclerView recyclerView;
    private GameAddCityAdapter adapter;
    /**
     * Created with the activity and given its listener in installViews. It is destroyed in
     * onDestroy and must not be used after that.
     */
    private final SuggestionSearch mSuggestionSearch = SuggestionSearch.newInstance();

    @Override
    protected void onDestroy() {
        super.onDestroy();
        mSuggestionSearch.destroy();
    }


    @Override
    public int getLayoutId() {
        return R.layout.activity_game_add_city;
    }

    @Override
    public void installViews() {
        // The city limits every suggestion request. The coordinates default to 0 when the caller
        // omits them and are handed to the adapter.
        city = getIntent().getStringExtra("extra_id");
        latitude = getIntent().getDoubleExtra("extra_latitude", 0);
        longitude = getIntent().getDoubleExtra("extra_longitude", 0);
        et_content = (EditText) findViewById(R.id.et_content);
        mSuggestionSearch.setOnGetSuggestionResultListener(listener);
        recyclerView = findViewById(R.id.recycler_view);
        LinearLayoutManager layoutManager1 = new LinearLayoutManager(mActivity);
        recyclerView.setLayoutManager(layoutManager1);
        adapter = new GameAddCityAdapter();
        adapter.setPlaceLatLng(latitude, longitude);
        recyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                // The pano flag is cleared on every row and set only on the tapped one, so the
                // PoiInfo returned carries true.
                for (PoiInfo poiInfo : GameAddCityActivity.this.adapter.getData()) {
                    poiInfo.setPano(false);
                }
                GameAddCityActivity.this.adapter.getItem(position).setPano(true);

                PoiInfo item = GameAddCityActivity.this.adapter.getItem(position);
                Intent data = new Intent();
                // The caller reads the chosen place from "extra_data" in its result intent.
                data.putExtra("extra_data", item);
                setResult(RESULT_OK, data);
                finish();
            }
        });
        et_content.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // The text is trimmed, so blank or whitespace-only input sends no request and the
                // previous results stay visible.
                String trim = et_content.getText().toString().trim();
                if (!trim.equals("")) {
                    searchData(trim);
                }
            }
        });

        findViewById(R.id.img_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });



    }

    private void searchData(String trim) {
        // Each non-blank edit sends a new request. Results arrive asynchronously in the listener
        // below.
        mSuggestionSearch.requestSuggestion((new SuggestionSearchOption())
                .city(city)
                .keyword(trim)
        );
    }

    /**
     * A field initializer runs at construction, so the listener already exists when installViews
     * registers it.
     */
    OnGetSuggestionResultListener listener = new OnGetSuggestionResultListener() {
        @Override
        public void onGetSuggestionResult(SuggestionResult suggestionResult) {
            updateSearch(suggestionResult);
        }
    };


    private void updateSearch(SuggestionResult suggestionResult) {
        List<SuggestionResult.SuggestionInfo> allSuggestions = suggestionResult.getAllSuggestions();
        // A null suggestion list is treated as empty, so the rows are cleared rather than left
        // stale.
        if (allSuggestions == null) allSuggestions = new ArrayList<>();
        List<PoiInfo> all = new ArrayList<>();
        for (SuggestionResult.SuggestionInfo suggestionInfo : allSuggestions) {
            PoiInfo poiInfo = new PoiInfo();
            poiInfo.address = suggestionInfo.getAddress();
            poiInfo.location = suggestionInfo.getPt();
            poiInfo.name = suggestionInfo.getKey();
            all.add(poiInfo);
        }

        // The adapter's list is refilled in place and the whole view redrawn, so the rows show
        // only the latest response.
        adapter.getData().clear();
        adapter.getData().addAll(all);
        adapter.notifyDataSetChanged();
    }
}
