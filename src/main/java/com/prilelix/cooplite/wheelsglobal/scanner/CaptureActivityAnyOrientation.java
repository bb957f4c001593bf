package com.prilelix.cooplite.wheelsglobal.scanner;

import com.journeyapps.barcodescanner.CaptureActivity;

/**
 * The zxing scanner screen, declared in the manifest without a fixed orientation so that it
 * turns with the device.
 */
public class CaptureActivityAnyOrientation extends CaptureActivity {
}
