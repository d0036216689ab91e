/*
 * Adds no members; all behaviour comes from BaseViewModel.
 */
package com.bravelin.easyscript.biz.home

import com.bravelin.easyscript.base.BaseViewModel

class AccountFragmentViewModel : BaseViewModel()
