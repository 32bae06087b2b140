package com.belretra.esignsdk.h5.jsbridge;

/**
 * The H5 page's answer channel handed to each BridgeHandler call.
 */
public interface CallBackFunction {
}
