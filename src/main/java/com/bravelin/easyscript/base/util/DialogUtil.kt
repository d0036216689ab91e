/*
 * Builds and shows a bottom-sheet menu of string options followed by a cancel row.
 * showChooseDialog wraps each option as a type 0 MenuItem, appends a type 1 cancel item and hands
 * them to SimpleTypeListAdapter. The adapter picks row layouts and backgrounds by type, position
 * and dark mode, and checks the row matching the selected text. The dialog goes into a Ref created
 * first, so click handlers set up before it exists can dismiss it later.
 */
package com.bravelin.easyscript.base.util

import android.content.Context
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.chad.library.adapter.base.entity.MultiItemEntity
import com.google.android.material.R as MaterialR
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.bravelin.easyscript.R
import ext.hideIf
import ext.showIf
import kotlin.jvm.internal.Ref

object DialogUtil {

    /**
     * 显示选择弹窗
     */
    @JvmStatic
    fun showChooseDialog(
        context: Context,
        list: List<String>?,
        title: String? = null,
        selected: String? = null,
        callback: ((String) -> Unit)?
    ) {
        // Null or empty lists show nothing and invoke no callback.
        if (list == null || list.isEmpty()) return
        val view = View.inflate(context, R.layout.dialog_menu_choose, null)
        // Stays null until the dialog is built below, so the ?. calls make earlier dismiss
        // attempts no-ops.
        val mDialog = Ref.ObjectRef<BottomSheetDialog?>()
        val mTitleTv = view.findViewById<TextView>(R.id.mTitleTv)
        if (title.isNullOrBlank()) {
            mTitleTv.visibility = View.GONE
        } else {
            mTitleTv.visibility = View.VISIBLE
            mTitleTv.text = title
        }
        val data = ArrayList<MenuItem>()
        // Example: [A, B] becomes [A, B, Cancel], so option positions match adapter positions.
        list.forEach { data.add(MenuItem(0, it)) }
        data.add(MenuItem(1, context.getString(R.string.cancel)))
        val mTypeList = view.findViewById<RecyclerView>(R.id.mTypeList)
        mTypeList.layoutManager = LinearLayoutManager(context)
        val adapter = SimpleTypeListAdapter(data, null)
        adapter.apply {
            selectedText = selected
            selectCallback = { mDialog.element?.dismiss() }
            setOnItemClickListener { _, _, position ->
                list.getOrNull(position)?.let { callback?.invoke(it) }
                mDialog.element?.dismiss()
            }
        }
        mTypeList.adapter = adapter
        mDialog.element = BottomSheetDialog(context).apply {
            setContentView(view)
            // Clears the Material sheet container's background so the inflated layout's own
            // background and corners show.
            window?.findViewById<View>(MaterialR.id.design_bottom_sheet)
                ?.setBackgroundResource(android.R.color.transparent)
            show()
        }
    }

    /**
     * getItemType returns type, which picks the layout registered in the adapter's init: 0 for an
     * option, 1 for cancel.
     */
    data class MenuItem(val type: Int, val text: String?) : MultiItemEntity {
        override fun getItemType(): Int = type
    }

    class SimpleTypeListAdapter(list: ArrayList<MenuItem>, icons: List<Int>?) :
        BaseMultiItemQuickAdapter<MenuItem, BaseViewHolder>(list) {

        init {
            addItemType(0, R.layout.item_menu_choose)
            addItemType(1, R.layout.item_menu_cancel)
        }

        /**
         * showChooseDialog passes null, so icons stay hidden there.
         */
        val iconList by lazy { icons }

        var selectedText: String? = null
        var selectCallback: (() -> Unit)? = null

        override fun convert(holder: BaseViewHolder, item: MenuItem?) {
            item ?: return
            when (item.type) {
                0 -> {
                    val text = item.text
                    if (text.isNullOrBlank()) return
                    holder.getView<View>(R.id.mContainer).background =
                        ContextCompat.getDrawable(
                            mContext,
                            if (holder.layoutPosition == data.size - 2) {
                                if (ThemeManager.isDarkMode()) {
                                    R.drawable.selector_dialog_menu_bottom_corner_dark
                                } else {
                                    R.drawable.selector_dialog_menu_bottom_corner_light
                                }
                            } else {
                                if (ThemeManager.isDarkMode()) {
                                    R.drawable.selector_dialog_menu_item_dark
                                } else {
                                    R.drawable.selector_dialog_menu_item_light
                                }
                            }
                        )
                    holder.getView<TextView>(R.id.mTypeTv).text = text
                    // The check mark shows only on the row whose text equals selectedText exactly.
                    holder.getView<View>(R.id.mIsSelectedIv).showIf(text == selectedText)
                    val mIconIv = holder.getView<ImageView>(R.id.mIconIv)
                    mIconIv.hideIf(iconList.isNullOrEmpty())
                    // A null icon list, or one shorter than the options, throws here and the row's
                    // image is left unchanged.
                    try {
                        mIconIv.setImageResource(iconList!![holder.layoutPosition])
                    } catch (e: Throwable) {
                        // 没有对应图标时忽略
                    }
                }

                1 -> {
                    holder.getView<View>(R.id.mCancelBtn).apply {
                        background = ContextCompat.getDrawable(
                            this@SimpleTypeListAdapter.mContext,
                            if (ThemeManager.isDarkMode()) {
                                R.drawable.selector_dialog_menu_item_dark
                            } else {
                                R.drawable.selector_dialog_menu_item_light
                            }
                        )
                        // The cancel button's own listener calls selectCallback, which
                        // showChooseDialog sets to dismiss the dialog.
                        setOnClickListener { selectCallback?.invoke() }
                    }
                }
            }

        }
    }
}
