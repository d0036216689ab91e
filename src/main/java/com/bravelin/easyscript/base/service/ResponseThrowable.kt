/*
 * Exception carrying an integer code, a detail text and a source, with the wrapped exception as
 * its cause.
 */
package com.bravelin.easyscript.base.service

class ResponseThrowable : Exception {

    private var code = 0

    private var detail: String? = null

    private var source: String? = null

    constructor(code: Int, detail: String?, source: String?, e: Exception?) : super(e) {
        this.code = code
        this.detail = detail
        this.source = source
    }

    constructor(e: Exception?, code: Int) : super(e) {
        this.code = code
    }

    /**
     * message returns detail, so the (e, code) constructor leaves it null until setMessage is
     * called.
     */
    override val message: String?
        get() = detail

    fun getCode(): Int {
        return code
    }

    fun setMessage(message: String?) {
        this.detail = message
    }

    override fun toString(): String {
        return "ResponseThrowable(code=$code, message=$detail)"
    }
}
