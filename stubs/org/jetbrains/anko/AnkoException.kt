// Stand-in for Anko 0.10 commons: the error for an intent extra of a type Intent cannot carry.
package org.jetbrains.anko

class AnkoException(message: String = "") : RuntimeException(message)
