/*
 * Field-free class holding no state; being a plain class, not a data class, equality is by
 * reference.
 */
package com.bravelin.easyscript.entity.event

class VipPurchasedSuccessEvent
