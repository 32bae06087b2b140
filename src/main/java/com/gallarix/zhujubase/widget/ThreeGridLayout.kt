/*
 * Shows a list of image or video paths either as one rounded, fixed-size picture or as a
 * three-column grid, and reports taps as a list plus an index. loadPageData chooses the mode by
 * the number of paths; for four paths it inserts a "-1" placeholder at index 2 so the grid lays
 * out as two pictures and a gap, then two pictures. The grid click handler strips placeholders and
 * shifts the index back before calling the listener. The binding is created in init, which every
 * constructor runs, so loadPageData depends on it having run first.
 */
package com.gallarix.zhujubase.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.recyclerview.widget.GridLayoutManager
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.request.RequestOptions
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.gallarix.zhujubase.R
import com.gallarix.zhujubase.databinding.ViewThreeGridBinding
import com.gallarix.zhujubase.utils.ConvertImgPathUtil
import com.gallarix.zhujubase.utils.recyclerutils.GridItemDecoration

class ThreeGridLayout : LinearLayout {
    private lateinit var viewBinding: com.gallarix.zhujubase.databinding.ViewThreeGridBinding
    private var onClickListener: ThreeGridOnClickListener? = null

    constructor(context: Context) : super(context) {
        init(context)
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        init(context)
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        init(context)
    }

    /**
     * Built on first use, which happens inside init when the click listener is attached.
     */
    private val gridAdapter: ThreeGridLayoutStrategy by lazy {
        ThreeGridLayoutStrategy()
    }

    private fun init(context: Context) {
        val inflater = LayoutInflater.from(context)
        viewBinding = ViewThreeGridBinding.inflate(inflater, this, true)

        // Placeholder cells never report a tap, and nothing is reported while no listener is set.
        gridAdapter.setOnItemClickListener { _, _, position ->
            if (gridAdapter.data.isNotEmpty() && onClickListener != null) {
                // "-1" marks the empty placeholder cell
                if (gridAdapter.data[position] != "-1") {
                    // A size of five covers the padded four-path case. Example: [a,b,-1,c,d];
                    // tapping c at position 3 gives temp [a,b,c,d] and index 3-1=2, which points
                    // at c again. A genuine five-path list filters nothing, so its position is
                    // passed on unchanged.
                    if (gridAdapter.data.size == 5) {
                        val temp = ArrayList<String>()
                        gridAdapter.data.forEach {
                            if (it != "-1") {
                                temp.add(it)
                            }
                        }
                        onClickListener?.showPicList(
                            temp,
                            if (temp.size == 4 && position > 2) {
                                position - 1
                            } else {
                                position
                            }
                        )
                    } else {
                        onClickListener?.showPicList(
                            gridAdapter.data,
                            position
                        )
                    }
                }
            }
        }

        val threeGridRecyclerView = viewBinding.recyclerContent
        threeGridRecyclerView.setHasFixedSize(true)
        // Three columns, so with the four-path layout the placeholder fills the last cell of the
        // first row.
        threeGridRecyclerView.layoutManager = GridLayoutManager(threeGridRecyclerView.context, 3)
        val spacingItemDecoration = GridItemDecoration.Builder()
            .divider(dip2px(context, 7f)).build()
        threeGridRecyclerView.addItemDecoration(spacingItemDecoration)
        threeGridRecyclerView.adapter = gridAdapter
    }

    /**
     * width and height are used only in the single-path case, to choose a landscape or portrait
     * frame.
     */
    fun loadPageData(path: ArrayList<String>, uid: String, width: Int, height: Int) {
        // An empty list returns early, leaving whatever the view showed before.
        if (path.isEmpty()) {
            return
        }

        when (path.size) {
            1 -> {
                viewBinding.recyclerContent.visibility = View.GONE
                viewBinding.flRoundImage.visibility = View.VISIBLE
                val item = path.first()

                // 计算控件大小
                val params = viewBinding.roundedImage.layoutParams as FrameLayout.LayoutParams
                // A square picture (width equal to height) takes the landscape frame of 200x150
                // dp; a taller one gets 135x240 dp.
                if (width >= height) { // 横图
                    params.height = dip2px(viewBinding.roundedImage.context, 150f)
                    params.width = dip2px(viewBinding.roundedImage.context, 200f)
                } else { // 竖图
                    params.height = dip2px(viewBinding.roundedImage.context, 240f)
                    params.width = dip2px(viewBinding.roundedImage.context, 135f)
                }
                viewBinding.roundedImage.layoutParams = params

                // Any path ending in "mp4" shows the play overlay; the picture is still loaded as
                // a bitmap.
                viewBinding.imgPlay.visibility =
                    if (item.endsWith("mp4")) View.VISIBLE else View.GONE

                Glide.with(context).asBitmap().load(item).error(R.drawable.default_photo)
                    .placeholder(R.drawable.default_photo)
                    .apply(
                        RequestOptions().transform(
                            CenterCrop(), RoundedCorners(
                                dip2px(
                                    viewBinding.roundedImage.context,
                                    10f
                                )
                            )
                        )
                    )
                    .into(viewBinding.roundedImage)
                viewBinding.roundedImage.setOnClickListener {
                    // The single picture always opens the full list at index 0.
                    onClickListener?.showPicList(path, 0)
                }
            }
            4 -> {
                // Inserting into path changes the caller's own list as well, so it grows from four
                // entries to five.
                path.add(2, "-1")
                gridAdapter.setList(ConvertImgPathUtil.convertImagePath(path))
                viewBinding.recyclerContent.visibility = View.VISIBLE
                viewBinding.flRoundImage.visibility = View.GONE
            }
            else -> {
                gridAdapter.setList(ConvertImgPathUtil.convertImagePath(path))
                viewBinding.recyclerContent.visibility = View.VISIBLE
                viewBinding.flRoundImage.visibility = View.GONE
            }
        }
    }

    /**
     * Only the first listener is kept; later calls are ignored while one is set.
     */
    fun setThreeGridOnClickListener(onclick: ThreeGridOnClickListener) {
        if (onClickListener == null) {
            onClickListener = onclick
        }
    }

    /**
     * Receives the list to show and the index of the tapped entry within that list.
     */
    fun interface ThreeGridOnClickListener {
        fun showPicList(list: List<String>, listPosition: Int)
    }

    /**
     * Grid adapter with one image cell per string, where "-1" stands for an empty cell.
     */
    class ThreeGridLayoutStrategy() :
        BaseQuickAdapter<String, BaseViewHolder>(R.layout.item_three_grid) {
        override fun convert(holder: BaseViewHolder, item: String) {
            val img = holder.getView<ImageView>(R.id.image)
            if (item != "-1") {
                Glide.with(img.context).load(item)
                    .apply(
                        RequestOptions().transform(
                            CenterCrop(), RoundedCorners(
                                dip2px(
                                    img.context,
                                    10f
                                )
                            )
                        )
                    )
                    .into(img)
            } else {
                // Loading a transparent colour through Glide replaces any picture left in a
                // recycled holder, so the gap stays blank.
                Glide.with(img.context).load(R.color.transparent).into(img)
            }
            holder.getView<ImageView>(R.id.img_play).visibility =
                if (item.endsWith("mp4")) View.VISIBLE else View.GONE
        }
    }

    companion object {
        /**
         * Converts dp to pixels and rounds to the nearest integer. Example: density 2.75 and 7 dp
         * give 7*2.75+0.5=19.75, which truncates to 19.
         */
        fun dip2px(context: Context, dpValue: Float): Int {
            val scale = context.resources.displayMetrics.density
            return (dpValue * scale + 0.5f).toInt()
        }
    }
}
