// Stand-in for Anko 0.10 commons: typed view lookup by id.
package org.jetbrains.anko

import android.app.Activity
import android.view.View

inline fun <reified T : View> View.find(id: Int): T = findViewById<View>(id) as T

inline fun <reified T : View> Activity.find(id: Int): T = findViewById<View>(id) as T
