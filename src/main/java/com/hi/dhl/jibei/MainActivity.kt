/*
 * Hosts the main screen: a toolbar with a navigation drawer, a bottom bar that switches between a
 * home fragment and a schedule fragment, and a snack bar for acting on selected time blocks.
 * initViews wires the drawer and posts a delayed message, and the inner handler then builds both
 * fragments through ARouter, so the lateinit fragment fields exist only after that message runs.
 * Bottom-bar clicks go through onLazyClick, which switches fragments and then rewrites the toolbar
 * items in updateMenuForMode. Those toolbar items are driven by edit and filter flags kept in
 * AppHelper.instance, which onOptionsItemSelected also writes. setDate, showSelectedTime,
 * hideSnack and resolveMenuItem are public entry points for keeping the title, snack bar and today
 * button in step.
 */
package com.hi.dhl.jibei

import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.os.Handler
import android.os.Message
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.view.animation.AnimationUtils
import android.widget.LinearLayout
import android.widget.Toast
import androidx.appcompat.app.ActionBarDrawerToggle
import androidx.core.view.GravityCompat
import androidx.fragment.app.Fragment
import com.alibaba.android.arouter.launcher.ARouter
import com.baidu.autoupdatesdk.BDAutoUpdateSDK
import com.google.android.material.navigation.NavigationView
import com.hi.dhl.jibei.base.BaseFragment
import com.hi.dhl.jibei.base.BaseToolBarActivity
import com.hi.dhl.jibei.ui.about.AboutActivity
import com.hi.dhl.jibei.ui.category.ScheduleCategoryActivity
import com.hi.dhl.jibei.ui.count.EventCountActivity
import com.hi.dhl.jibei.ui.help.HelperActivity
import com.hi.dhl.jibei.ui.home.AppUpdateCallback
import com.hi.dhl.jibei.ui.home.HomeFragment
import com.hi.dhl.jibei.ui.label.LabelMangerActivity
import com.hi.dhl.jibei.ui.schedule.ScheduleFragment
import com.hi.dhl.jibei.ui.storage.StorageActivity
import com.hi.dhl.jibei.ui.template.DayTemplateActivity
import com.hi.dhl.jibei.view.ConfirmDialog
import com.hi.dhl.jutils.DateFormatter
import com.hi.dhl.jutils.Empty
import com.hi.dhl.jutils.PackageUtils
import com.hi.dhl.jutils.Success
import com.hi.dhl.jutils.ext.hide
import com.hi.dhl.jutils.ext.setOnLazyClick
import com.hi.dhl.jutils.ext.show
import com.hi.dhl.jutils.listener.OnLazyClickListener
import app.logging.AppLogger
import kotlinx.android.synthetic.main.activity_main.*
import org.jetbrains.anko.startActivity
import java.text.SimpleDateFormat
import java.util.Locale
import java.util.TreeSet

class MainActivity : BaseToolBarActivity(), OnLazyClickListener {
    /**
     * Used only for the first title, set from the current time in initViews; later titles come
     * from updateTitle.
     */
    private val dateFormat = SimpleDateFormat("yyyy年MM月", Locale.US)
    /**
     * Both fragment fields are assigned only when the handler processes message 16, so reading
     * either before that throws UninitializedPropertyAccessException.
     */
    lateinit var homeFragment: HomeFragment
    lateinit var scheduleFragment: ScheduleFragment
    /**
     * year, month and day change only through setDate; the snack delete action reads all three to
     * build the day range it acts on.
     */
    var year = 0
        private set
    var month = 0
        private set
    var day = 0
        private set
    /**
     * Filled by the handler in the order schedule fragment, then home fragment.
     */
    val fragments: ArrayList<Fragment> = ArrayList()

    /**
     * Runs deferred work: building the fragments after startup, and hiding the snack buttons after
     * the hide animation has started.
     */
    private val handler = MessageHandler()

