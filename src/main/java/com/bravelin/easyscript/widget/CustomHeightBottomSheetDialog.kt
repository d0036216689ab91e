package com.bravelin.easyscript.widget

import android.content.Context
import com.google.android.material.bottomsheet.BottomSheetDialog

/**
 * Bottom sheet of the generate history, shown with the given theme.
 */
class CustomHeightBottomSheetDialog(context: Context, theme: Int) : BottomSheetDialog(context, theme)
