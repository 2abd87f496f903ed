package com.hi.dhl.jibei

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.hi.dhl.jibei.dao.LabelRepository
import com.hi.dhl.jibei.dao.TimeBlockRepository
import com.hi.dhl.jibei.model.local.table.LabelTable
import com.hi.dhl.jibei.model.local.table.TimeTable
import com.hi.dhl.jutils.DateFormatter
import org.junit.rules.ExternalResource
import org.koin.core.context.GlobalContext
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import java.time.Duration

/** Runs [block] on a thread of its own (Room refuses the main thread) and returns its result. */
fun <T> offMain(block: () -> T): T {
    var result: Result<T>? = null
    Thread { result = runCatching(block) }.apply { start(); join() }
    return result!!.getOrThrow()
}

/** An object of the app's Koin graph (repositories, view models). */
inline fun <reified T : Any> koin(): T = GlobalContext.get().get()

/** Stores a label through the app's repository and gives its id. */
fun storeLabel(name: String, color: String): Int = offMain {
    koin<LabelRepository>().insert(LabelTable(cuid = 0, labelName = name, labelColor = color, createTime = 0, updateTime = 0)).toInt()
}

/** Noon of the day [daysAgo] days before today, by the app's clock. */
fun noon(daysAgo: Int = 0) = DateFormatter.getTodayRange()[0] - daysAgo * 86_400_000L + 43_200_000L

/** Stores [blocks] (block numbers, e.g. "1,2") of a label on the day of [time]. */
fun storeBlocks(labelId: Int, blocks: String, time: Long = noon()) = offMain {
    koin<TimeBlockRepository>().saveTimeBlock(TimeTable(labelId = labelId, timeBlock = blocks, createTime = time, updateTime = time, template = 0))
}

/** Lets the main looper run some frames (layout of lists, delayed messages). */
fun idleFrames(ms: Long = 50) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms))

/** Every non-empty text shown under [view], after a layout pass. */
fun texts(view: View): List<String> {
    idleFrames()
    fun walk(v: View): List<String> = when {
        v.visibility != View.VISIBLE -> emptyList()
        v is TextView -> listOfNotNull(v.text?.toString()?.takeIf { it.isNotEmpty() })
        v is ViewGroup -> (0 until v.childCount).flatMap { walk(v.getChildAt(it)) }
        else -> emptyList()
    }
    return walk(view)
}

/** Starts activities and destroys them after the test, so their LiveBus observers go with them. */
class Screens : ExternalResource() {
    private val started = mutableListOf<ActivityController<*>>()

    fun <T : Activity> open(type: Class<T>, intent: Intent? = null): ActivityController<T> =
        Robolectric.buildActivity(type, intent).setup().also { started.add(it) }

    override fun after() {
        started.asReversed().forEach { runCatching { it.destroy() } }
    }
}
