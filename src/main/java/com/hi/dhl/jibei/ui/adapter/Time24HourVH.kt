/*
 * Binds a DataItem into a time row through data binding, and does nothing when the data is of any
 * other type.
 */
package com.hi.dhl.jibei.ui.adapter

import android.view.View
import androidx.databinding.DataBindingUtil
import com.hi.dhl.jibei.databinding.RecyclerItemTime24HourBinding
import com.hi.dhl.jibei.model.data.DataItem
import com.hi.dhl.jutils.base.adapter.BaseViewHolder

class Time24HourVH(view: View) : BaseViewHolder(view){

    /**
     * Bound lazily on first use and kept after that. It throws IllegalArgumentException if the
     * view yields no binding.
     */
    private val mBinding: RecyclerItemTime24HourBinding by lazy {
        DataBindingUtil.bind<RecyclerItemTime24HourBinding>(view)
            ?: throw IllegalArgumentException("cannot find the matched view to layout.")
    }

    override fun bind(data: Any?, position: Int) {
        mBinding.apply {
            if(data is DataItem){
                dataItem = data
                // Applies the new value now rather than on the next frame, so a recycled row never
                // shows its old item.
                executePendingBindings()
            }
        }
    }

}
