/*
 * Empty class whose meaning lies in its type alone; equality falls back to object identity.
 */
package com.bravelin.easyscript.entity.event

class UserResourceInfoUpdateEvent
