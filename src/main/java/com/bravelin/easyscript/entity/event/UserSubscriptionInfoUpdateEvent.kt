/*
 * Data-free class used purely by type; two instances are equal only if they are the same
 * reference.
 */
package com.bravelin.easyscript.entity.event

class UserSubscriptionInfoUpdateEvent
