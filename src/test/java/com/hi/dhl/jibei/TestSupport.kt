package com.hi.dhl.jibei

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.hi.dhl.jibei.dao.ScheduleRepository
import com.hi.dhl.jibei.dao.TimeBlockRepository
import com.hi.dhl.jibei.model.data.LableDataItem
import com.hi.dhl.jibei.model.data.ScheduleModel
import com.hi.dhl.jibei.model.local.table.LabelTable
import com.hi.dhl.jibei.model.local.table.TimeTable
import com.hi.dhl.jibei.ui.label.LabelViewModel
import com.hi.dhl.jutils.DateFormatter
import org.junit.rules.ExternalResource
import org.koin.core.context.GlobalContext
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import java.time.Duration

/**
 * Runs the main looper while the app's background blocks (Room work goes through them) finish,
 * until [done] holds; fails after five seconds.
 */
fun waitFor(done: () -> Boolean) {
    val end = System.currentTimeMillis() + 5000
    while (true) {
        shadowOf(Looper.getMainLooper()).idle()
        if (done()) return
        check(System.currentTimeMillis() < end) { "timed out waiting" }
        Thread.sleep(10)
    }
}

/** Runs the main looper for [ms] of clock time: delayed messages and layout passes (0: what is due now). */
fun idleFrames(ms: Long = 50) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms))

/** Runs [block] on a thread of its own (Room refuses the main thread) and returns its result. */
fun <T> offMain(block: () -> T): T {
    var result: Result<T>? = null
    Thread { result = runCatching(block) }.apply { start(); join() }
    return result!!.getOrThrow()
}

/** An object of the app's Koin graph (repositories, view models). */
inline fun <reified T : Any> koin(): T = GlobalContext.get().get()

/**
 * Starts activities and, after the test, pauses, stops and destroys them: LiveBus lives as long as
 * the process, and an activity left alive would still answer the next test's bus posts.
 */
class Screens : ExternalResource() {
    private val started = mutableListOf<ActivityController<*>>()

    fun <T : Activity> open(type: Class<T>, intent: Intent? = null): ActivityController<T> =
        Robolectric.buildActivity(type, intent).setup().also { started.add(it) }

    override fun after() {
        started.asReversed().forEach { it.pause().stop().destroy() }
    }
}

/** A label added as the label add screen adds it, through LabelViewModel.insertLabel. */
fun addLabel(name: String, color: String): LableDataItem {
    val vm = koin<LabelViewModel>()
    vm.insertLabel(LabelTable(cuid = 0, labelName = name, labelColor = color, createTime = 0, updateTime = 0))
    waitFor { vm.labelItemLiveData.value != null }
    return vm.labelItemLiveData.value!!
}

/** Noon of the day [daysAgo] days before today, by the app's clock. */
fun noon(daysAgo: Int = 0) = DateFormatter.getTodayRange()[0] - daysAgo * 86_400_000L + 43_200_000L

/** Stores [blocks] (block numbers, e.g. "1,2") of a label on the day of [time]. */
fun storeBlocks(labelId: Int, blocks: String, time: Long = noon()) = offMain {
    koin<TimeBlockRepository>().saveTimeBlock(TimeTable(labelId = labelId, timeBlock = blocks, createTime = time, updateTime = time, template = 0))
}

/** Rows of [template] saved between [start] and [end], as label id to blocks. */
fun savedRows(start: Long, end: Long, template: Int = 0) = offMain {
    koin<TimeBlockRepository>().getTimeBlockTables(start, end, template)
}.map { it.labelId to it.timeBlock }.toSet()

/** A schedule due [days] days from the start of today, stored through the app's repository. */
fun addSchedule(title: String, days: Int, categoryId: Long = 0, updateTime: Long = 0, hour: Int = 12) =
    offMain { koin<ScheduleRepository>().addSchedule(ScheduleModel(title = title, note = "$title note",
        expireTime = DateFormatter.getTodayRange()[0] + days * 86_400_000L + hour * 3600_000L, categoryId = categoryId, createTime = 0, updateTime = updateTime)) }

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
