/*
 * Turns the JSON string in data into three levels of place names and matching CityItem code lists,
 * nested so each level-2 list belongs to one level-1 name and each level-3 list to one level-2
 * name. fillArrays does all the parsing. The optionItems getters call it lazily when their list is
 * still empty.
 */
package com.vellevex.base.bean

import com.vellevex.base.utils.CommonTool
import java.io.Serializable
import org.json.JSONObject

data class CityListRsp(

    val data: String?,
    private var cityOptionItems1: ArrayList<String> = arrayListOf(),
    private var cityOptionItems2: ArrayList<ArrayList<String>> = arrayListOf(),
    private var cityOptionItems3: ArrayList<ArrayList<ArrayList<String>>> = arrayListOf(),
    var cityItems1: ArrayList<CityItem> = arrayListOf(),
    var cityItems2: ArrayList<ArrayList<CityItem>> = arrayListOf(),
    var cityItems3: ArrayList<ArrayList<ArrayList<CityItem>>> = arrayListOf()

): Serializable {

    /**
     * Each top-level key becomes a level-1 name. When its value is a JSONObject, its "val" gives
     * the code and its "items" object supplies level 2, whose JSONObject values hold "val" and
     * "items" for level 3 in turn. A missing "val" or "items" makes JSONObject.get throw.
     */
    fun fillArrays() {
        initArrays()
        val map = CommonTool.jsonStringToMap(data)
        map?.forEach { (t, u) ->
            cityOptionItems1.add(t)

            if (u is JSONObject) {
                val optionItems2 = arrayListOf<String>()
                val optionItems3 = arrayListOf<ArrayList<String>>()
                val cityItems2 = arrayListOf<CityItem>()
                val cityItems3 = arrayListOf<ArrayList<CityItem>>()
                val jsonObject =  u as JSONObject
                val items2Map = CommonTool.jsonObjectToMap(jsonObject.get("items") as JSONObject)
                val cityItem = CityItem(t, jsonObject.get("val") as String)
                cityItems1.add(cityItem)
                items2Map?.forEach { (t, u) ->
                    optionItems2.add(t)

                    if (u is JSONObject) {
                        val optionItems3b = arrayListOf<String>()
                        val cityItems3b = arrayListOf<CityItem>()
                        val juObject = u as JSONObject
                        cityItems2.add(CityItem(t, juObject.get("val") as String))
                        val items3Map = CommonTool.jsonObjectToMap(juObject.get("items") as JSONObject)

                        items3Map?.forEach { (t, u) ->
                            optionItems3b.add(t)
                            // Level-3 values become codes via toString. Example:
                            // {"A":{"val":"1","items":{"B":{"val":"11","items":{"C":"111"}}}}}
                            // gives names ["A"], [["B"]], [[["C"]]] and items ("A","1"),
                            // ("B","11"), ("C","111").
                            cityItems3b.add(CityItem(t, u.toString()) )
                        }
                        optionItems3.add(optionItems3b)
                        cityItems3.add(cityItems3b)
                    }
                }
                // These lists are added only for JSONObject-valued keys, so positions match
                // cityOptionItems1 only when every top-level value is an object.
                cityOptionItems2.add(optionItems2)
                cityOptionItems3.add(optionItems3)
                // this. is needed because the locals shadow the fields of the same name.
                this.cityItems2.add(cityItems2)
                this.cityItems3.add(cityItems3)
            }
        }
    }

    val optionItems1: ArrayList<String>
        get() {
            if(cityOptionItems1.isEmpty()) fillArrays()
            return cityOptionItems1
        }

    val optionItems2: ArrayList<ArrayList<String>>
        get() {
            if(cityOptionItems2.isEmpty()) fillArrays()
            return cityOptionItems2
        }

    val optionItems3: ArrayList<ArrayList<ArrayList<String>>>
        get() {
            if(cityOptionItems3.isEmpty()) fillArrays()
            return cityOptionItems3
        }

    fun initArrays() {
        if(cityOptionItems1 == null) cityOptionItems1 = arrayListOf()
        if(cityOptionItems2 == null) cityOptionItems2 = arrayListOf()
        if(cityOptionItems3 == null) cityOptionItems3 = arrayListOf()

        if(cityItems1 == null) cityItems1 = arrayListOf()
        if(cityItems2 == null) cityItems2 = arrayListOf()
        if(cityItems3 == null) cityItems3 = arrayListOf()
    }

    /**
     * Pairs a name with its "val" code; fillArrays leaves index at 0.
     */
    data class CityItem(
        val name: String?,
        val code: String? = "",
        var index: Int =0
        ): Serializable

}
