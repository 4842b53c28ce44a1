package com.vellevex.base.utils

/**
 * A typed array of the list's items, for Java callers that need Data[] from a List<Data>.
 */
object CollectionUtil {
    @JvmStatic
    fun <T> toArray(list: List<T>, type: Class<T>): Array<T> {
        @Suppress("UNCHECKED_CAST")
        val array = java.lang.reflect.Array.newInstance(type, list.size) as Array<T>
        list.forEachIndexed { i, item -> array[i] = item }
        return array
    }
}
