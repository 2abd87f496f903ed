/*
 * Tracks open activities in one shared stack; finishing one removes it before calling finish.
 */
package com.hi.dhl.jibei.base

import androidx.appcompat.app.AppCompatActivity
import java.util.Stack

object ActivityStack {

    private val activityStack = Stack<AppCompatActivity>()

    fun push(activity: AppCompatActivity) = activityStack.add(activity)

    fun getStack() = activityStack

    /**
     * lastElement throws NoSuchElementException on an empty stack.
     */
    fun finishTop() = activityStack.lastElement().finishActivity()

    fun AppCompatActivity.finishActivity() {
        activityStack.remove(this)
        this.finish()
    }

}