    /**
     * Guards the snack entry animation and the bottom-bar disabling so repeated selections only
     * update the text; hideSnack resets it.
     */
    private var snackShown = false


    /**
     * 根据菜单项ID更新业务逻辑和视图，如月视图或日视图的切换，以及相关UI元素的显示与隐藏。
     * @param menuId 触发更新的菜单项ID。
     */
    private fun updateMenuForMode(menuId: Int) {
        // Only the home and schedule ids change anything; any other id leaves the toolbar
        // untouched.
        when (menuId) {
            // Home shows statistics, hides every schedule-only action, re-enables the drawer
            // button and restores the year-month title.
            R.id.bottomMenuHome -> {
                setMenuItemVisible(R.id.ivStatistics, true)
                toolbar.menu?.findItem(R.id.itpDelete)?.isVisible = false
                toolbar.menu?.findItem(R.id.itpSelectAll)?.isVisible = false
                setMenuItemVisible(R.id.ivCategory, false)
                setMenuItemVisible(R.id.ivShowAllSchedule, false)
                setMenuItemVisible(R.id.ivShowUncompleted, false)
                setHomeButtonEnabled(true)
                updateTitle()
            }
            R.id.bottomMenuSchedule -> {
                // In edit mode the delete and select-all visibilities saved in AppHelper by
                // onOptionsItemSelected are restored; outside edit mode only delete is shown and
                // select-all keeps whatever visibility it had.
                if (AppHelper.instance.isEditMode) {
                    toolbar.menu?.findItem(R.id.itpDelete)?.isVisible =
                        AppHelper.instance.isDeleteVisible
                    toolbar.menu?.findItem(R.id.itpSelectAll)?.isVisible =
                        AppHelper.instance.isSelectAllVisible
                } else {
                    toolbar.menu?.findItem(R.id.itpDelete)?.isVisible = true
                }
                // Exactly one of the two filter items is visible, chosen by isUncompletedShown,
                // and the schedule header shows only while that flag is false.
                setMenuItemVisible(R.id.ivShowAllSchedule, AppHelper.instance.isUncompletedShown.not())
                setMenuItemVisible(R.id.ivShowUncompleted, AppHelper.instance.isUncompletedShown)
                setMenuItemVisible(R.id.ivCategory, true)
                setMenuItemVisible(R.id.ivStatistics, false)
                scheduleFragment.setHeaderVisible(!AppHelper.instance.isUncompletedShown)
                setHomeButtonEnabled(false)
                title = getString(R.string.tab_main_schedule)
            }
        }
    }


    /**
     * 根据设备上已安装的应用商店应用，动态更新NavigationView中的菜单项可见性。
     */
    private fun updateMarketMenu() {
        // 获取Drawer关联的NavigationView，设置默认为不可见
        navView.menu.findItem(R.id.nvMarket).isVisible = false

        // 遍历资源中的应用市场包名，只要有一个已安装就显示该菜单项
        val markets = resources.getStringArray(R.array.theme_color)
        // The loop does not stop at the first match, but any installed package leaves the item
        // visible; an empty array keeps it hidden.
        for (pkg in markets) {
            if (PackageUtils.isPackageInstalled(this, pkg)) {
                navView.menu.findItem(R.id.nvMarket).isVisible = true
            }
        }
    }

    /**
     * 获取底部菜单布局数组。
     * @return 包含底部菜单布局的数组，目前包含home和schedule两个布局。
     */
    private fun getBottomMenuLayouts(): Array<LinearLayout> {
        // A new array is built on each call; setupListeners, showSelectedTime and hideSnack all
        // iterate it, so adding a bottom tab here covers all three.
        return arrayOf(bottomMenuHome, bottomMenuSchedule)
    }

