package com.prilelix.cooplite.wheelsglobal;

/**
 * Holder of the app's SMS Retriever signature hash. The login screen only declares a field of
 * this type and sends a fixed hash, so nothing more is needed here.
 */
public class AppSignatureHelper {
}
