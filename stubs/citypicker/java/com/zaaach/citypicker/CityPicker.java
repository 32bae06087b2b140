/*
 * Stand-in for zaaach CityPicker (not served by any registry here): a list dialog of the cities in
 * cities.txt (name and administrative code per line), with the located city first when one is
 * given. No search box and no index bar.
 */
package com.zaaach.citypicker;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;

import androidx.fragment.app.Fragment;

import com.zaaach.citypicker.adapter.OnPickListener;
import com.zaaach.citypicker.model.City;
import com.zaaach.citypicker.model.LocatedCity;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

public class CityPicker {
    private final Context context;
    private LocatedCity locatedCity;
    private OnPickListener listener;
    private int animationStyle;

    private CityPicker(Context context) {
        this.context = context;
    }

    public static CityPicker from(Activity activity) {
        return new CityPicker(activity);
    }

    public static CityPicker from(Fragment fragment) {
        return new CityPicker(fragment.requireActivity());
    }

    public CityPicker enableAnimation(boolean enable) {
        return this;
    }

    public CityPicker setAnimationStyle(int style) {
        animationStyle = style;
        return this;
    }

    public CityPicker setLocatedCity(LocatedCity city) {
        locatedCity = city;
        return this;
    }

    public CityPicker setOnPickListener(OnPickListener listener) {
        this.listener = listener;
        return this;
    }

    public void show() {
        List<City> cities = new ArrayList<>();
        if (locatedCity != null) {
            cities.add(locatedCity);
        }
        cities.addAll(load());
        String[] names = new String[cities.size()];
        for (int i = 0; i < names.length; i++) {
            names[i] = cities.get(i).getName();
        }
        AlertDialog dialog = new AlertDialog.Builder(context)
                .setItems(names, (d, which) -> {
                    if (listener != null) {
                        listener.onPick(which, cities.get(which));
                    }
                })
                .setOnCancelListener(d -> {
                    if (listener != null) {
                        listener.onCancel();
                    }
                })
                .create();
        if (animationStyle != 0 && dialog.getWindow() != null) {
            dialog.getWindow().setWindowAnimations(animationStyle);
        }
        dialog.show();
    }

    private static List<City> load() {
        List<City> cities = new ArrayList<>();
        try (BufferedReader in = new BufferedReader(new InputStreamReader(
                CityPicker.class.getResourceAsStream("cities.txt"), StandardCharsets.UTF_8))) {
            for (String line; (line = in.readLine()) != null; ) {
                String[] parts = line.split(",");
                if (parts.length == 2) {
                    cities.add(new City(parts[0].trim(), parts[1].trim()));
                }
            }
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        return cities;
    }
}
