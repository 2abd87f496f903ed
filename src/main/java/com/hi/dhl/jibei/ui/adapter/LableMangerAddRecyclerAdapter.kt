/*
 * Shows a header row with a title field, then one row per LabelColorItem, then a trailing "more"
 * row. Position 0 is the header, positions 1 to n map to items[position-1], and the last position
 * is the more row. Binding the header does two things: a click on its root clears focus and hides
 * the keyboard, and a TextWatcher on its title field passes the text to mOnTextChangedListener.
 * Item rows send clicks to itemClickListener. setOnTextChangedListener must run before the header
 * text first changes, because the watcher reads that lateinit field.
 */
package com.hi.dhl.jibei.ui.adapter

import android.content.Context
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.EditText
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import com.hi.dhl.jibei.R
import com.hi.dhl.jibei.databinding.LableMangerAddRecyclerItemBinding
import com.hi.dhl.jibei.databinding.LableMangerAddRecyclerItemHeaderBinding
import com.hi.dhl.jibei.databinding.LayoutRecyclerAdapterMoreItem2Binding
import com.hi.dhl.jibei.model.data.LabelColorItem
import com.hi.dhl.jibei.ui.adapter.vh.LableMangerAddViewHolder
import com.hi.dhl.jibei.ui.adapter.vh.MoreVh
import com.hi.dhl.jutils.KeyboardUtils
import com.hi.dhl.jutils.ext.setOnLazyClick

/**
 * 添加标签或颜色的adapter
 */
class LableMangerAddRecyclerAdapter(ctx :Context) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * View-type codes returned by getItemViewType, which onCreateViewHolder uses to pick the
     * layout.
     */
    companion object{
        const val HEADER = 0
        const val ITEM = 1
        const val MORE = 2
    }


    private val items = mutableListOf<LabelColorItem>()

    /**
     * Clears and refills the same list instead of keeping the caller's list, then redraws every
     * row.
     */
    fun setItems(list: List<LabelColorItem>){
        items.clear()
        items.addAll(list)
        notifyDataSetChanged()
    }

    private var itemClickListener: ((LabelColorItem) -> Unit)? = null

    fun setOnItemClickListener(listener: (LabelColorItem) -> Unit) {
        itemClickListener = listener
    }

    fun getOnItemClickListener(): ((LabelColorItem) -> Unit)? {
        return itemClickListener
    }

    /**
     * Reading this before setOnTextChangedListener has run throws
     * UninitializedPropertyAccessException, and the header's watcher reads it on every text
     * change.
     */
    lateinit var mOnTextChangedListener: (String) -> Unit

    fun setOnTextChangedListener(listener: (String) -> Unit){
        mOnTextChangedListener = listener
    }

    /**
     * Null until the header is bound. Afterwards it is the header's title field, used to hide the
     * keyboard and to tell whether the watcher is already attached.
     */
    private var editText: EditText ?= null

    fun getEditText():EditText?{
        return editText
    }

    fun getOnTextChangedListener(): (String) -> Unit{
        return mOnTextChangedListener
    }


    /**
     * Adds two for the header and the more row, so an empty list still shows both, at positions 0
     * and 1.
     */
    override fun getItemCount() = items.size+2

    /**
     * Example: with 3 items the count is 5, so position 0 is HEADER, positions 1 to 3 are ITEM and
     * position 4 is MORE.
     */
    override fun getItemViewType(position: Int): Int {
        if(position == 0){
            return HEADER
        }
        return if (position == itemCount-1){
            MORE
        }else{
            ITEM
        }
    }

    /**
     * Holds only the binding of the item row inflated last, since each new item holder overwrites
     * it.
     */
    lateinit var viewDatabinding: LableMangerAddRecyclerItemBinding

    lateinit var mMoreViewDataBinding: LayoutRecyclerAdapterMoreItem2Binding

    /**
     * Set when the header holder is created. onBindViewHolder reads the header's views from here
     * rather than from the holder.
     */
    lateinit var mHeaderDatabinding: LableMangerAddRecyclerItemHeaderBinding

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when(holder){
            is LableMangerAddViewHolder -> {
                // Shifts by one to skip the header, so position 1 shows items[0].
                val item = items[position-1]
                holder.bindItem(item)

                holder.itemView.setOnLazyClick {
                    // Reads the item from the clicked view's tag rather than from the bound item.
                    // The cast throws if that tag is not a LabelColorItem.
                    val item = it.tag as LabelColorItem
                    this.getOnItemClickListener()?.invoke(item)
                }
            }
            is LableMangerHeaderVm -> {
                // Only a staggered grid has this setting; with it the header spans every column,
                // and other layout managers skip this step.
                val layoutParams = holder.itemView.layoutParams
                if(layoutParams is StaggeredGridLayoutManager.LayoutParams){
                    layoutParams.isFullSpan = true
                }


                // Does nothing to the keyboard until the title field has been stored, which
                // happens further down on the first header bind.
                mHeaderDatabinding.rootLayout.setOnLazyClick {
                    if(editText!=null){
                        editText!!.clearFocus()
                        KeyboardUtils.hideKeyboard(editText!!.context,editText!!)
                    }
                }
                // The watcher goes on once per title field; a rebind of the same header adds none.
                if (editText === mHeaderDatabinding.titleEdit) return
                editText = mHeaderDatabinding.titleEdit
                mHeaderDatabinding.titleEdit.addTextChangedListener(object : TextWatcher {
                    override fun afterTextChanged(s: Editable?) {
                        // afterTextChanged sends the whole current text. A null Editable would
                        // arrive as the string "null".
                        this@LableMangerAddRecyclerAdapter.getOnTextChangedListener().invoke(s.toString())
                    }

                    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
                    }

                    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                    }

                })
            }
        }
    }

    /**
     * Each branch also overwrites the matching binding field, so those fields always point at the
     * row of that type inflated last.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return if(viewType == HEADER){
            mHeaderDatabinding = DataBindingUtil.inflate(LayoutInflater.from(parent.context),R.layout.lable_manger_add_recycler_item_header, parent, false)
            LableMangerHeaderVm(mHeaderDatabinding)
        }else if(viewType == MORE){
            mMoreViewDataBinding = DataBindingUtil.inflate(LayoutInflater.from(parent.context),R.layout.layout_recycler_adapter_more_item2, parent, false)
            MoreVh(mMoreViewDataBinding)
        }else{
            viewDatabinding = DataBindingUtil.inflate(LayoutInflater.from(parent.context),R.layout.lable_manger_add_recycler_item, parent, false)
            LableMangerAddViewHolder(viewDatabinding)
        }
    }


}
