// Stands in for Anko's doAsync/uiThread (short name e.a.a.d_2, not served): d_2.a(receiver) { }
// runs the block on a background thread; inside it, d_2.a(it) { } posts a block back to the main
// thread while the receiver is still alive.
package e.a.a

import android.os.Handler
import android.os.Looper
import java.lang.ref.WeakReference
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors

object d_2 {
    // One daemon thread: the blocks run in the order they were started, and it never keeps the
    // process alive.
    private val executor: ExecutorService = Executors.newSingleThreadExecutor { Thread(it).apply { isDaemon = true } }

    /** What a background block gets: a weak hold on the receiver it was started for. */
    class AsyncContext(receiver: Any) {
        val weakRef = WeakReference(receiver)
    }

    /** Runs [task] off the main thread; a failure is printed, as Anko's default handler does. */
    fun a(receiver: Any, task: (AsyncContext) -> Unit) {
        val context = AsyncContext(receiver)
        executor.submit {
            try {
                task(context)
            } catch (e: Throwable) {
                e.printStackTrace()
            }
        }
    }

    /** Runs [f] on the main thread, unless the receiver is gone. */
    fun a(context: AsyncContext, f: (AsyncContext) -> Unit) {
        context.weakRef.get() ?: return
        if (Looper.myLooper() == Looper.getMainLooper()) {
            f(context)
        } else {
            Handler(Looper.getMainLooper()).post { f(context) }
        }
    }
}
