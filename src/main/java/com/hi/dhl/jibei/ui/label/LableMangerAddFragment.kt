/*
 * Screen for creating a label: the user types a name and picks one color from a list built from a
 * string-array resource, and the save menu action writes a LabelTable row through LabelViewModel.
 * The recycler adapter reports text edits and color taps through callbacks set in onActivityReady,
 * which update the private labelName and selectedColor fields. onOptionsItemSelected validates
 * both fields before inserting. When labelItemLiveData then emits the saved item, it is broadcast
 * as a LabelEvent and the fragment navigates back.
 */
package com.hi.dhl.jibei.ui.label

import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.Toast
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.logging.AppLogger
import com.alibaba.android.arouter.facade.annotation.Route
import com.hi.dhl.jibei.AppHelper
import com.hi.dhl.jibei.CurrentUserHolder
import com.hi.dhl.jibei.MainActivity
import com.hi.dhl.jibei.R
import com.hi.dhl.jibei.base.BaseToolBarFragment
import com.hi.dhl.jibei.databinding.FragmentLableMangerAddBinding
import com.hi.dhl.jibei.label.LabelEvent
import com.hi.dhl.jibei.model.data.LabelColorItem
import com.hi.dhl.jibei.model.data.LableDataItem
import com.hi.dhl.jibei.model.local.table.LabelTable
import com.hi.dhl.jibei.ui.adapter.LableMangerAddRecyclerAdapter
import com.hi.dhl.jutils.ext.setOnLazyClick
import com.hi.dhl.jutils.support.Timestamps
import kotlinx.android.synthetic.main.fragment_lable_manger_add.*
import org.greenrobot.eventbus.EventBus
import org.koin.androidx.viewmodel.ext.android.viewModel

@Deprecated("not use")
@Route(path = "/jibei/fragment/lableAddManger")
class LableMangerAddFragment : BaseToolBarFragment() {


    lateinit var fragmentLableMangerAddBinding: FragmentLableMangerAddBinding

    /**
     * Holds one LabelColorItem per entry of R.array.lable_colors, in array order; the color click
     * handler changes the choice flags on these same objects.
     */
    val colorItems: MutableList<LabelColorItem> = ArrayList()

    /**
     * Built on first access from the host activity, so it must not be read before the fragment is
     * attached. initData and initViews both read it.
     */
    val lableMangerAddRecyclerAdapter: LableMangerAddRecyclerAdapter by lazy {
        LableMangerAddRecyclerAdapter(
                requireBaseActivity()
        )

    }


    /**
     * The non-null assertions make a null inflater or container throw rather than inflate.
     */
    override fun createView(inflater: LayoutInflater?, container: ViewGroup?): View {

        fragmentLableMangerAddBinding = DataBindingUtil.inflate(
                inflater!!,
                R.layout.fragment_lable_manger_add, container!!, false
        )

        return fragmentLableMangerAddBinding.root

    }

    val lableViewModel: LabelViewModel by viewModel()

    /**
     * Stays empty until a color is tapped, and the save action treats empty as no color chosen.
     */
    private var selectedColor = ""

    fun setSelectedColor(selectedColor: String) {
        this.selectedColor = selectedColor
    }

    /**
     * Filled by the adapter's text listener; while empty, the save action shows a toast and
     * inserts nothing.
     */
    private var labelName = ""

    fun setLabelName(labelName: String) {
        this.labelName = labelName
    }

    /**
     * Reads backStackCount at each call instead of keeping a saved value.
     */
    override fun getPageMode() = backStackCount

    override fun initData() {
        val lableColorsArray = resources.getStringArray(R.array.lable_colors)


        // With three colors in the array, the items get indices 0, 1 and 2, all with choice false,
        // so nothing starts selected.
        var index = 0

        for (color in lableColorsArray) {
            colorItems.add(LabelColorItem(index, color, false))
            index++
        }

        lableMangerAddRecyclerAdapter.setItems(colorItems)

    }

