/*
 * Error carrying a code and a message; it can be built only inside this module.
 */
package com.vellevex.base.exception

class BaseException internal constructor(val code: String, val msg: String) : Throwable()
