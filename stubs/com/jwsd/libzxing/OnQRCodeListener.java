// Stand-in for the jwsd libzxing module: the callback of a QR scan started by QRCodeManager.
package com.jwsd.libzxing;

import android.content.Intent;

public interface OnQRCodeListener {
    void onCompleted(String result);

    void onError(Throwable errorMsg);

    void onCancel();

    /** The user chose to type the code in by hand instead of scanning. */
    void onManual(int requestCode, int resultCode, Intent data);
}
