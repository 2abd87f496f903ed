// Stands in for Anko's logger mix-in AnkoLogger (org.jetbrains.anko, not served): gives the class
// that takes it in a log tag.
package org.jetbrains.anko

interface AnkoLogger {
    /** The class's simple name, cut to the 23 characters a log tag may have. */
    val loggerTag: String
        get() = javaClass.simpleName.take(23)
}
