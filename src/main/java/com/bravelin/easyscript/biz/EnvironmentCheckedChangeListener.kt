/*
 * Turns each change of the radio group straight into an AppConfig.switchEnvironment call and keeps
 * no state of its own.
 */
package com.bravelin.easyscript.biz

import android.widget.RadioGroup
import app.config.AppConfig
import com.bravelin.easyscript.R

/**
 * Environment radio group of [EnvironmentActivity]: the product button switches to environment 0,
 * the test button to 1.
 */
class EnvironmentCheckedChangeListener(activity: EnvironmentActivity) : RadioGroup.OnCheckedChangeListener {
    override fun onCheckedChanged(group: RadioGroup, checkedId: Int) {
        // Any id but the product button gives 1, including -1 when clearCheck empties the group.
        AppConfig.switchEnvironment(if (checkedId == R.id.mProductEnvRb) 0 else 1)
    }
}
