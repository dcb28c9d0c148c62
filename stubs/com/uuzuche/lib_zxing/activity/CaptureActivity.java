// Stand-in for the lib_zxing scanner screen: there is no camera here, so it returns at once with the code
// set by setScannedCode (result_type 1, result_string), or RESULT_CANCELED when none is set.
package com.uuzuche.lib_zxing.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

public class CaptureActivity extends Activity {
    private static volatile String scannedCode;

    /** For tests and runs: the text the "camera" reads; null for none. */
    public static void setScannedCode(String code) {
        scannedCode = code;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        String code = scannedCode;
        if (code == null) {
            setResult(RESULT_CANCELED);
        } else {
            Intent data = new Intent();
            data.putExtra("result_type", 1);
            data.putExtra("result_string", code);
            setResult(RESULT_OK, data);
        }
        finish();
    }
}
