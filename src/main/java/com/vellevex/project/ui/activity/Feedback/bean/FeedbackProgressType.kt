/*
 * Defines four fixed feedback progress states as an enum.
 */
package com.vellevex.project.ui.activity.Feedback.bean

enum class FeedbackProgressType {
    /**
     * Ordinals follow declaration order: none is 0, finish is 3.
     */
    none, wait, reported, finish
}
