/*
 * Shows a two-column grid of photo entries passed in through the extra_album_list intent extra and
 * opens a photo viewer when one is tapped. onCreate sets the title and then calls installViews,
 * which sets up the layout manager, adapter and click listener before it fills the adapter.
 */
package com.gallarix.dynamicmodule.activity

import android.os.Bundle
import androidx.recyclerview.widget.GridLayoutManager
import com.gallarix.dynamicmodule.adapter.StoreAlbumAdapter
import com.gallarix.dynamicmodule.databinding.ActivityStoreAlbumBinding
import com.gallarix.p_base.AppUtils
import com.gallarix.zhujubase.activity.BaseViewBindingActivity
import com.gallarix.zhujubase.photoview.PhotoViewManager

/**
 * 相册列表
 */
class StoreAlbumActivity : BaseViewBindingActivity<ActivityStoreAlbumBinding>() {

    override fun generateViewBinding(): ActivityStoreAlbumBinding {
        return ActivityStoreAlbumBinding.inflate(layoutInflater)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        titleBar.setTitle("相册", null)
        installViews()
    }

    fun installViews() {
        val adapter =  StoreAlbumAdapter()
        viewBinding.rvAlbum.layoutManager =
            GridLayoutManager(this, 2)
        viewBinding.rvAlbum.adapter = adapter

        // The viewer receives the adapter's full data list plus the tapped position, not just the
        // clicked item.
        adapter.setOnItemClickListener { _, view, pos ->
            PhotoViewManager.getInstance(AppUtils.getApp()).showPhotoView(
                view,
                adapter.data,
                pos
            )
        }
        // getStringArrayListExtra yields null when the extra is absent, and that value is passed
        // to setList unchanged.
        adapter.setList(intent.getStringArrayListExtra("extra_album_list"))
    }
}
