/*
 * Turns a numeric index into a page change on the activity's view pager and always returns Unit.
 */
package com.evtara.allinonevideodownloader.activities

import app.functions.UnaryAction
import kotlin.jvm.internal.Lambda

class TabSelectorLambda(private val activity: MainActivity) :
    Lambda<Any>(1), UnaryAction {
    override fun invoke(obj: Any): Any {
        // A non-Number argument throws ClassCastException. Fractions truncate, so 1.9 selects page
        // 1.
        val intValue = (obj as Number).toInt()
        // Indexes other than 0, 1 and 2 leave the pager unchanged.
        when (intValue) {
            0 -> {
                activity.binding.viewPager.setCurrentItem(0)
            }

            1 -> {
                activity.binding.viewPager.setCurrentItem(1)
            }

            2 -> {
                activity.binding.viewPager.setCurrentItem(2)
            }
        }
        return Unit
    }
}
