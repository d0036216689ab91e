/*
 * Runs account deletion as a three-step flow on one screen: choose reasons, give free-text
 * feedback, then confirm. The step field selects which views updateUI shows and what the black
 * bottom button does. Each button press changes step and then calls updateUI, so the two always go
 * together. Checkbox and text listeners set up in initView keep reasons, customReason and feedback
 * current while the user moves between steps. Only the red confirm button on the last step
 * launches cancelAccountCoroutine, which sends the collected answers to UserApiRepository and then
 * either closes the page or shows a failure toast.
 */
package com.bravelin.easyscript.biz.login

import android.graphics.Color
import androidx.lifecycle.lifecycleScope
import com.bravelin.easyscript.R
import com.bravelin.easyscript.api.UserApiRepository
import com.bravelin.easyscript.base.BaseActivity
import com.bravelin.easyscript.base.BaseViewModel
import com.bravelin.easyscript.base.util.ThemeManager
import com.bravelin.easyscript.databinding.ActivityCancelAccountBinding
import ext.addTextChangedListener
import ext.gone
import ext.visible
import kotlinx.coroutines.launch
import com.blankj.utilcode.util.StringUtils
import com.blankj.utilcode.util.ToastUtils
import util.LocaleStrings

class CancelAccountActivity : BaseActivity<ActivityCancelAccountBinding, BaseViewModel>() {

    /**
     * Holds 0, 1 or 2. updateUI has no branch for any other value, so another step would leave the
     * views as they were.
     */
    var step = REASON_STEP // 0: Reason, 1: Info, 2: Confirmation
    /**
     * Holds the texts of the checked reason boxes, in the order they were checked. Unchecking a
     * box removes the first entry equal to that box's text.
     */
    val reasons = ArrayList<String>()
    var customReason: String = ""
    var feedback: String = ""

    override val pageName: String
        get() = "注销账号页_CancelAccountActivity"
    override fun getViewModelClass(): Class<BaseViewModel> = BaseViewModel::class.java

    override fun createBinding(): ActivityCancelAccountBinding {
        return ActivityCancelAccountBinding.inflate(layoutInflater)
    }

    override fun initView() {
        binding.mCloseBtn.setOnClickListener { finish() }
        // The back button is hidden on step 0, so this listener normally runs from step 1 or 2,
        // moving 2 to 1 or 1 to 0. onBackPressed also reaches it through performClick.
        binding.mBackBtn.setOnClickListener {
            step--
            updateUI()
        }
        binding.mSubDescTv.text = LocaleStrings.brandString(R.string.cecily_product_manager_easy_script)
        // The card and its label take opposite colours so the label stays readable: a white card
        // with black text in dark mode, and a black card with white text otherwise.
        binding.mBlackBtn.setCardBackgroundColor(if (ThemeManager.isDarkMode()) Color.WHITE else Color.BLACK)
        binding.mBlackBtnTv.setTextColor(if (ThemeManager.isDarkMode()) Color.BLACK else Color.WHITE)

        // Reason clicks
        binding.mChoiceLayout0.setOnClickListener { binding.mChoiceCheckBox0.isChecked = !binding.mChoiceCheckBox0.isChecked }
        binding.mChoiceLayout1.setOnClickListener { binding.mChoiceCheckBox1.isChecked = !binding.mChoiceCheckBox1.isChecked }
        binding.mChoiceLayout2.setOnClickListener { binding.mChoiceCheckBox2.isChecked = !binding.mChoiceCheckBox2.isChecked }
        binding.mChoiceLayout3.setOnClickListener { binding.mChoiceCheckBox3.isChecked = !binding.mChoiceCheckBox3.isChecked }
        binding.mChoiceLayout4.setOnClickListener { binding.mChoiceCheckBox4.isChecked = !binding.mChoiceCheckBox4.isChecked }
        // Checkbox state sync
        binding.mChoiceCheckBox0.setOnCheckedChangeListener { buttonView, isChecked ->
            if (isChecked) reasons.add(buttonView.text.toString()) else reasons.remove(buttonView.text.toString())
        }
        binding.mChoiceCheckBox1.setOnCheckedChangeListener { buttonView, isChecked ->
            if (isChecked) reasons.add(buttonView.text.toString()) else reasons.remove(buttonView.text.toString())
        }
        binding.mChoiceCheckBox2.setOnCheckedChangeListener { buttonView, isChecked ->
            if (isChecked) reasons.add(buttonView.text.toString()) else reasons.remove(buttonView.text.toString())
        }
        binding.mChoiceCheckBox3.setOnCheckedChangeListener { buttonView, isChecked ->
            if (isChecked) reasons.add(buttonView.text.toString()) else reasons.remove(buttonView.text.toString())
        }
        binding.mChoiceCheckBox4.setOnCheckedChangeListener { buttonView, isChecked ->
            if (isChecked) reasons.add(buttonView.text.toString()) else reasons.remove(buttonView.text.toString())
        }

        // Custom reason input sync
        binding.mChoiceEditText4.addTextChangedListener {
            afterTextChanged = { customReason = it.toString() }
        }
        // Suggestion input sync
        binding.mSuggestionEditText.addTextChangedListener {
            afterTextChanged = { feedback = it.toString() }
        }

        // Draws the starting step, REASON_STEP, once all the listeners exist.
        updateUI()
    }

