// Stand-in for the jwsd libzxing module: the callback of a QR scan started by QRCodeManager.
package com.jwsd.libzxing;

public interface OnQRCodeListener {
    void onCompleted(String result);

    void onError(Throwable errorMsg);

    void onCancel();
}
