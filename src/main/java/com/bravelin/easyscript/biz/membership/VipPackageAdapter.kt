/*
 * Binds each VipPackage into a row of item_vip_package. Each row is sized to a fraction of the
 * real screen width and shows the name, a discount label, the current and original price, and a
 * currency sign that depends on whether the app is domestic. The row at selectedPosition is
 * highlighted with the theme's main colour and a gradient background. Every other row is reset to
 * the plain text colour with no background, because views are recycled between positions.
 */
package com.bravelin.easyscript.biz.membership

import android.content.Context
import android.graphics.Point
import android.view.View
import android.view.WindowManager
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.bravelin.easyscript.BaseApplication
import com.bravelin.easyscript.R
import com.bravelin.easyscript.base.util.LanguageUtil
import com.bravelin.easyscript.entity.login.VipPackage
import ext.hideIf
import kotlin.math.roundToInt
import util.ViewUtil
import com.blankj.utilcode.util.Utils

class VipPackageAdapter(data: MutableList<VipPackage>) :
    BaseQuickAdapter<VipPackage, BaseViewHolder>(
        R.layout.item_vip_package, data
    ) {

    /**
     * Adapter position of the highlighted row. Setting it does not rebind anything by itself; a
     * row only reflects it when convert runs for that row again.
     */
    var selectedPosition = 0

    override fun convert(holder: BaseViewHolder, item: VipPackage?) {
        if(item == null){
            return
        }
        val mSubscribeLayout = holder.getView<View>(R.id.mSubscribeLayout)
        // Real screen width in pixels, or -1 when no WindowManager is returned.
        val width = Utils.getApp().run {
            val wm = getSystemService(Context.WINDOW_SERVICE) as WindowManager?
            if (wm == null) {
                -1
            } else {
                val point = Point()
                wm.defaultDisplay.getRealSize(point)
                point.x
            }
        }
        // About 3.2 rows span the screen width: 1080 px gives 1080 / 3.2 = 337.5, which is
        // truncated to 337.
        val mSubscribeWidth = (width / 3.2f).toInt()
        val layoutParams = mSubscribeLayout.layoutParams
        layoutParams.width = mSubscribeWidth
        mSubscribeLayout.layoutParams = layoutParams
        //设置价格类型名称
        holder.getView<TextView>(R.id.mNameTv).text = item.name()
        // 设置折扣
        val discount = item.discount.takeUnless { it.isNullOrBlank() } ?: run {
            ((item.price / item.origin_price) * 100).roundToInt().run {
                // A blank discount from the package falls back to price over original price as a
                // rounded percentage. For example, a ratio of 0.6 gives 60, which is shown as
                // "6.0折" in Chinese and as "Save 40%" otherwise.
                if(LanguageUtil.isChinese()) "${this / 10f}折" else "Save ${100 - this}%"
            }
        }
        holder.getView<TextView>(R.id.mSavePercentTv).run {
            // The savings label only shows when price and original price differ.
            hideIf(item.price == item.origin_price)
            text = discount
        }
        //设置价格
        holder.getView<TextView>(R.id.mPriceTvPrefix).text = if (BaseApplication.AppConfig.isDomesticApp()) "￥" else "$"
        holder.getView<TextView>(R.id.mPriceTv).text = item.price.toString()
        //设置原价
        val originPriceText = if (BaseApplication.AppConfig.isDomesticApp())  "￥${item.origin_price}" else "$${item.origin_price}"
        holder.getView<TextView>(R.id.mOriginPriceTv).text = originPriceText
        //设置文字颜色
        if (selectedPosition == holder.layoutPosition) {
            holder.getView<TextView>(R.id.mPriceTvPrefix)
                .setTextColor(ViewUtil.getThemeColor(mContext, R.attr.mainColor))
            holder.getView<TextView>(R.id.mPriceTv)
                .setTextColor(ViewUtil.getThemeColor(mContext, R.attr.mainColor))
            holder.getView<View>(R.id.mContainer).background =
                if (BaseApplication.AppConfig.isDomesticApp()){
                    ContextCompat.getDrawable(mContext, R.drawable.shape_gradient_colorful_bg1)
                }else{
                    ContextCompat.getDrawable(mContext, R.drawable.shape_gradient_colorful_bg)
                }

        } else {
            holder.getView<TextView>(R.id.mPriceTvPrefix)
                .setTextColor(ViewUtil.getThemeColor(mContext, R.attr.mainTextColor))
            holder.getView<TextView>(R.id.mPriceTv)
                .setTextColor(ViewUtil.getThemeColor(mContext, R.attr.mainTextColor))
            // Clearing the background matters because a recycled view may still carry the
            // highlight from a previously selected row.
            holder.getView<View>(R.id.mContainer).background = null
        }
    }
}