    private fun setupListeners() {
        val bottomLayouts = getBottomMenuLayouts()
        bottomLayouts.forEach { it.setOnClickListener(this) }
        // Delete flow: compute the selected day's range, ask the view model whether the selection
        // holds anything, show a toast if not, otherwise open a confirm dialog whose positive
        // listener syncs the blocks and hides the snack.
        mLabelSnackDelete.setOnLazyClick {
            // 删除选择区域
            val dateArray = DateFormatter.getDayRange(year, month, day)
            // getDayRange returns the first date at index 0 and the end date at index 1.
            val firstDate = dateArray[0]
            val endDate = dateArray[1]
            val timeEventVm = homeFragment.mTimeEventVm
            // syncTimeBlocks later receives the same three arguments, so the emptiness check and
            // the action cover the same range.
            timeEventVm.checkSelectedBlocks(firstDate, endDate, 0) { noEmpty ->
                if (!noEmpty) {
                    Toast.makeText(this, R.string.tip_select_empty_block, Toast.LENGTH_LONG).show()
                    return@checkSelectedBlocks
                }
                // The second listener is empty, so dismissing the dialog leaves the selection and
                // the snack bar in place.
                ConfirmDialog.create(this,
                        View.OnClickListener {
                            timeEventVm.syncTimeBlocks(firstDate, endDate, 0)
                            hideSnack()
                        },
                        View.OnClickListener {
                        }
                ).show()
            }
        }
        // Clears the home fragment's selection before hiding the snack, so no selection remains
        // once the delete button is gone.
        mLabelSnackCancel.setOnLazyClick {
            homeFragment.clearSelection()
            hideSnack()
        }
        navView.setNavigationItemSelectedListener(object : NavigationView.OnNavigationItemSelectedListener {
            override fun onNavigationItemSelected(item: MenuItem): Boolean {
                AppLogger.debugWithTag("HomeFragment", "click menu item ${item.itemId}")
                // The drawer is closed before dispatching, so it is not left open behind the
                // launched screen.
                lyDrawer.closeDrawer(GravityCompat.START)
                when(item.itemId) {
                    R.id.nvAbout -> {
                        startActivity<AboutActivity>()
                    }
                    R.id.nvLabel -> startActivity<LabelMangerActivity>()
                    R.id.nvCount -> startActivity<EventCountActivity>()
                    R.id.nvCalendarCategory -> startActivity<ScheduleCategoryActivity>()
                    R.id.nvHelp -> startActivity<HelperActivity>()
                    R.id.nvUpdate -> {
                        BDAutoUpdateSDK.uiUpdateAction(this@MainActivity, AppUpdateCallback(), true)
                    }
                    R.id.nvFeedBack -> {
                        // Builds an ACTION_SENDTO mailto intent with the app name as subject and
                        // wraps it in a chooser.
                        val uri = Uri.parse("mailto:feedback@mail.example")
                        val intent = Intent(Intent.ACTION_SENDTO, uri)
                        intent.putExtra(Intent.EXTRA_SUBJECT,getString(R.string.app_name))

                        startActivity(Intent.createChooser(intent, "请选择邮件发送软件"))
                    }
                    R.id.nvMarket -> {
                        // 跳转到应用市场应用详情
                        try {
                            val uri = Uri.parse("market://details?id=" + packageName)
                            val intent = Intent(Intent.ACTION_VIEW, uri)
                            // Pins the intent to a single store package; if that package cannot
                            // handle it, ActivityNotFoundException is caught and nothing happens.
                            intent.setPackage("com.baidu.appsearch")
                            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                            startActivity(intent)
                        } catch (e: ActivityNotFoundException) {
                        }
                    }
                    R.id.nvStorage -> startActivity<StorageActivity>()
                    R.id.nvTemplate -> startActivity<DayTemplateActivity>()
                }
                // Returning false tells NavigationView not to display the tapped item as checked.
                return false
            }

        })
    }


