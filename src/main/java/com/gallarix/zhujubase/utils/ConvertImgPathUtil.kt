/*
 * Removes the trailing size query from each image URL in a list, cutting at "width=" only when
 * both "width=" and "height=" appear.
 */
package com.gallarix.zhujubase.utils

object ConvertImgPathUtil {
    /**
     * 转换url，去掉 width=375&height=188这种尾部。
     */
    fun convertImagePath(listData: ArrayList<String>): ArrayList<String> {
        val resultList = ArrayList<String>()
        listData.forEach {
            val indexOf = it.indexOf("width=")
            val indexOf1 = it.indexOf("height=")
            if (indexOf == -1 || indexOf1 == -1) {
                resultList.add(it)
            } else {
                // Cuts right before "width=", so "a.jpg?width=375&height=188" becomes "a.jpg?",
                // keeping the question mark.
                resultList.add(it.substring(0, indexOf))
            }
        }
        return resultList
    }
}