    override fun onActivityReady() {
        lableMangerAddRecyclerAdapter.setOnTextChangedListener { text ->
            setLabelName(text)
        }

        // Selection is exclusive: every item's choice is recomputed from an index comparison, so
        // tapping index 2 sets item 2 to true and all others to false. A null color is stored as
        // empty, which the save action rejects as if no color had been chosen.
        lableMangerAddRecyclerAdapter.setOnItemClickListener { item ->

            setSelectedColor(item.color ?: "")

            // A new list is handed to setItems, but it holds the same LabelColorItem objects as
            // colorItems.
            val items: ArrayList<LabelColorItem> = ArrayList()

            colorItems.forEach {

                it.choice = it.index == item.index

                items.add(it)

            }

            lableMangerAddRecyclerAdapter.setItems(items)

            hideKeyboard(nameEdit)
        }


        // Taps on the root view or on the list area both dismiss the keyboard.
        mRootView.setOnLazyClick {

            hideKeyboard(nameEdit)

        }


        mLabelAddRv.setOnLazyClick {

            hideKeyboard(nameEdit)

        }

    }


    val nameEdit: EditText? = null

    override fun initViews() {
        // The cast throws ClassCastException when the host activity is not a MainActivity.
        val mainActivity = requireBaseActivity() as MainActivity
        val toolbar = this.toolbar
        val title = getString(R.string.home_btn_add)

        setToolbar(toolbar, R.drawable.abc_ic_ab_back_material
                , title)



        val layoutManager = LinearLayoutManager(requireBaseActivity())
        layoutManager.orientation = RecyclerView.VERTICAL


        mLabelAddRv.apply {

            setHasFixedSize(true)
            adapter = lableMangerAddRecyclerAdapter
            setLayoutManager(layoutManager)

        }

    }


    override fun onResumeHook() {
    }


    /**
     * Adds the menu whose mSaveAction item is handled in onOptionsItemSelected.
     */
    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        super.onCreateOptionsMenu(menu, inflater)

        inflater.inflate(R.menu.activity_save, menu)
    }

    override fun onDestroy() {
        super.onDestroy()
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {

        when (item.itemId) {

            R.id.mSaveAction -> {

                // The name is checked before the color, so when both are empty only the name toast
                // appears.
                if (labelName.isNotEmpty()) {

                    if (selectedColor.isNotEmpty()) {

                        // The owner id comes from the current user in CurrentUserHolder, and the
                        // two timestamps come from two different Timestamps helpers.
                        val labelTabel = LabelTable(cuid = CurrentUserHolder.INSTANCE.user.id
                                , labelName = labelName, labelColor = selectedColor
                                , updateTime = Timestamps.getLaunchTime()
                                , createTime = Timestamps.getInitTime()
                        )


                        lableViewModel.insertLabel(labelTabel)

                        // The observer is tied to the host activity's lifecycle. When the saved
                        // item arrives, a LabelEvent is posted so LableMangerFragment.onLabelEvent
                        // can append it, and then this screen closes.
                        lableViewModel.labelItemLiveData.observe(requireBaseActivity(), Observer<LableDataItem> {
                            AppLogger.error("instal time id = " + lableViewModel.labelItemLiveData)

                            EventBus.getDefault().post(LabelEvent(it))

                            hideKeyboard(nameEdit)

                            goBack()
                        })


                        lableViewModel.labelListLiveData.observe(requireBaseActivity(), Observer<List<LableDataItem>> {
                        })

                        // Returns true once the insert has been started; closing the screen waits
                        // for labelItemLiveData.
                        return true

                    } else {
                        // Toast shown when no color has been chosen.
                        Toast.makeText(AppHelper.getAppContext(), "必须选择一个颜色", Toast.LENGTH_SHORT).show()
                    }

                } else {
                    // Toast shown when the name is empty.
                    Toast.makeText(AppHelper.getAppContext(), "名字不能为空", Toast.LENGTH_SHORT).show()
                }

                // A failed check returns false and leaves the screen open.
                return false
            }
        }

        // Any other item goes to the superclass, but true is returned whatever the superclass
        // returns.
        super.onOptionsItemSelected(item)
        return true
    }


}
