package com.bravelin.easyscript

import android.view.LayoutInflater
import android.view.ViewGroup
import com.bravelin.easyscript.base.BaseFragment
import com.bravelin.easyscript.databinding.FragmentTestBinding

/**
 * The ViewModel and binding types given here must match what getViewModelClass2 and
 * createViewBinding return.
 */
class TestFragment : BaseFragment<TestFragmentViewModel, FragmentTestBinding>() {
    override fun getViewModelClass2() = TestFragmentViewModel::class.java

    /**
     * attachToParent is false, so the root view is not added to container here.
     */
    override fun createViewBinding(inflater: LayoutInflater, container: ViewGroup?): FragmentTestBinding =
        FragmentTestBinding.inflate(inflater, container, false)

    override fun initData() {

    }

    override fun initView() {
        binding.mTv.text = "aaa"
    }
}
