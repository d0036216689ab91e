package com.bravelin.easyscript.base.util

/**
 * A no-arg supplier returning the non-empty [iconSet] or null.
 */
class IconSetSupplier(
    private val iconSet: List<Int>?,
) : () -> Any? {
    /**
     * An empty list maps to null, so callers see a single "no icons" value.
     */
    override fun invoke(): Any? = if (iconSet.isNullOrEmpty()) null else iconSet
}
