/*
 * Stand-in for the e-sign vendor SDK's H5 bridge implementation (the SDK is not served), which the
 * bridge handlers find by name and call by reflection with the page's action and params. The
 * vendor's signing pages and its video recorder can't be had here, so both calls take the page's
 * message and do nothing with it.
 */
package com.belretra.esignsdk.h5.jsbridge;

import android.content.Context;

public class JsBridgeInterfaceImp {

    public void notification(Context context, String action, String params) {
    }

    public void getRecordFile(Context context, String action, String params) {
    }
}
