/*
 * Holds one active SharedPreferences file and its editor, shared by every caller, plus helpers
 * that write typed values through that editor. sharedPreferences, editor and currentName must be
 * assigned before any read or write. Other code compares currentName to decide whether to reopen a
 * file. set applies asynchronously, while putCommit commits synchronously; both ignore null.
 */
package com.bravelin.easyscript.base.util

import android.content.SharedPreferences

//<editor-fold desc="SharedPreferences">
/** Tracks which store [sharedPreferences] and [editor] currently point at ([currentName]). */
object PrefsStore {
    /**
     * Reading either lateinit property before its first assignment throws
     * UninitializedPropertyAccessException.
     */
    lateinit var sharedPreferences: SharedPreferences
    lateinit var editor: SharedPreferences.Editor
    /**
     * Starts empty, so the first check against "EASY_SCRIPT_COMMON" in LanguageUtil or
     * NavigationClickListener opens the file.
     */
    var currentName: String = ""

    // Other names callers use for the members above and below.
    var preferences: SharedPreferences get() = sharedPreferences; set(v) { sharedPreferences = v }
    var fileName: String get() = currentName; set(v) { currentName = v }
    /**
     * put goes through the apply-based set; putCommit and putValue both commit synchronously.
     */
    fun put(value: Any?, key: String) = SpHelper.set(value, key)
    fun putCommit(value: Any?, key: String) = SpHelper.putCommit(value, key)
    fun putValue(value: Any?, key: String) = SpHelper.putCommit(value, key)

    object SpHelper {
        fun put(value: Any?, key: String) = set(value, key)

        // value is always an Int here, so the lookup goes through getInt with defaultObject as the
        // fallback; a non-int stored under key makes getInt throw ClassCastException.
        operator fun get(defaultObject: Int, key: String): Any? = when (val value: Any = defaultObject) {
            is String -> PrefsStore.sharedPreferences.getString(key, value)
            else -> PrefsStore.sharedPreferences.getInt(key, defaultObject)
        }

        /** Stores [value] under [key] and applies asynchronously. */
        fun set(value: Any?, key: String) {
            // Types not listed are stored as their toString(), so a Double 1.5 is saved as the
            // String "1.5".
            when (value) {
                // null writes nothing and removes nothing, so any existing value under key stays.
                null -> return
                is String -> PrefsStore.editor.putString(key, value)
                is Int -> PrefsStore.editor.putInt(key, value)
                is Boolean -> PrefsStore.editor.putBoolean(key, value)
                is Float -> PrefsStore.editor.putFloat(key, value)
                is Long -> PrefsStore.editor.putLong(key, value)
                else -> PrefsStore.editor.putString(key, value.toString())
            }
            PrefsStore.editor.apply()
        }

        /** Stores [value] under [key] and commits synchronously. */
        fun putCommit(value: Any?, key: String) {
            when (value) {
                null -> return
                is String -> PrefsStore.editor.putString(key, value)
                is Int -> PrefsStore.editor.putInt(key, value)
                is Boolean -> PrefsStore.editor.putBoolean(key, value)
                is Float -> PrefsStore.editor.putFloat(key, value)
                is Long -> PrefsStore.editor.putLong(key, value)
                else -> PrefsStore.editor.putString(key, value.toString())
            }
            // commit blocks until the write finishes; its Boolean result is discarded.
            PrefsStore.editor.commit()
        }
    }
}

/**
 * Key for the Boolean that the policy screen's agree click stores.
 */
const val PREF_POLICY_AGREED: String = "PolicyAgreed"

/**
 * Key for the language string, "zh" or "en", as written by LanguageUtil.
 */
const val SP_LANGUAGE: String = "SP_LANGUAGE"
//</editor-fold>
