/*
 * Shows each PartnerTypeInfo name on a tag whose background reflects its isCheck flag. Both
 * branches set a background, so recycled views never keep a stale checked look; changing the
 * selection means updating isCheck and refreshing the row.
 */
package com.gallarix.dynamicmodule.adapter

import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.gallarix.dynamicmodule.R
import com.gallarix.zhujubase.network.entity.store.PartnerTypeInfo

class GameTypeAdapter : BaseQuickAdapter<PartnerTypeInfo, BaseViewHolder>(R.layout.item_game_type) {

    override fun convert(holder: BaseViewHolder, item: PartnerTypeInfo) {
        val tvType = holder.getView<TextView>(R.id.tv_type)
        tvType.text = item.typeName
        if (item.isCheck) {
            tvType.setBackgroundResource(R.mipmap.icon_game_add_type_check)
        } else {
            tvType.setBackgroundResource(R.mipmap.icon_game_add_type_uncheck)
        }
    }

}
