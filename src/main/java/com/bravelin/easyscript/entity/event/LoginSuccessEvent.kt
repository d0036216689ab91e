/*
 * Field-free class whose type alone is the signal; as a plain class, instances are equal only by
 * reference.
 */
package com.bravelin.easyscript.entity.event

class LoginSuccessEvent
