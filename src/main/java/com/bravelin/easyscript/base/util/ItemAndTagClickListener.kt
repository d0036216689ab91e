package com.bravelin.easyscript.base.util

import android.view.View
import android.widget.TextView
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import com.chad.library.adapter.base.BaseQuickAdapter
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.bravelin.easyscript.biz.template.AIGenerateAdapter
import com.bravelin.easyscript.biz.template.ConditionData
import com.zhy.view.flowlayout.FlowLayout
import com.zhy.view.flowlayout.TagFlowLayout
import kotlin.jvm.internal.Ref
import ext.setVisible

/**
 * Tag click listener for the AI generate tag layout and item click listener for the simple type
 * list dialog; what each captured value holds depends on which of the two callbacks is used.
 */
class ItemAndTagClickListener(
    val holder: Any,
    val adapter: BaseMultiItemQuickAdapter<*, *>,
    val tagLayout: Any?,
    val config: Any?,
    val dialogRef: Any?,
) : BaseQuickAdapter.OnItemClickListener, TagFlowLayout.OnTagClickListener {

    // TagFlowLayout.OnTagClickListener
    override fun onTagClick(view: View, position: Int, parent: FlowLayout): Boolean {
        // Here holder is the clicked tag layout, tagLayout is the layout that gets refreshed,
        // config holds the condition and dialogRef is the optional hint view.
        val mTagLayout = holder as TagFlowLayout
        val mAdapter = adapter as AIGenerateAdapter
        val mTagsLayout = tagLayout as TagFlowLayout
        val data = config as ConditionData
        val tvRequired = dialogRef as TextView?
        val selectedText = mTagLayout.adapter.getItem(position).toString()
        val tags = mAdapter.selectedTags
        // Clicking a tag that is already selected deselects it.
        if (tags.contains(selectedText)) {
            tags.remove(selectedText)
        } else {
            // At most 3 tags are kept; the oldest one is dropped
            if (tags.size == 3) {
                // For example, [A, B, C] plus D becomes [B, C, D].
                tags.removeAt(0)
            }
            tags.add(selectedText)
        }
        mTagsLayout.adapter.notifyDataChanged()
        // Once exactly inputLimit tags are chosen the hint is hidden, and the hint view must then be
        // non-null or !! throws.
        if (tags.size == data.inputLimit) {
            // 隐藏提示框
            tvRequired!!.setVisible(false)
        }
        return true
    }

    // BaseQuickAdapter.OnItemClickListener
    override fun onItemClick(quickAdapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        val list = holder as List<String>
        val mAdapter = adapter as DialogUtil.SimpleTypeListAdapter
        val selectedTextCallback = tagLayout as ((String) -> Unit)?
        val onComplete = config as ((Int) -> Unit)?
        val mDialog = dialogRef as Ref.ObjectRef<BottomSheetDialog>
        // A position past the end of the list is ignored.
        if (position < list.size) {
            val value = list[position]
            mAdapter.selectedText = value
            selectedTextCallback?.invoke(value)
            onComplete?.invoke(position)
            mAdapter.notifyDataSetChanged()
            // The dialog is dismissed last, after the callbacks and the refresh. Its element must
            // already be assigned.
            mDialog.element.dismiss()
        }
    }
}
