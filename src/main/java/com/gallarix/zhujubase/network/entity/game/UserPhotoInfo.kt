/*
 * One photo entry: image path, a type, and whether delete is shown.
 */
package com.gallarix.zhujubase.network.entity.game

data class UserPhotoInfo(
    var path: String,//图片地址
    var type: Int,
    var showDel: Boolean //是否显示删除
)
