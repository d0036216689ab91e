/*
 * Empty ViewModel that TestFragment obtains through getViewModelClass.
 */
package com.bravelin.easyscript

import com.bravelin.easyscript.base.BaseViewModel

class TestFragmentViewModel : BaseViewModel() {
}
