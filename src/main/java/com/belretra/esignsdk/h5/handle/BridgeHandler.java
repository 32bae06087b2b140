package com.belretra.esignsdk.h5.handle;

import com.belretra.esignsdk.h5.jsbridge.CallBackFunction;

/**
 * Handles one call of the e-sign H5 page: data is the page's JSON ({"action":..,"params":..}).
 */
public interface BridgeHandler {

    void handler(String data, CallBackFunction function);
}
