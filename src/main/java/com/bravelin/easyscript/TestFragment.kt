package com.bravelin.easyscript

import android.view.LayoutInflater
import android.view.ViewGroup
import com.bravelin.easyscript.base.BaseFragment
import com.bravelin.easyscript.databinding.FragmentTestBinding

/**
 * The binding and ViewModel types given here must match what createBinding and
 * getViewModelClass return.
 */
class TestFragment : BaseFragment<FragmentTestBinding, TestFragmentViewModel>() {
    override fun getViewModelClass() = TestFragmentViewModel::class.java

    /**
     * attachToParent is false, so the root view is not added to container here.
     */
    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): FragmentTestBinding =
        FragmentTestBinding.inflate(inflater, container, false)

    override fun initData() {

    }

    override fun initView() {
        binding.mTv.text = "aaa"
    }
}