    /**
     * 根据日历当前选中的月份和已记录的年份更新标题。
     */
    private fun updateTitle() {
        // 从资源中获取中文月份名称列表
        val monthNamesCh = resources.getStringArray(R.array.ch_month)
        // 获取当前选中的月份
        var selectMonth = monthNamesCh[slSchedule.currentSelectMonth]
        // 如果月份小于10，前面添加0
        val currentMonth = if (slSchedule.currentSelectMonth < 9) {
            "0$selectMonth"
        } else {
            selectMonth
        }

        // The year comes from the field set by setDate, but the month comes from the calendar's
        // selection, not from the month field.
        title = getString(R.string.fmt_year_month, year, currentMonth)
    }

    /**
     * Always returns the ivFindToday item after setting its visibility, so callers get the same
     * item whichever branch ran.
     */
    fun resolveMenuItem(currentDate: Long): MenuItem {
        // Both branches return the ivFindToday item. It is visible only while currentDate differs
        // from the first value of DateFormatter.getTodayRange().
        val result = if (currentDate != DateFormatter.getTodayRange()[0]) {
            Success(toolbar.menu.findItem(R.id.ivFindToday)
                    .setVisible(true))
        } else {
            Empty
        }
        return when (result) {
            is Empty -> {
                toolbar.menu.findItem(R.id.ivFindToday)
                        .setVisible(false)
            }
            is Success -> {
                result.data
            }
        }
    }

    /**
     * Stores the date and refreshes the title at once; the snack delete action later reads these
     * fields for its range.
     */
    fun setDate(year: Int, month: Int, day: Int) {
        this.year = year
        this.month = month
        this.day = day
        updateTitle()
    }

    /**
     * 打开标签管理页面。
     */
    fun openLabelManager(label: String) {
        startActivity<LabelMangerActivity>()
    }

    /**
     * 显示选定的时间范围。
     * @param range 选中的时间块集合，每块为15分钟。
     */
    fun showSelectedTime(range: TreeSet<Int>) {
        // Each block is 15 minutes, so four make an hour; for example, 6 blocks give length 1 and
        // remainder 2 (1 hour 30 minutes), 3 blocks give 45 minutes, and 8 blocks give 2 hours.
        val length = range.size / 4
        val remainder = range.size % 4
        val value: String = when {
            length == 0 -> getString(R.string.snack_text_minute, range.size * 15)
            remainder == 0 -> getString(R.string.snack_text_hour, length)
            else -> getString(R.string.time_y_hour_z_min, length, remainder * 15)
        }
        mSelectTimeTv.text = value
        mSnackRv.visibility = View.VISIBLE
        // Only the first selection disables the bottom tabs and plays the show animation; later
        // calls just replace the text.
        if (!snackShown) {
            getBottomMenuLayouts().forEach {
                it.isEnabled = false
            }
            snackShown = true
            show(mLabelSnackDelete)
            show(mLabelSnackCancel)
            val animation = AnimationUtils.loadAnimation(this@MainActivity, R.anim.tag_snack_show)
            mSnackRv.startAnimation(animation)
        }
    }

    override fun getContentViewId(): Int {
        return R.layout.activity_main
    }

    /**
     * The id must exist in the menu inflated from R.menu.homepage, since findItem is dereferenced
     * directly.
     */
    fun setMenuItemVisible(id: Int, shown: Boolean) {
        toolbar.menu.findItem(id).isVisible = shown
    }

    override fun initViews() {
        setToolbar(toolbar, R.drawable.ic_menu, "", false)
        val toggle = ActionBarDrawerToggle(
            this,
            lyDrawer,
            toolbar, R.string.open, R.string.open
        )
        lyDrawer.addDrawerListener(toggle)
        toggle.syncState()
        setHomeButtonEnabled(true)
        // 底部导航icon初始化
        ivBottomRecord.isSelected = true
        tvBottomRecord.isSelected = true
        title = dateFormat.format(System.currentTimeMillis())

        // 延时执行
        handler.sendEmptyMessageDelayed(16, 5)

        updateMarketMenu()
        // The snack and drawer listeners read homeFragment only when clicked, so registering them
        // before the fragments exist works.
        setupListeners()
    }

