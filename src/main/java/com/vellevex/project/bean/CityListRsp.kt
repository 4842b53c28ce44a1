/*
 * Turns a nested JSON string of three-level region names into lists for a three-column picker,
 * both as plain name lists and as CityItem lists that carry each code. The getters fill everything
 * lazily through fillArrays, and the level two and three lists line up by index with their
 * parents, so cityItems2[i] holds the children of cityItems1[i].
 */
package com.vellevex.project.bean

import com.vellevex.base.utils.CommonTool
import org.json.JSONObject
import java.io.Serializable

/**
 * data is the raw JSON text; the six lists start empty and are only ever appended to, by
 * fillArrays.
 */
data class CityListRsp(val data : String?,
                       private var cityOptionItems1 : ArrayList<String> = arrayListOf(),
                       private var cityOptionItems2 : ArrayList<ArrayList<String>> = arrayListOf(),
                       private var cityOptionItems3 : ArrayList<ArrayList<ArrayList<String>>> = arrayListOf(),
                       var cityItems1 : ArrayList<CityItem> = arrayListOf(),
                       var cityItems2 : ArrayList<ArrayList<CityItem>> = arrayListOf(),
                       var cityItems3 : ArrayList<ArrayList<ArrayList<CityItem>>> = arrayListOf()):Serializable{
    data class CityItem(val name : String?,
                        val code: String? = "",
                        var index : Int = 0):Serializable

    /**
     * Parses on first use; if the data yields no entries, every call parses again.
     */
    fun getOptionItems1():java.util.ArrayList<String>{
        if(cityOptionItems1.isEmpty()){
            fillArrays()
        }
        return cityOptionItems1
    }
    fun getOptionItems2():java.util.ArrayList<java.util.ArrayList<String>>{
        if(cityOptionItems2.isEmpty()){
            fillArrays()
        }
        return cityOptionItems2
    }
    fun getOptionItems3():java.util.ArrayList<java.util.ArrayList<java.util.ArrayList<String>>>{
        if(cityOptionItems3.isEmpty()){
            fillArrays()
        }
        return cityOptionItems3
    }
    /**
     * Appends to the existing lists without clearing them, so a second run after a fill adds
     * another copy of every entry.
     */
    fun fillArrays(){
        initArrays()
        val map = CommonTool.jsonStringToMap(data)
        map?.let {
            for(item in it.entries){
                cityOptionItems1.add(item.key)
                if(item.value is JSONObject){
                    val optionItems2 = arrayListOf<String>()
                    val optionItems3 = arrayListOf<ArrayList<String>>()
                    val items2 = arrayListOf<CityItem>()
                    val items3 = arrayListOf<ArrayList<CityItem>>()
                    val value = item.value as JSONObject
                    // Only JSON object values produce children; such an object must hold an
                    // "items" object, or get throws a JSONException, and a "val" that is not a
                    // string fails the cast.
                    val items = value.get("items") as JSONObject
                    val itemsMap = CommonTool.jsonObjectToMap(items)
                    cityItems1.add(CityItem(item.key,value.get("val")as String?))
                    itemsMap?.let {
                        for(child in it.entries){
                            optionItems2.add(child.key)
                            if(child.value is JSONObject){
                                val itemList = arrayListOf<String>()
                                val itemList2 = arrayListOf<CityItem>()
                                val childVal = child.value as JSONObject
                                items2.add(CityItem(child.key,childVal.get("val")as String?))
                                val childItems= childVal.get("items") as JSONObject
                                val childItemsMap = CommonTool.jsonObjectToMap(childItems)
                                childItemsMap?.let {
                                    for(child2 in it.entries){
                                        itemList.add(child2.key)
                                        // At the third level the entry's value itself, through
                                        // toString, becomes the code, and no further items are
                                        // read.
                                        itemList2.add(CityItem(child2.key,child2.value.toString()))
                                    }
                                }
                                optionItems3.add(itemList)
                                items3.add(itemList2)
                            }
                        }
                    }
                    // Added once per object entry, even one with no children, which keeps these
                    // lists index-aligned with cityItems1. Example:
                    // {"A":{"val":"01","items":{"B":{"val":"0101","items":{"C":"010101"}}}}} gives
                    // options [A], [[B]], [[[C]]] and cityItems3 [[[C with code 010101]]].
                    cityOptionItems2.add(optionItems2)
                    cityOptionItems3.add(optionItems3)
                    cityItems2.add(items2)
                    cityItems3.add(items3)
                }
            }
        }
    }

    /**
     * Replaces only lists that are null and keeps the contents of the rest, so it never resets a
     * filled object.
     */
    fun initArrays(){
        if(cityOptionItems1 == null){
            cityOptionItems1 = arrayListOf()
        }
        if(cityOptionItems2 == null){
            cityOptionItems2 = arrayListOf()
        }
        if(cityOptionItems3 == null){
            cityOptionItems3 = arrayListOf()
        }

        if(cityItems1 == null){
            cityItems1 = arrayListOf()
        }
        if(cityItems2 == null){
            cityItems2 = arrayListOf()
        }
        if(cityItems3 == null){
            cityItems3 = arrayListOf()
        }
    }
}
