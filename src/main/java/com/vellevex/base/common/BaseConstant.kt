package com.vellevex.base.common

class BaseConstant {
    companion object {
        var intOne = 0
        var intTwo = 0
        var intThree = 0
        var longOne = 0L
        var longTwo = 0L
        var flag = false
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

        /**
         * Leaves intOne to intThree, flag and textTen to textFourteen unchanged; flag is cleared
         * only by resetFlag.
         */
        fun clearAll() {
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

        fun resetFlag() {
            flag = false
        }
    }
}
