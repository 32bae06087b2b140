/*
 * Shows a searchable, letter-indexed list of countries with dialing codes and returns the chosen
 * name and number to the caller as RESULT_OK extras. installViews builds the adapter on the same
 * list instance the activity keeps as mAllCountryList and adds a pinned default entry. loadData
 * then gets zone data from the network, or from a local cache when offline or on error. showView
 * turns that data into sorted entries, and the search box filters them through
 * GetCountryNameSort.search.
 */
package com.gallarix.loginmodule.select;

import android.app.Activity;
import android.content.Intent;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.gallarix.loginmodule.R;
import com.gallarix.loginmodule.select.adapter.CharacterParserUtil;
import com.gallarix.loginmodule.select.adapter.CountryComparator;
import com.gallarix.loginmodule.select.adapter.CountrySortAdapter;
import com.gallarix.loginmodule.select.adapter.CountrySortModel;
import com.gallarix.loginmodule.select.adapter.GetCountryNameSort;
import com.gallarix.p_base.utils.NetworkUtils;
import com.gallarix.zhujubase.RXingUtils;
import com.gallarix.zhujubase.arouter.RouterAccount;
import com.gallarix.zhujubase.base.BaseActivity;
import com.gallarix.zhujubase.network.AresSubscriber;
import com.gallarix.zhujubase.network.biz.BizLayer;
import com.gallarix.zhujubase.network.entity.login.countryCode.GetZoneResponse;
import com.gallarix.zhujubase.network.entity.login.countryCode.ZoneInfo;
import com.gallarix.zhujubase.widget.LetterSideBar;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

@Route(path = RouterAccount.ACTIVITY_SELECT_ZONE)
public class SelectCountryAndZoneCodeActivity extends BaseActivity {

    private CharacterParserUtil characterParserUtil;
    private GetCountryNameSort countryChangeUtil;
    private CountryComparator countryComparator;
    /**
     * Same instance the adapter holds until updateListView swaps in a filtered list, so the
     * default entry added through setDefaultCountry and every entry built in showView live here.
     */
    private List<CountrySortModel> mAllCountryList;
    private CountrySortAdapter adapter;
    private ListView countryLvCountryList;
    private ImageView imgClear;
    private EditText etSearch;
    /**
     * Guards addFooterView so the footer row is attached once even if showView runs more than
     * once.
     */
    private boolean isFooterAdded = false;
    private LetterSideBar letterSideBar;
    /**
     * When true, the adapter hides the dialing code column.
     */
    @Autowired
    boolean isSelectCountry = false;         //是否是查看国家

    @Autowired
    String extraCountry;            //特殊额外的国家，指定位置为首位

    private View viewFooter;

    @Override
    public int getLayoutId() {
        return R.layout.activity_select_country_and_zone_code;
    }

    @Override
    public void installViews() {
        setFullScreen(true, R.color.transparent);

        // Inflated here but attached only after the first non-null response, which places the
        // footer at index getCount() of the adapter; the click handler has to step over that
        // index.
        viewFooter = getLayoutInflater().inflate(R.layout.layout_country_footer, null);
        findViewById(R.id.tv_cancel).setOnClickListener(view -> finish());

        etSearch = findViewById(R.id.country_et_search);
        countryLvCountryList = findViewById(R.id.country_lv_list);
        imgClear = findViewById(R.id.country_iv_cleartext);
        TextView diaLog = findViewById(R.id.country_dialog);
        letterSideBar = findViewById(R.id.country_sidebar);
        letterSideBar.setTextView(diaLog);

        mAllCountryList = new ArrayList<>();
        countryComparator = new CountryComparator();
        countryChangeUtil = new GetCountryNameSort();
        characterParserUtil = new CharacterParserUtil();

        Collections.sort(mAllCountryList, countryComparator);
        // The adapter keeps this list by reference, so the default entry added next also becomes
        // element 0 of mAllCountryList.
        adapter = new CountrySortAdapter(this, mAllCountryList, isSelectCountry);
        CountrySortModel defaultCountry = new CountrySortModel("中国", "+86", "*");
        if (extraCountry != null) {
            defaultCountry = new CountrySortModel(extraCountry, "", "*");
        }
        // The "!" tag keeps the default entry ahead of every letter tag after sorting, because '!'
        // (code 33) precedes 'A' (65) in String.compareTo; the adapter also uses "!" to hide its
        // section header.
        defaultCountry.sortLetters = "!";
        adapter.setDefaultCountry(defaultCountry);
        countryLvCountryList.setAdapter(adapter);
        setListener();
        loadData();
    }

