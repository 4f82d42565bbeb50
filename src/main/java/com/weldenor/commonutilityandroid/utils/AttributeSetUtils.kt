/*
 * Reads single values from XML attribute sets with the app-wide context from AppHolder. Each
 * getter obtains a TypedArray, reads index 0, logs any exception and falls back to a default
 * (false, 0, 0F or null), then recycles the array before returning. Single-id getters go through
 * getTypedArray, which wraps the id in a one-element array so that index 0 is that attribute. The
 * IntArray overloads likewise read only the first id, while getExViewNameAttribute reads the
 * ExView styleable by its named index.
 */
package com.weldenor.commonutilityandroid.utils

import android.content.res.TypedArray
import android.util.AttributeSet

import com.weldenor.commonutilityandroid.R
import com.weldenor.commonutilityandroid.app.AppHolder
import com.weldenor.commonutilityandroid.log.Log

/**
 * Class - Attribute Set related utilities
 */
object AttributeSetUtils {

    /**
     * Log tag for every exception caught in this object.
     */
    @JvmField
    var TAG: String = "AttributeSetUtils"

    /**
     * Returns false both when the attribute is absent and when reading it throws.
     */
    @JvmStatic
    fun getBoolean(attributeSet: AttributeSet, attributeId: Int): Boolean {
        var status = false
        val typedArray = getTypedArray(attributeSet, attributeId)

        try {
            status = typedArray.getBoolean(0, false)

        } catch (e: Exception) {
            Log.d(TAG, e)
        }

        typedArray.recycle()
        return status
    }

    /**
     * Reads the name entry of the ExView styleable. The hasValue check returns null for an absent
     * attribute without reading it, and a thrown exception also leaves null.
     */
    @JvmStatic
    fun getExViewNameAttribute(attributeSet: AttributeSet): String? {
        val context = AppHolder.getContext()
        val ta = context.obtainStyledAttributes(attributeSet, R.styleable.ExView)
        var name: String? = null
        try {
            name = if (ta.hasValue(R.styleable.ExView_name)) {
                ta.getString(R.styleable.ExView_name)
            } else {
                null
            }
        } catch (e: Exception) {
            Log.d(TAG, e)
        }

        ta.recycle()

        return name
    }

    @JvmStatic
    fun getFloat(attributeSet: AttributeSet, attributeId: Int): Float {
        var status = 0F
        val typedArray = getTypedArray(attributeSet, attributeId)

        try {
            status = typedArray.getFloat(0, 0F)

        } catch (e: Exception) {
            Log.d(TAG, e)
        }

        typedArray.recycle()
        return status
    }

    @JvmStatic
    fun getInt(attributeSet: AttributeSet, attributeId: Int): Int {
        var status = 0
        val typedArray = getTypedArray(attributeSet, attributeId)

        try {
            status = typedArray.getInt(0, 0)

        } catch (e: Exception) {
            Log.d(TAG, e)
        }

        typedArray.recycle()
        return status
    }

    /**
     * Only the first id of attributeIds is read, because index 0 of the TypedArray follows the
     * order of the array passed in.
     */
    @JvmStatic
    fun getInt(attributeSet: AttributeSet, attributeIds: IntArray): Int {
        var status = 0
        var typedArray = AppHolder.getContext().obtainStyledAttributes(attributeSet, attributeIds)

        try {
            status = typedArray.getInt(0, 0)

        } catch (e: Exception) {
            Log.d(TAG, e)
        }

        typedArray.recycle()
        return status
    }

    @JvmStatic
    fun getResourceID(attributeSet: AttributeSet, attributeId: Int): Int {
        var status = 0
        val typedArray = getTypedArray(attributeSet, attributeId)

        try {
            status = typedArray.getResourceId(0, 0)

        } catch (e: Exception) {
            Log.d(TAG, e)
        }

        typedArray.recycle()
        return status
    }

    @JvmStatic
    fun getString(attributeSet: AttributeSet, attributeId: Int): String? {
        // Set in both the try and the catch branch, so a failed read returns null rather than a
        // partial value.
        var status: String?
        val typedArray = getTypedArray(attributeSet, attributeId)

        try {
            status = typedArray.getString(0)

        } catch (e: Exception) {
            Log.d(TAG, e)
            status = null
        }

        typedArray.recycle()
        return status
    }

    /**
     * Wrapping the id in a one-element array makes index 0 of the returned TypedArray correspond
     * to it. Callers must recycle the result.
     */
    private fun getTypedArray(attributeSet: AttributeSet, attributeId: Int): TypedArray {
        val context = AppHolder.getContext()
        return context.obtainStyledAttributes(attributeSet, intArrayOf(attributeId))
    }

    @JvmStatic
    fun getString(attributeSet: AttributeSet, attributeIds: IntArray): String? {
        var status: String?
        var typedArray = AppHolder.getContext().obtainStyledAttributes(attributeSet, attributeIds)

        try {
            status = typedArray.getString(0)

        } catch (e: Exception) {
            Log.d(TAG, e)
            status = null
        }

        typedArray.recycle()
        return status
    }
}
