package com.vellevex.base.common

class BaseConstant {
    companion object {
        var intOne = 0
        var intTwo = 0
        var intThree = 0
        var longOne = 0L
        var longTwo = 0L
        var isFlag = false
        var textOne = ""
        var textTwo = ""
        var textThree = ""
        var textFour = ""

        var textFive = ""
        var textSix = ""
        var textSeven = ""
        var textEight = ""
        var textNine = ""
        var textTen = ""
        var textEleven = ""
        var textTwelve = ""
        var textThirteen = ""
        var textFourteen = ""

        /** The current project, as ProjectFragment loads it; its id is the textSix the screens read. */
        var projectId by this::textSix
        var projectPost = ""
        var projectAddr = ""
        var contractStartTime = 0L
        var contractEndTime = 0L
        var projectFullName = ""
        var projectImagePath = ""
        var projectType = ""
        var projectShortName = ""
        var projectTotalTime = ""
        var projectCycleName = ""
        var projectCycle = ""
        var province = ""
        var city = ""
        var town = ""

        fun getProjectName() = projectShortName

        /** The add permission ProjectFragment reads into isFlag. */
        fun hasAddPermission() = isFlag

        /**
         * Leaves intOne to intThree, isFlag and textTen to textFourteen unchanged; isFlag is cleared
         * only by reset.
         */
        fun clear() {
            textOne = ""
            textTwo = ""
            textThree = ""
            textFour = ""
            longOne = 0
            longTwo = 0
            textFive = ""
            textSix = ""
            textSeven = ""
            textEight = ""
            textNine = ""


        }

        fun reset() {
            isFlag = false
        }
    }
}
