/*
 * Stand-in for CityPicker's listener (the library is not served by any registry here).
 */
package com.zaaach.citypicker.adapter;

import com.zaaach.citypicker.model.City;

/** Hears the city picked, a cancel, and a request to locate the phone. */
public interface OnPickListener {
    void onPick(int position, City data);

    void onLocate();

    void onCancel();
}
