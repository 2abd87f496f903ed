// Stands in for Anko's logger mix-in AnkoLogger (short name e.a.a.c_2, not served): gives the
// class that takes it in a log tag.
package e.a.a

interface c_2 {
    /** The class's simple name, cut to the 23 characters a log tag may have. */
    val loggerTag: String
        get() = javaClass.simpleName.take(23)
}
