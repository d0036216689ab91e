package com.bravelin.easyscript.biz.home

import android.widget.ImageView
import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.bravelin.easyscript.R
import com.bravelin.easyscript.biz.home.TemplateData as TemplateItem

class TemplatesAdapter(dataList: ArrayList<Any?>?) : BaseQuickAdapter<Any?, BaseViewHolder>(R.layout.item_template, dataList) {

    override fun convert(holder: BaseViewHolder, item: Any?) {
        // A null item leaves the recycled views unchanged. A non-null item of another type throws
        // ClassCastException.
        val boItem = item as TemplateItem?
        if (boItem != null) {
            holder.getView<TextView>(R.id.mTitleTv).text = boItem.title
            holder.getView<TextView>(R.id.mDescTv).text = boItem.desc

            // Always fills five icon slots, whatever the length of icons.
            listOf<ImageView>(
                holder.getView(R.id.mIv0),
                holder.getView(R.id.mIv1),
                holder.getView(R.id.mIv2),
                holder.getView(R.id.mIv3),
                holder.getView(R.id.mIv4)
            ).forEachIndexed { i, iconView ->
                    runCatching {
                        // If icons has fewer than five entries, the missing index throws. For
                        // example, with three icons, mIv3 and mIv4 fall to the onFailure branch.
                        iconView.setImageResource(boItem.icons[i])
                    }.onFailure {
                        // Resource 0 clears the image, so a recycled holder does not keep an icon
                        // from its previous item.
                        iconView.setImageResource(0)
                    }
                }
        }
    }
}
