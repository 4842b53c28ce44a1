package com.vellevex.project.ui.activity.Feedback.bean

// The ordinal value is passed to the constructor but not stored
enum class FeedbackStartType(value: Int) {
    /**
     * getStartType maps status strings to these by name, not by this number.
     */
    start(0),specilist_approval(1),ITCenter_approval(2),evalute(3),detail(4)
}
