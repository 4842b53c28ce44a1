/*
 * Declares an empty serializable class that is left open so other classes can extend it.
 */
package com.vellevex.project.bean

import java.io.Serializable

open class LogDetailBean : Serializable
