package com.hi.dhl.jibei.ui.adapter.vh

import android.view.View
import androidx.databinding.DataBindingUtil
import com.hi.dhl.jibei.databinding.RecycleItemCategoryListBinding
import com.hi.dhl.jutils.base.adapter.BaseViewHolder

class More2Vh(view: View) : BaseViewHolder(view) {

    /**
     * Created only on first access, and bind never reads it, so this row stays as inflated.
     */
    private val lazyBinding: RecycleItemCategoryListBinding by lazy {
        DataBindingUtil.bind<RecycleItemCategoryListBinding>(view) ?: throw IllegalArgumentException("cannot find the matched view to layout.")
    }

    override fun bind(model: Any?, pos: Int) {

    }
}
