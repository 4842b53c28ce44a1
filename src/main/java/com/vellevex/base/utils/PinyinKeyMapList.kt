package com.vellevex.base.utils

/**
 * Groups items by the key getKey gives each (e.g. a name's first pinyin letter): the keys in
 * order, letters first and any other key after them, and the items of each key in list order.
 */
abstract class PinyinKeyMapList<T>(items: List<T>?) {

    private val groups = LinkedHashMap<String, MutableList<T>>()

    val keyList: List<String>

    init {
        items?.forEach { groups.getOrPut(getKey(it)) { mutableListOf() }.add(it) }
        keyList = groups.keys.sortedWith(compareBy({ !it.matches(Regex("[A-Za-z].*")) }, { it.toUpperCase() }))
    }

    abstract fun getKey(t: T): String

    fun getKeys() = keyList

    fun getGroupItems(groupPosition: Int): List<T> = groups[keyList[groupPosition]] ?: emptyList()
}
