/*
 * Lists the labels loaded by LabelViewModel and lets the user delete one after confirming in a
 * ConfirmDialog, or open LabelAddActivity from the menu. initData starts the load and hands each
 * emitted list to the adapter. onPrepare subscribes the fragment to EventBus so that onLabelEvent
 * can append labels created on another screen. mMainActivity is set in initViews and read by the
 * delete dialog and the add action, so both rely on initViews having run first.
 */
package com.hi.dhl.jibei.ui.label

import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.logging.AppLogger
import com.alibaba.android.arouter.facade.annotation.Route
import com.hi.dhl.jibei.AppHelper
import com.hi.dhl.jibei.MainActivity
import com.hi.dhl.jibei.R
import com.hi.dhl.jibei.base.BaseToolBarFragment
import com.hi.dhl.jibei.databinding.FragmentLableMangerBinding
import com.hi.dhl.jibei.label.LabelEvent
import com.hi.dhl.jibei.model.data.LableDataItem
import com.hi.dhl.jibei.ui.adapter.LableMangerRecyclerAdapter
import com.hi.dhl.jibei.view.ConfirmDialog
import kotlinx.android.synthetic.main.fragment_lable_manger.*
import me.everything.android.ui.overscroll.OverScrollDecoratorHelper
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import org.jetbrains.anko.startActivity
import org.koin.androidx.viewmodel.ext.android.viewModel

@Deprecated("not use")
@Route(path = "/jibei/fragment/lableManger")
class LableMangerFragment : BaseToolBarFragment() {


    /**
     * Keeps 0 until initData copies backStackCount into it.
     */
    private var savedBackStackCount: Int = 0
    /**
     * lateinit, so reading it before initViews assigns it throws
     * UninitializedPropertyAccessException.
     */
    lateinit var mMainActivity: MainActivity

    lateinit var fragmentLableMangerBinding: FragmentLableMangerBinding

    val labelViewModel: LabelViewModel by viewModel()


    val lableMangerRecyclerAdapter: LableMangerRecyclerAdapter by lazy { LableMangerRecyclerAdapter() }


    override fun createView(inflater: LayoutInflater?, container: ViewGroup?): View {

        fragmentLableMangerBinding = DataBindingUtil.inflate(
                inflater!!,
                R.layout.fragment_lable_manger, container!!, false
        )

        return fragmentLableMangerBinding.root

    }


    /**
     * Overridden with an empty body, so no base behavior runs for this call.
     */
    override fun dispatchVisibilityToChildren(dispatchToChildren: Boolean) {
    }

    override fun getPageMode() = savedBackStackCount

    override fun initData() {

        // The back stack count is captured once here, and getPageMode returns that value
        // afterwards.
        savedBackStackCount = backStackCount

        labelViewModel.loadLabels()

        // The observer is bound to this fragment's view. Because of lables!!, a null list
        // emitted here would throw.
        labelViewModel.labelListLiveData.observe(viewLifecycleOwner, Observer<List<LableDataItem>> { lables ->

            lableMangerRecyclerAdapter.setItems(lables!!)

        })
    }


    override fun onPrepare() {
        // Registering here is what lets onLabelEvent receive LabelEvent posts.
        EventBus.getDefault().register(this)
    }

    override fun onActivityReady() {
        // The delete runs only after the user confirms. Once it completes, the row is removed and
        // the LableDataItem itself is posted. EventBus matches events by type, so onLabelEvent,
        // which takes LabelEvent, does not receive that post.
        lableMangerRecyclerAdapter.setOnItemClickListener { item, _ ->
            val message = AppHelper.getAppContext().getString(R.string.delete_label_dialog_msg
                    , item.lableName, item.lableName)

            // The label name is passed twice as format arguments to the dialog message string.
            val confirmDialog = ConfirmDialog.create(mMainActivity, message,
                    View.OnClickListener {
                        // yes
                        labelViewModel.deleteLabel(item) {
                            lableMangerRecyclerAdapter.removeItem(item)
                            EventBus.getDefault().post(item)
                        }

                    }, View.OnClickListener {
                // no
            })

            confirmDialog.show()
        }


    }

    override fun initViews() {

        val toolbar = this.toolbar
        val title = getString(R.string.nav_menu_category)

        setToolbar(toolbar, R.drawable.abc_ic_ab_back_material
                , title)

        // Making the fragment the binding's lifecycle owner lets LiveData used in the layout's
        // binding expressions update the views.
        fragmentLableMangerBinding.lifecycleOwner = this


        mMainActivity = requireBaseActivity() as MainActivity

        val linearLayoutManager = LinearLayoutManager(requireBaseActivity())

        linearLayoutManager.orientation = RecyclerView.VERTICAL


        // The safe call skips list setup if the view is missing, though the following over-scroll
        // call still receives the same reference.
        mLabelManagerRv?.apply {
            layoutManager = linearLayoutManager
            setHasFixedSize(true)
            // Keeps up to 10 off-screen rows cached, so they are reused without rebinding.
            setItemViewCacheSize(10)
            adapter = lableMangerRecyclerAdapter
        }
        OverScrollDecoratorHelper.setUpOverScroll(mLabelManagerRv, OverScrollDecoratorHelper.ORIENTATION_VERTICAL)

    }


    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        super.onCreateOptionsMenu(menu, inflater)

        inflater.inflate(R.menu.activity_manger_label, menu)
    }


    override fun onDestroyView() {
        super.onDestroyView()
    }


    /**
     * MAIN thread mode delivers events on the UI thread, so the adapter is changed there. The item
     * may be null, as the safe call in the log line allows, and it is passed to addItem unchanged.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onLabelEvent(event: LabelEvent) {
        AppLogger.error("--------labelEvent.data-------" + event.item?.lableId + "--")


        lableMangerRecyclerAdapter.addItem(event.item)


    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            R.id.mAddLabelAction -> {
                // Anko's startActivity launches LabelAddActivity with no extras, and the method
                // then returns true as handled.
                mMainActivity.startActivity<LabelAddActivity>()
            }

            else -> return super.onOptionsItemSelected(item)
        }

        return true
    }


}
