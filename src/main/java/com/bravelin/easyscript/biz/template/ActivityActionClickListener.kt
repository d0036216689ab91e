/*
 * Handles clicks on the generate screen's action buttons, and the action code given at
 * construction decides what each click does. For the history case, it inflates a bottom sheet and
 * wires the sheet's close and clear buttons through a shared Ref that is filled only after the
 * sheet is shown. It reuses the view model's history adapter each time the sheet opens and starts
 * the first history load at most once while hasMore stays true. The view model's historyAdapter,
 * historyTotal and hasMore are the state that GenerateHistoryCoroutine and the list's load-more
 * listener share.
 */
package com.bravelin.easyscript.biz.template

import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.R as MaterialR
import com.bravelin.easyscript.R
import com.bravelin.easyscript.base.util.DialogItemClickListener
import com.bravelin.easyscript.base.util.DismissDialogClickListener
import com.bravelin.easyscript.databinding.ActivityAiGenerateBinding
import com.bravelin.easyscript.widget.CustomHeightBottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialog
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.launch

class ActivityActionClickListener internal constructor(
    val activity: AIGenerateActivity,
    val action: kotlin.Int,
) : View.OnClickListener {
    override fun onClick(view: View) {
        // 0: close, 1: scroll back to the top, otherwise: show the generate history sheet
        when (action) {
            0 -> activity.finish()
            1 -> (activity.binding as ActivityAiGenerateBinding).recyclerView.smoothScrollToPosition(0)
            else -> {
                val model = activity.viewModel as AIGenerateActivityViewModel
                val dialog: View = View.inflate(activity, R.layout.dialog_generate_history, null)
                // Holds the sheet for the close and clear listeners, which are built before the
                // sheet exists, so they read it only when clicked.
                val dialogRef = Ref.ObjectRef<BottomSheetDialog>()
                dialog.findViewById<View>(R.id.mCloseBtn)
                    .setOnClickListener(DismissDialogClickListener(dialogRef, 1))
                dialog.findViewById<View>(R.id.mClearBtn)
                    .setOnClickListener(
                        DialogItemClickListener(model, activity, dialogRef, 1)
                    )
                if (model.historyAdapter == null) {
                    val adapter = AIGenerateActivityViewModel.GenerateHistoryAdapter()
                    // A failure while setting the empty view is swallowed, so the adapter is still
                    // stored and used.
                    try {
                        adapter.setEmptyView(View.inflate(activity, R.layout.view_empty, null))
                    } catch (_: Throwable) {
                    }
                    adapter.setOnLoadMoreListener(
                        { model.launch { GenerateHistoryCoroutine(model)(this) } },
                        dialog.findViewById<RecyclerView>(R.id.mListRv)
                    )
                    model.historyAdapter = adapter
                }
                val recyclerView = dialog.findViewById<RecyclerView>(R.id.mListRv)
                recyclerView.setLayoutManager(LinearLayoutManager(activity))
                recyclerView.setAdapter(model.historyAdapter)
                // A historyTotal of -1 with hasMore false means no load has started yet, and
                // setting hasMore first keeps a repeat tap from launching a second load.
                if (model.historyTotal == -1 && !model.hasMore) {
                    model.hasMore = true
                    model.launch { GenerateHistoryCoroutine(model)(this) }
                }
                val sheet = CustomHeightBottomSheetDialog(activity, R.style.BottomSheetDialogWithEdit)
                sheet.setContentView(dialog)
                val window = sheet.getWindow()
                if (window != null) {
                    // Clearing the background of Material's sheet container lets the inflated
                    // layout's own background and shape show through.
                    val bottomSheet: View? = window.findViewById(MaterialR.id.design_bottom_sheet)
                    if (bottomSheet != null) {
                        bottomSheet.setBackgroundResource(android.R.color.transparent)
                    }
                }
                sheet.show()
                dialogRef.element = sheet
            }
        }
    }
}