    override fun initData() {
    }

    /**
     * Each branch sets the visibility of every section it controls. It also reassigns the black
     * button's listener, replacing the one from the previous step, so going back to an earlier
     * step restores that step's action.
     */
    fun updateUI() {
        when (step) {
            0 -> { // Reason Selection View
                binding.mBackBtn.gone(true)
                binding.mTitleTv.text = getString(R.string.why_are_you_canceling)
                binding.mDescTv.gone(true)
                binding.mSubDescTv.gone(true)
                binding.mChoicesContainer.visible(true)
                binding.mSuggestionEditText.gone(true)
                binding.mCancelHintTv.gone(true)
                binding.mRedBtn.gone(true)
                binding.mBlackBtnTv.text = getString(R.string.next)
                binding.mBlackBtn.setOnClickListener {
                    step = 1
                    updateUI()
                }
            }
            1 -> { // Suggestion
                binding.mBackBtn.visible(true)
                binding.mTitleTv.text = getString(R.string.hey_it_s_cecily)
                binding.mDescTv.apply {
                    text = StringUtils.getString(R.string.let_me_know_how_we_can_improve_we_read_every_answers)
                    visible(true)
                }
                binding.mSubDescTv.visible(true)
                binding.mSuggestionEditText.visible(true)
                binding.mChoicesContainer.gone(true)
                binding.mCancelHintTv.gone(true)
                binding.mRedBtn.gone(true)
                binding.mBlackBtnTv.text = getString(R.string.next)
                binding.mBlackBtn.setOnClickListener {
                    step = 2
                    updateUI()
                }
            }
            2 -> { // Confirmation
                binding.mBackBtn.visible(true)
                binding.mTitleTv.text = getString(R.string.are_you_sure)
                binding.mDescTv.apply {
                    text = StringUtils.getString(R.string.if_you_cancel_you_won_t_be_able_to_access_your_account)
                    visible(true)
                }
                binding.mSubDescTv.gone(true)
                binding.mChoicesContainer.gone(true)
                binding.mSuggestionEditText.gone(true)
                binding.mCancelHintTv.visible(true)

                // Show Bottom Red Button
                binding.mRedBtn.visible(true)
                binding.mRedBtnTv.text = getString(R.string.confirm_amp_cancel)
                // The loading state is shown before the request starts. Because the request runs
                // in lifecycleScope, it is cancelled if the activity is destroyed first.
                binding.mRedBtn.setOnClickListener {
                    showLoading(true)
                    lifecycleScope.launch {
                        cancelAccountCoroutine()
                    }
                }

                // Update bottom black button
                binding.mBlackBtnTv.text = getString(R.string.go_to_account)
                binding.mBlackBtn.setOnClickListener {
                    finish()
                }
            }
        }
    }

    /**
     * Example: with boxes A and B checked and custom text "slow", deleteAccount gets [A, B, slow]
     * plus the current feedback. With custom text "  " it gets [A, B]. The first callback handles
     * success and the second handles failure, and both clear the loading state.
     */
    suspend fun cancelAccountCoroutine() {
        val repository = UserApiRepository()
        // Custom text that is empty or only whitespace is not sent as a reason. It is added to a
        // copy, so a repeated tap sends it once.
        val sent = ArrayList(reasons)
        if (!customReason.isBlank()) {
            sent.add(customReason)
        }
        repository.deleteAccount(sent, feedback, {
            dismissLoading()
            finish()
        }, {
            dismissLoading()
            ToastUtils.showShort(StringUtils.getString(R.string.cancel_failed))
        })
    }

    /**
     * On the first step back leaves the page; on later steps it acts like the back button.
     */
    override fun onBackPressed() {
        // Step 0 is the first step, so the system back action leaves the page there.
        if (step <= 0) {
            super.onBackPressed()
        } else {
            binding.mBackBtn.performClick()
        }
    }

    companion object {
        /**
         * This is the starting step, which matches the reason-selection branch of updateUI.
         */
        const val REASON_STEP = 0
    }
}