    private void setListener() {
        // 根据输入框输入值的改变来过滤搜索
        imgClear.setOnClickListener(view -> {
            // Clearing the text fires the watcher, which already restores the full list; the two
            // lines below then re-sort it and hand it to the adapter again.
            etSearch.setText("");
            Collections.sort(mAllCountryList, countryComparator);
            adapter.updateListView(mAllCountryList);
        });
        etSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void afterTextChanged(Editable editable) {
                String keyword = etSearch.getText().toString();
                // 搜索框中无内容，隐藏清除按钮
                if ("".equals(keyword)) {
                    imgClear.setVisibility(View.INVISIBLE);
                } else {
                    // 搜索框中有内容，将搜索框内容显示清除按钮
                    imgClear.setVisibility(View.VISIBLE);
                }
                // A non-empty keyword shows a new filtered list, while an empty one gives the
                // adapter mAllCountryList itself, so positions again index that list directly.
                if (keyword.length() > 0) {
                    List<CountrySortModel> filterDateList = countryChangeUtil.search(keyword, mAllCountryList);
                    adapter.updateListView(filterDateList);
                } else {
                    adapter.updateListView(mAllCountryList);
                }
                countryLvCountryList.setSelection(0);
            }
        });

        // 右侧字母点击，列表跳转
        letterSideBar.setOnTouchingLetterChangedListener(s -> {
            // The sidebar letter is matched against the uppercased first char of each entry's
            // sortLetters; -1 means no entry carries that letter, so the list keeps its scroll
            // position.
            int position = adapter.getPositionForSection(s.charAt(0));
            if (position != -1) {
                countryLvCountryList.setSelection(position);
            }
        });

        countryLvCountryList.setOnItemClickListener((parent, view, position, id) -> {
            if (mAllCountryList == null || mAllCountryList.isEmpty()) {
                return;
            }

            // The adapter may be showing a filtered list, so the same search is re-run on the
            // current text to map the clicked position onto it.
            String keyword = etSearch.getText().toString();

            String countryNumber;
            String countryName;
            if (keyword.length() > 0) {
                List<CountrySortModel> filterDateList = countryChangeUtil.search(keyword, mAllCountryList);
                if (filterDateList == null || filterDateList.isEmpty()) {
                    return;
                }

                CountrySortModel countryModel;
                // Index filterDateList.size() is the footer's position below the filtered rows and
                // is mapped to the last filtered entry; for example, with 3 matches a click at 3
                // picks index 2.
                if (position > 0 && position == filterDateList.size()) {
                    countryModel = filterDateList.get(position - 1);
                } else {
                    countryModel = filterDateList.get(position);
                }
                countryName = countryModel.countryName;
                countryNumber = countryModel.countryNumber;
            } else {
                if (mAllCountryList == null || mAllCountryList.isEmpty()) {
                    return;
                }
                // A position equal to the list size is the footer row, which carries no country,
                // so the click is ignored.
                if (mAllCountryList.size() == position) {
                    return;
                }
                CountrySortModel countryModel = mAllCountryList.get(position);
                countryName = countryModel.countryName;
                countryNumber = countryModel.countryNumber;
            }

            // The caller reads the choice from the "countryName" and "countryNumber" extras; with
            // an extraCountry default entry, the number is an empty string.
            Intent intent = new Intent();
            intent.putExtra("countryName", countryName);
            intent.putExtra("countryNumber", countryNumber);
            setResult(Activity.RESULT_OK, intent);

            finish();
        });
    }

    /**
     * Offline, the cached response is shown and no progress dialog opens. Otherwise a progress
     * dialog opens, and CountryAndZoneSubscriber closes it.
     */
    private void loadData() {
        if (!NetworkUtils.isNetAvailable()) {
            showView(RXingUtils.getCountryAndZone());
            return;
        }

        showMProgress();
        BizLayer.getInstance().getAccountModule().getCountryOrZoneCode(new CountryAndZoneSubscriber());
    }


    /**
     * A null response, as when nothing was cached, leaves the list holding only what it already
     * has.
     */
    private void showView(GetZoneResponse response) {
        if (response == null) {
            return;
        }
        // Zones from every map group are merged into one list, because entries are regrouped by
        // sort letter below.
        List<ZoneInfo> countryList = new ArrayList<>();
        Map<String, List<ZoneInfo>> map = response.getAreaList();
        for (Map.Entry<String, List<ZoneInfo>> stringListEntry : map.entrySet()) {
            countryList.addAll(stringListEntry.getValue());
        }
        for (ZoneInfo zoneInfo : countryList) {
            String countryName = zoneInfo.getNames();
            // The dial code is the zone's sid with a leading plus, e.g. sid 44 becomes "+44".
            String number = "+" + zoneInfo.getSid();
            // 生成排序用的拼音
            String sortKey = characterParserUtil.getSelling(countryName);
            CountrySortModel countryModel = new CountrySortModel(countryName, number, sortKey);
            String sortLetter = countryChangeUtil.getSortLetterBySortKey(sortKey);
            // A null letter means the pinyin key was null or blank, so the letter is taken from
            // the name itself; a name starting with a non-letter gets "#".
            if (sortLetter == null) {
                sortLetter = countryChangeUtil.getSortLetterBySortKey(countryName);
            }
            countryModel.sortLetters = sortLetter;
            mAllCountryList.add(countryModel);
        }
        // The whole list, including the default entry, is re-sorted; Collections.sort is stable,
        // so entries sharing a letter keep their response order.
        Collections.sort(mAllCountryList, countryComparator);

        adapter.updateListView(mAllCountryList);
        if (!isFooterAdded) {
            isFooterAdded = true;
            countryLvCountryList.addFooterView(viewFooter);
        }
    }

    /**
     * Handles the network result on the activity's list: a non-null success is cached before
     * display, and an error falls back to the last cached response.
     */
    private class CountryAndZoneSubscriber extends AresSubscriber<GetZoneResponse> {

        @Override
        protected void onSuccess(GetZoneResponse model) {
            if (model != null) {
                RXingUtils.saveCountryAndZone(model);
            }
            showView(model);
        }

        @Override
        protected void onError(int code, String message) {
            super.onError(code, message);
            showView(RXingUtils.getCountryAndZone());
        }

        @Override
        protected void onFinallyEnd() {
            super.onFinallyEnd();
            // Closes the progress dialog opened by loadData.
            closeProgress();
        }
    }
}
