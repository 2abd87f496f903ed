// Stands in for Anko's doAsync/uiThread (org.jetbrains.anko, not served): receiver.doAsync { }
// runs the block on a background thread; inside it, uiThread { } posts a block back to the main
// thread while the receiver is still alive.
package org.jetbrains.anko

import android.os.Handler
import android.os.Looper
import java.lang.ref.WeakReference
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors

// One daemon thread: the blocks run in the order they were started, and it never keeps the
// process alive.
private val executor: ExecutorService = Executors.newSingleThreadExecutor { Thread(it).apply { isDaemon = true } }

/** What a background block runs in: a weak hold on the receiver it was started for. */
class AnkoAsyncContext<T>(val weakRef: WeakReference<T>)

/** Runs [task] off the main thread; a failure is printed, as Anko's default handler does. */
fun <T> T.doAsync(task: AnkoAsyncContext<T>.() -> Unit) {
    val context = AnkoAsyncContext(WeakReference(this))
    executor.submit {
        try {
            context.task()
        } catch (e: Throwable) {
            e.printStackTrace()
        }
    }
}

/** Runs [f] on the main thread with the receiver, unless the receiver is gone. */
fun <T> AnkoAsyncContext<T>.uiThread(f: (T) -> Unit) {
    val receiver = weakRef.get() ?: return
    if (Looper.myLooper() == Looper.getMainLooper()) {
        f(receiver)
    } else {
        Handler(Looper.getMainLooper()).post { f(receiver) }
    }
}