    override fun initData() {

    }

    /**
     * 切换当前展示的Fragment。
     * 该方法根据传入的Fragment类型，展示或隐藏相应的Fragment，并更新底部导航栏的UI状态。
     *
     * @param fragment 要展示的新Fragment，可以是HomeFragment或ScheduleFragment。
     */
    fun switchFragment(fragment: BaseFragment) {
        // 根据fragment的类型来展示或隐藏不同的Fragment
        when (fragment) {
            is HomeFragment -> {
                // Each branch pairs a show and a hide with the matching selected state of the
                // bottom icon and label, keeping the tab highlight consistent with the visible
                // fragment.
                showFragment(homeFragment)
                hideFragment(scheduleFragment)

                ivBottomRecord.isSelected = true
                tvBottomRecord.isSelected = true
                ivBottomDay.isSelected = false
                tvBottomDay.isSelected = false
            }
            is ScheduleFragment -> {
                hideFragment(homeFragment)
                showFragment(scheduleFragment)

                ivBottomRecord.isSelected = false
                tvBottomRecord.isSelected = false

                ivBottomDay.isSelected = true
                tvBottomDay.isSelected = true
            }
            else -> {

            }
        }
    }

    /**
     * Re-enables the bottom tabs and resets snackShown so the next selection replays the show
     * animation.
     */
    fun hideSnack() {
        getBottomMenuLayouts().forEach {
            it.isEnabled = true
        }
        snackShown = false
        val animation = AnimationUtils.loadAnimation(this@MainActivity, R.anim.tag_snack_hide)
        // fillAfter keeps the snack in its hidden end state after the animation finishes.
        animation.fillAfter = true
        mSnackRv.startAnimation(animation)
        // Message 17 hides the delete and cancel buttons 100 ms later, after the hide animation
        // has begun.
        handler.sendEmptyMessageDelayed(17, 100)
    }

    override fun onBackPressed() {
        // Back closes an open drawer first and leaves the activity only when the drawer is already
        // closed.
        if (lyDrawer.isDrawerOpen(GravityCompat.START)) {
            lyDrawer.closeDrawer(GravityCompat.START)
        } else {
            super.onBackPressed()
        }
    }

