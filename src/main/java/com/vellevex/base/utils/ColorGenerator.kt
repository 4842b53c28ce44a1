package com.vellevex.base.utils

import android.graphics.Color

/**
 * Picks a colour from a palette by a key's hash, so the same key always gets the same colour.
 */
class ColorGenerator private constructor(private val colors: List<Int>) {

    fun getColor(key: Any?): Int = colors[Math.abs((key?.hashCode() ?: 0) % colors.size)]

    companion object {
        val DEFAULT = ColorGenerator(listOf("#f16364", "#f58559", "#f9a43e", "#e4c62e", "#67bf74", "#59a2be", "#2093cd", "#ad62a7").map { Color.parseColor(it) })
        val MATERIAL = ColorGenerator(listOf("#e57373", "#f06292", "#ba68c8", "#9575cd", "#7986cb", "#64b5f6", "#4fc3f7", "#4dd0e1",
                "#4db6ac", "#81c784", "#aed581", "#ff8a65", "#d4e157", "#ffd54f", "#ffb74d", "#a1887f", "#90a4ae").map { Color.parseColor(it) })
    }
}
