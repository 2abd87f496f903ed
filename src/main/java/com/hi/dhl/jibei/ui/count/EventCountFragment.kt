/*
 * Shows the same count screen as EventCountActivity inside a fragment, reached through an ARouter
 * path and marked deprecated. createView inflates fragment_count with data binding; initViews
 * needs the host to be MainActivity, sets up toolbar, list and chart, and starts observing counts,
 * while initData loads today's. Views are looked up again with requireView().findViewById at each
 * use, so these calls only work while the fragment has a view. An empty list shows the placeholder
 * text; a non-empty one fills the adapter and the chart.
 */
package com.hi.dhl.jibei.ui.count

import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.alibaba.android.arouter.facade.annotation.Route
import com.github.mikephil.charting.animation.Easing
import com.github.mikephil.charting.charts.PieChart
import com.github.mikephil.charting.components.Legend
import com.github.mikephil.charting.data.PieData
import com.github.mikephil.charting.data.PieDataSet
import com.github.mikephil.charting.data.PieEntry
import com.github.mikephil.charting.formatter.PercentFormatter
import com.hi.dhl.jibei.MainActivity
import com.hi.dhl.jibei.R
import com.hi.dhl.jibei.base.BaseToolBarFragment
import com.hi.dhl.jibei.databinding.FragmentCountBinding
import org.koin.androidx.viewmodel.ext.android.viewModel

@Route(path = "/jibei/fragment/eventCount")
@Deprecated(message = "not use")
class EventCountFragment : BaseToolBarFragment() {
    lateinit var mMainActivity: MainActivity
    /**
     * Koin supplies the view model scoped to this fragment; loadToday and the counts observer use
     * the same instance.
     */
    val mEventCountViewModel by viewModel<EventCountViewModel>()
    val mEventCountAdapter by lazy { EventCountAdapter() }
    private fun observeViewModel() {
        // Bound to the fragment's own lifecycle; null values are skipped.
        mEventCountViewModel.counts.observe(this, Observer{
            if (it != null) {
                // With no items only mDataTv stays visible.
                if (it.size <= 0) {
                    requireView().findViewById<TextView>(R.id.mDataTv).visibility = View.VISIBLE
                    requireView().findViewById<PieChart>(R.id.mPieChat).visibility = View.GONE
                    requireView().findViewById<RecyclerView>(R.id.rvEventCount).visibility =
                        View.GONE
                } else {
                    requireView().findViewById<TextView>(R.id.mDataTv).visibility = View.GONE
                    requireView().findViewById<PieChart>(R.id.mPieChat).visibility = View.VISIBLE
                    requireView().findViewById<RecyclerView>(R.id.rvEventCount).visibility =
                        View.VISIBLE
                    // A mutable copy goes to the adapter; renderChart reads the original list.
                    mEventCountAdapter.setItems(it.toMutableList())
                    renderChart(it)
                }
            }
        })
    }

    lateinit var mFragmentCountBinding: FragmentCountBinding

    /**
     * Both arguments are asserted non-null with !!, so a null inflater or container throws a
     * NullPointerException; the root is not attached here.
     */
    override fun createView(inflater: LayoutInflater?, container: ViewGroup?): View? {
        mFragmentCountBinding = DataBindingUtil.inflate(
            inflater!!,
            R.layout.fragment_count,
            container!!,
            false
        )
        return mFragmentCountBinding.root
    }
    /**
     * Sums counts into a float total and gives each slice count / total; e.g. counts 2, 1 and 1
     * give 0.5, 0.25 and 0.25.
     */
    fun renderChart(list: List<EventCountItem>) {
        var count = 0f
        list.forEach {
            count += it.count
        }

        val entries: ArrayList<PieEntry> = ArrayList()
        val colors = ArrayList<Int>() //设置颜色的集合

        // Colors follow the same order as entries so each slice keeps its item's color;
        // Color.parseColor throws on a string it cannot read.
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
        // The formatter gets the chart so it follows the chart's percent setting made in
        // initViews.
        val percentFormatter = PercentFormatter(requireView().findViewById<PieChart>(R.id.mPieChat))
        data.setValueFormatter(percentFormatter)
        requireView().findViewById<PieChart>(R.id.mPieChat).data = data
        // Drops any highlight from earlier data before the redraw.
        requireView().findViewById<PieChart>(R.id.mPieChat).highlightValues(null)
        requireView().findViewById<PieChart>(R.id.mPieChat).invalidate()
    }

    override fun getPageMode(): Int = getDefaultPageMode()

    override fun initViews() {
        // The cast throws ClassCastException unless the host is MainActivity; the reference also
        // serves as context for the layout manager.
        mMainActivity = requireBaseActivity() as MainActivity
        val toolbar: Toolbar = requireView().findViewById<Toolbar>(R.id.toolbar)
        // Title starts as today to match loadToday in initData.
        setToolbar(toolbar, R.drawable.shouqi, getString(R.string.event_count_dialog_today))
        requireView().findViewById<RecyclerView>(R.id.rvEventCount)?.run {
            layoutManager = LinearLayoutManager(mMainActivity)
            setHasFixedSize(true)
            setItemViewCacheSize(10)
            adapter = mEventCountAdapter
        }

        requireView().findViewById<PieChart>(R.id.mPieChat).setEntryLabelColor(Color.WHITE)//设置饼图文字的颜色
        requireView().findViewById<PieChart>(R.id.mPieChat).setEntryLabelTextSize(12f)//设置饼图文字的大小
        requireView().findViewById<PieChart>(R.id.mPieChat).setUsePercentValues(true) //设置显示成百分比
        requireView().findViewById<PieChart>(R.id.mPieChat).description.setEnabled(false) //去除右下角文字
        requireView().findViewById<PieChart>(R.id.mPieChat).isDrawHoleEnabled = true //是否绘制中间的孔；默认绘制
        requireView().findViewById<PieChart>(R.id.mPieChat).setHoleColor(Color.WHITE) //设置中间孔的颜色
        requireView().findViewById<PieChart>(R.id.mPieChat).setTransparentCircleColor(Color.WHITE) //设置中间透明圆的颜色
        requireView().findViewById<PieChart>(R.id.mPieChat).setTransparentCircleAlpha(110) //设置透明圆的透明度
        requireView().findViewById<PieChart>(R.id.mPieChat).animateY(1000, Easing.Linear)//设置加载数据时动画
        //饼状图右下描述
        requireView().findViewById<PieChart>(R.id.mPieChat).legend.apply {
            setWordWrapEnabled(true)
            setDirection(Legend.LegendDirection.LEFT_TO_RIGHT)
        }


        // Observation starts only after list and chart are set up, so the first update finds them
        // ready.
        observeViewModel()
    }

    override fun initData() {
        // Loads today's counts to match the title given to the toolbar in initViews.
        mEventCountViewModel.loadToday()
    }
}
