/*
 * Reads country and language lists cached as JSON arrays in SharedPreferences and turns them into
 * string lists or an id lookup. fastjson parses both keys into CountryBean objects. The country
 * list takes each entry's name, and the language list and id lookup use each entry's language. A
 * missing cached value gives an empty list or "" instead of an error. getJson separately reads a
 * whole text file from the app's assets.
 */
package com.gallarix.zhujubase.utils;

import android.content.Context;
import android.content.res.AssetManager;

import androidx.fragment.app.FragmentActivity;

import com.alibaba.fastjson.JSONObject;
import com.gallarix.p_base.utils.SharedPreferenceUtil;
import com.gallarix.zhujubase.network.entity.sysConfig.CountryBean;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class CountryJsonUtil {

    //返回国家列表集合数据
    public static List<String> getCountryJsonList(FragmentActivity activity){

        List<String> countryList = new ArrayList<>();
        // The default "" is returned when the key was never written, and the check below turns
        // that into an empty list.
        String jsonCountry = SharedPreferenceUtil.getInstance().getValue("system_national_list", "");
        if ("".equals(jsonCountry)) {
            return countryList;
        }

        // Entries keep their cached order, so each returned name sits at the same index as its
        // entry in the parsed array.
        List<CountryBean> array = JSONObject.parseArray(jsonCountry, CountryBean.class);
        for (Iterator<CountryBean> iterator = array.iterator(); iterator.hasNext(); ) {

            CountryBean bean = iterator.next();
            countryList.add(bean.getName());
        }
        return countryList;
    }

    //返回语言列表集合数据
    public static List<String> getLanguageJsonList(FragmentActivity activity){

        List<String> languageList = new ArrayList<>();
        String jsonLanguage = SharedPreferenceUtil.getInstance().getValue("system_language_list", "");
        if ("".equals(jsonLanguage)) {
            return languageList;
        }

        List<CountryBean> array = JSONObject.parseArray(jsonLanguage, CountryBean.class);
        for (Iterator<CountryBean> iterator = array.iterator(); iterator.hasNext(); ) {

            CountryBean bean = iterator.next();
            languageList.add(bean.getLanguage());
        }
        return languageList;
    }

    //根据语言返回语言Id
    public static String formatLanguageId(String language){

        String jsonLanguage = SharedPreferenceUtil.getInstance().getValue("system_language_list", "");
        if ("".equals(jsonLanguage)) {
            return "";
        }
        List<CountryBean> array = JSONObject.parseArray(jsonLanguage, CountryBean.class);
        // This is a linear search that returns the id of the first entry whose language equals the
        // argument. If nothing matches, the loop ends and "" is returned.
        for (Iterator<CountryBean> iterator = array.iterator(); iterator.hasNext(); ) {
            CountryBean bean = iterator.next();

            if(bean.getLanguage().equals(language)){

                return bean.getId();
            }

        }

        return  "";
    }

    public static String getJson(Context context,String fileName) {
        StringBuilder stringBuilder = new StringBuilder();
        try {
            AssetManager assetManager = context.getAssets();
            try (BufferedReader bf = new BufferedReader(new InputStreamReader(
                    assetManager.open(fileName)))) {
                String line;
                while ((line = bf.readLine()) != null) {
                    // Lines are joined without their line breaks, so a file with "{" and "}" on
                    // two lines becomes "{}". That works for JSON but loses breaks that matter in
                    // other text.
                    stringBuilder.append(line);
                }
            }
        } catch (IOException e) {
            // An IOException, such as a missing asset, is only logged, and whatever was read so
            // far (possibly "") is returned.
            e.printStackTrace();
        }
        return stringBuilder.toString();
    }
}
