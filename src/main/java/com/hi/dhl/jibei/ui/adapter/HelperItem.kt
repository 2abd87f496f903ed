/*
 * Holds a numbered entry with an optional title and message.
 */
package com.hi.dhl.jibei.ui.adapter

data class HelperItem(
        val number:Int,val title:String?,val msg:String?
)
