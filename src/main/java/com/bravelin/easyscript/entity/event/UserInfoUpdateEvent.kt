/*
 * Field-free class that carries no data beyond its type; two instances never compare equal unless
 * they are the same object.
 */
package com.bravelin.easyscript.entity.event

class UserInfoUpdateEvent
