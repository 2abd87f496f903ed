/*
 * Shows counts of events for a chosen date range as a pie chart plus a list, or a text view
 * instead when there are none. initViews sets up the toolbar, the RecyclerView and the chart
 * style, then starts observing counts from EventCountViewModel, and initData asks for today's
 * counts. Each non-empty list goes both to EventCountAdapter and to renderChart. The date-range
 * menu item opens DateRangeDialog, whose choice sets the title and calls a load method that feeds
 * the same observer.
 */
package com.hi.dhl.jibei.ui.count

import android.graphics.Color
import android.view.Menu
import android.view.MenuItem
import android.view.View
import androidx.appcompat.widget.Toolbar
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import com.github.mikephil.charting.animation.Easing
import com.github.mikephil.charting.components.Legend
import com.github.mikephil.charting.data.PieData
import com.github.mikephil.charting.data.PieDataSet
import com.github.mikephil.charting.data.PieEntry
import com.github.mikephil.charting.formatter.PercentFormatter
import com.hi.dhl.jibei.R
import com.hi.dhl.jibei.base.BaseToolBarActivity
import com.hi.dhl.jibei.view.DateRangeDialog
import kotlinx.android.synthetic.main.fragment_count.*
import org.koin.androidx.viewmodel.ext.android.viewModel

class EventCountActivity : BaseToolBarActivity() {
    /**
     * Supplied by Koin's viewModel delegate on first access; every load call below goes to this
     * one instance, whose counts drive the screen.
     */
    val mEventCountViewModel by viewModel<EventCountViewModel>()
    /**
     * Created once on first use and shared by the RecyclerView and the observer, so setItems
     * reaches the list on screen.
     */
    val mEventCountAdapter by lazy { EventCountAdapter() }

    private fun observeViewModel() {
        // Bound to this activity's lifecycle; a null value is ignored and leaves the views as they
        // were.
        mEventCountViewModel.counts.observe(this, Observer {
            if (it != null) {
                // An empty list shows only mDataTv; chart and list are hidden so no empty pie is
                // drawn.
                if (it.size <= 0) {
                    mDataTv.visibility = View.VISIBLE
                    mPieChat.visibility = View.GONE
                    rvEventCount.visibility = View.GONE
                } else {
                    mDataTv.visibility = View.GONE
                    mPieChat.visibility = View.VISIBLE
                    rvEventCount.visibility = View.VISIBLE
                    // The adapter gets its own mutable copy, while renderChart reads the original
                    // list.
                    mEventCountAdapter.setItems(it.toMutableList())
                    renderChart(it)
                }
            }
        })
    }

    fun renderChart(list: List<EventCountItem>) {
        // Float total, so each count / total below is a fractional division; e.g. counts 3 and 1
        // give a total of 4 and slice values 0.75 and 0.25.
        var count = 0f
        list.forEach {
            count += it.count
        }

        val entries: ArrayList<PieEntry> = ArrayList()
        val colors = ArrayList<Int>() //设置颜色的集合

        // Entries and colors are filled in the same order, so the i-th color paints the i-th
        // slice; each color string must be one Color.parseColor accepts, such as #RRGGBB, or it
        // throws.
        list.forEach {
            entries.add(PieEntry(it.count / count, it.label))
            colors.add(Color.parseColor(it.color))
        }


        val dataSet = PieDataSet(entries, "")
        dataSet.colors = colors


        //数值显示设置
        val data = PieData(dataSet)
        data.setDrawValues(true)
        data.setValueTextColor(Color.WHITE)
        data.setValueTextSize(12f)
        val percentFormatter = PercentFormatter(mPieChat)
        data.setValueFormatter(percentFormatter)
        mPieChat.data = data
        // Clears any slice highlighted on the previous data before invalidate redraws with the new
        // set.
        mPieChat.highlightValues(null)
        mPieChat.invalidate()
    }

    override fun getContentViewId(): Int {
        return R.layout.fragment_count
    }

    override fun initViews() {
        val toolbar: Toolbar = findViewById(R.id.toolbar)
        // The today title matches the first load in initData; the menu handler changes it when
        // another range is picked.
        setToolbar(
            toolbar,
            R.drawable.shouqi,
            getString(R.string.event_count_dialog_today)
        )

        // rvEventCount comes from the fragment_count layout returned by getContentViewId.
        rvEventCount?.run {
            layoutManager = LinearLayoutManager(this@EventCountActivity)
            setHasFixedSize(true)
            setItemViewCacheSize(10)
            adapter = mEventCountAdapter
        }

        mPieChat.setEntryLabelColor(Color.WHITE)//设置饼图文字的颜色
        mPieChat.setEntryLabelTextSize(12f)//设置饼图文字的大小
        mPieChat.setUsePercentValues(true) //设置显示成百分比
        mPieChat.description.setEnabled(false) //去除右下角文字
        mPieChat.isDrawHoleEnabled = true //是否绘制中间的孔；默认绘制
        mPieChat.setHoleColor(Color.WHITE) //设置中间孔的颜色
        mPieChat.setTransparentCircleColor(Color.WHITE) //设置中间透明圆的颜色
        mPieChat.setTransparentCircleAlpha(110) //设置透明圆的透明度
        mPieChat.animateY(1000, Easing.Linear)//设置加载数据时动画
        //饼状图右下描述
        mPieChat.legend.apply {
            setWordWrapEnabled(true)
            setDirection(Legend.LegendDirection.LEFT_TO_RIGHT)
        }


        // Observed last, after list and chart are configured, so the first emission finds them
        // ready.
        observeViewModel()
    }

    override fun initData() {
        // Matches the today title given to the toolbar in initViews.
        mEventCountViewModel.loadToday()
    }


    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.mine_menu, menu)
        menu.findItem(R.id.action_more).setIcon(R.drawable.date_range)
        return super.onCreateOptionsMenu(menu)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            R.id.action_more -> {
                DateRangeDialog(this).apply {
                    // The dialog reports its choice as a code from 1 to 5; each code sets a title
                    // and calls the matching load, and any other code does nothing.
                    setOnEventTimeListener {
                        when (it) {
                            1 -> {
                                this@EventCountActivity.setTitle(getString(R.string.event_count_dialog_today))
                                mEventCountViewModel.loadToday()
                            }
                            2 -> {
                                this@EventCountActivity.setTitle(getString(R.string.title_week_count))
                                mEventCountViewModel.loadLastWeek()
                            }
                            3 -> {
                                this@EventCountActivity.setTitle(getString(R.string.title_thirty_day_count))
                                mEventCountViewModel.loadDefaultRange()
                            }
                            4 -> {
                                this@EventCountActivity.setTitle(getString(R.string.title_reset_day_count))
                                mEventCountViewModel.loadSelectedRange()
                            }

                            5 -> {
                                this@EventCountActivity.setTitle(getString(R.string.title_thirty_month_count))
                                mEventCountViewModel.loadLastMonth()
                            }
                        }
                    }
                }.show()
                // Returning true marks the click as handled; other items fall through to the base
                // class.
                return true
            }
        }
        return super.onOptionsItemSelected(item)
    }

}
