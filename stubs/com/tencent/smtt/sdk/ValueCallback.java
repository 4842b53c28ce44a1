// Stand-in for the Tencent X5 web core (TBS): a value handed back later.
package com.tencent.smtt.sdk;

public interface ValueCallback<T> {
    void onReceiveValue(T value);
}
