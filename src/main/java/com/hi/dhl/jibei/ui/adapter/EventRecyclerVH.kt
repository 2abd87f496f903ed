/*
 * Holds one time-block cell. bind puts a TimeBlockModel into the data binding, colours the cell by
 * selection and label, and sends taps and long presses, with the position given at bind time, to
 * ItemClickListener. Items that are not TimeBlockModel are ignored.
 */
package com.hi.dhl.jibei.ui.adapter

import android.graphics.Color
import android.view.View
import androidx.databinding.DataBindingUtil
import com.hi.dhl.jibei.R
import com.hi.dhl.jibei.databinding.RecyclerItemTimeBlockBinding
import com.hi.dhl.jibei.model.data.TimeBlockModel
import com.hi.dhl.jutils.base.adapter.BaseViewHolder

class EventRecyclerVH(view: View, val listener: ItemClickListener) :
    BaseViewHolder(view) {

    interface ItemClickListener {
        fun onItemClick(position: Int, view: View, item: TimeBlockModel)
        fun onItemLongClick(position: Int, view: View, item: TimeBlockModel)
    }

    /**
     * Resolved on first use; throws if the view is not the root of the matching binding layout.
     */
    private val binding: RecyclerItemTimeBlockBinding by lazy {
        DataBindingUtil.bind<RecyclerItemTimeBlockBinding>(view)
            ?: throw IllegalArgumentException("cannot find the matched view to layout.")
    }

    override fun bind(item: Any?, position: Int) {
        binding.apply {
            if (item is TimeBlockModel) {
                timeBlockodel = item
                // Applies the bound values to the views now instead of on the next frame, before
                // the background and listeners are set by hand.
                executePendingBindings()
                applyBackground(this, item)
                bindClickListeners(this, position, item)
            }
        }
    }

    private fun bindClickListeners(
        binding: RecyclerItemTimeBlockBinding,
        position: Int,
        item: TimeBlockModel
    ) {
        // position is captured when bound, so it goes stale if items move without a rebind.
        binding.blockLayout.setOnClickListener {
            listener.onItemClick(position, it, item)
        }
        binding.blockLayout.setOnLongClickListener {
            listener.onItemLongClick(position, it, item)
            // Returning true consumes the long press, so a normal click does not also fire.
            true
        }
    }

    /**
     * Four cases: selected with lableID > 0 gives a fixed blue; selected with no label gives a
     * selector resource; unselected with a label parses lableColor (for example "#FF0000");
     * unselected with no label gives another selector. parseColor throws IllegalArgumentException
     * on a string it cannot parse.
     */
    private fun applyBackground(binding: RecyclerItemTimeBlockBinding, item: TimeBlockModel) {
        if (item.isSelect) {
            if (item.lableID > 0) {
                binding.blockLayout.setBackgroundColor(resources.getColor(R.color.global_blue_add))
            } else {
                binding.blockLayout.setBackgroundResource(R.color.selector_time_block_no_lable_select)
            }
        } else {
            if (item.lableID > 0) {
                binding.blockLayout.setBackgroundColor(Color.parseColor(item.lableColor))
            } else {
                binding.blockLayout.setBackgroundResource(R.color.selector_time_block_no_lable)
            }
        }
    }

}
