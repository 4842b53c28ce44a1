/*
 * Subclasses MeizuPushReceiver and adds nothing, so it behaves as its parent does.
 */
package com.vellevex.buildoperator.honyuplatform;

import org.android.agoo.mezu.MeizuPushReceiver;

public class MeizuTestReceiver extends MeizuPushReceiver {
}