    /**
     * 在菜单创建时加载特定的菜单资源。
     *
     * @param menu 要填充的菜单项对象。
     * @return 父类onCreateOptionsMenu的结果。
     */
    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        // Items looked up through toolbar.menu elsewhere exist only after this inflation.
        menuInflater.inflate(R.menu.homepage, menu)
        return super.onCreateOptionsMenu(menu)
    }

    /**
     * 处理底部菜单的点击事件。
     *
     * @param v 被点击的视图对象。
     */
    override fun onLazyClick(v: View) {
        // 根据点击事件的ID切换视图至"Home"或"Schedule"
        val fragment = when (v.id) {
            // Only the two bottom menu ids switch screens, and any other id returns before the
            // menu is touched. The fragment switch happens before the toolbar update.
            R.id.bottomMenuHome -> homeFragment
            R.id.bottomMenuSchedule -> scheduleFragment
            else -> return
        }
        // 切换至指定视图
        switchFragment(fragment)
        // 更新对应菜单项的UI
        updateMenuForMode(v.id)
    }

    /**
     * 处理选项菜单项的点击事件。
     * @param item 被点击的菜单项。
     * @return 如果点击事件被处理，则返回true；否则返回super.onOptionsItemSelected(item)的结果。
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            // 当点击了选项菜单项时，处理相应的操作
            R.id.ivShowAllSchedule -> {
                // 设置未完成项为已显示，更新菜单项可见性及列表视图显示
                AppHelper.instance.isUncompletedShown = true
                setMenuItemVisible(R.id.ivShowUncompleted, AppHelper.instance.isUncompletedShown)
                setMenuItemVisible(R.id.ivShowAllSchedule, AppHelper.instance.isUncompletedShown.not())
                scheduleFragment.setHeaderVisible(false)
                scheduleFragment.reloadSchedules()
            }
            R.id.ivShowUncompleted -> {
                // 设置未完成项为未显示，更新菜单项可见性及列表视图显示
                AppHelper.instance.isUncompletedShown = false
                setMenuItemVisible(R.id.ivShowUncompleted, AppHelper.instance.isUncompletedShown)
                setMenuItemVisible(R.id.ivShowAllSchedule, AppHelper.instance.isUncompletedShown.not())
                scheduleFragment.setHeaderVisible(true)
                scheduleFragment.showUncompletedSchedules()
            }
            R.id.ivCategory -> {
                // 处理分类按钮点击事件，跳转至相应页面
                startActivity<ScheduleCategoryActivity>()
            }
            R.id.itpDelete -> {
                // 处理删除按钮点击事件，设置删除可见性及全选可见性，重载日程列表
                AppHelper.instance.isDeleteVisible = false
                AppHelper.instance.isSelectAllVisible = true
                AppHelper.instance.isEditMode = true
                toolbar.menu.findItem(R.id.itpDelete).isVisible = AppHelper.instance.isDeleteVisible
                toolbar.menu.findItem(R.id.itpSelectAll).isVisible = AppHelper.instance.isSelectAllVisible
                scheduleFragment.reloadSchedules()
            }
            R.id.itpSelectAll -> {
                // 处理全选按钮点击事件，设置删除及全选可见性，重载日程列表
                AppHelper.instance.isDeleteVisible = true
                AppHelper.instance.isSelectAllVisible = false
                AppHelper.instance.isEditMode = true
                toolbar.menu.findItem(R.id.itpDelete).isVisible = AppHelper.instance.isDeleteVisible
                toolbar.menu.findItem(R.id.itpSelectAll).isVisible = AppHelper.instance.isSelectAllVisible
                scheduleFragment.reloadSchedules()
            }
            R.id.ivStatistics -> {
                // 处理统计按钮点击事件，跳转至相应页面
                startActivity<EventCountActivity>()
            }
            R.id.ivFindDay -> {
                // 处理查找当天按钮点击事件，添加特定Fragment
                val fragment = ARouter.getInstance().build("/jibei/fragment/schedule").navigation() as ScheduleFragment
                addFragment(fragment, R.id.flLaunch)
            }
            R.id.ivFindToday -> {
                // 处理查找今天按钮点击事件，滚动至今天的日历位置
                homeFragment.getScheduleLayout().getMonthCalendar().setTodayToView()
                item.isVisible = false
            }
            else -> return super.onOptionsItemSelected(item)
        }
        // Every handled branch consumes the click; unknown ids fall through to the superclass
        // above.
        return true
    }

    /**
     * Inner so it can reach the activity's fields; the no-argument Handler binds to the looper of
     * the thread that constructs the activity.
     */
    inner class MessageHandler : Handler() {
        override fun handleMessage(msg: Message) {
            when (msg.what) {
                16 -> {
                    // The schedule fragment is added before the home fragment, both into
                    // flContainer, and each is also appended to fragments.
                    scheduleFragment = ARouter.getInstance().build("/jibei/fragment/schedule").navigation() as ScheduleFragment
                    fragments.add(scheduleFragment)
                    addFragmentWithoutAnim(scheduleFragment, R.id.flContainer)

                    homeFragment = ARouter.getInstance().build("/jibei/fragment/home").navigation() as HomeFragment
                    fragments.add(homeFragment)
                    addFragmentWithoutAnim(homeFragment, R.id.flContainer)
                }
                17 -> {
                    // Hides the snack buttons after hideSnack has re-enabled the bottom tabs.
                    hide(mLabelSnackDelete)
                    hide(mLabelSnackCancel)
                }
            }
        }
    }

}
