/*
 * Tracks whether a fragment is visible as a bit mask held in a BusMutableLiveData, where 0 means
 * visible and each set bit is one reason it is not. Lifecycle and visibility callbacks set or
 * clear their own bit. onHiddenChanged, setUserVisibleHint and onResult then tell child fragments
 * that implement BooleanCallback whether any bit is set. Each child records that flag in its own
 * bit 2.
 */
package com.hi.dhl.jutils.base

import androidx.annotation.CallSuper
import androidx.fragment.app.Fragment
import com.hi.dhl.jutils.arch.BusMutableLiveData
import java.util.Stack

open class VisibilityFragment : Fragment(),
    BooleanCallback {
    // bit0：setHidden
    // bit1：setUserVisibleHint
    // bit2：祖先容器是否有隐藏的
    // bit3：onPause时置为1，onResume时置为0
    private var fragmentVisibleState: BusMutableLiveData<Int>? = null
    protected open fun dispatchVisibilityToChildren(visible: Boolean) {
        // Children are reached only while this fragment is added and not detached; children that
        // do not implement BooleanCallback are skipped.
        if (!isDetached && isAdded) {
            val fragments = childFragmentManager
                .fragments
            if (fragments != null && !fragments.isEmpty()) {
                for (fragment in fragments) {
                    if (fragment !is BooleanCallback) {
                        continue
                    }
                    fragment.onResult(visible)
                }
            }
        }
    }

    @CallSuper
    override fun onResult(result: Boolean) {
        // Before any state exists the value defaults to 8, the paused bit. A true result then sets
        // bit 2, so 8 becomes 12 and the children are passed true.
        val oldState = if (fragmentVisibleState!!.value == null) 8 else fragmentVisibleState!!.value!!
        val state = if (result) oldState or 0x4 else oldState and 0x4.inv()
        fragmentVisibleState!!.value = state
        // 如果自己可视，通知子容器可视，否则子容器全部隐藏
        dispatchVisibilityToChildren(
            fragmentVisibleState!!.value == null || fragmentVisibleState!!
                .value != 0
        )
    }

    /**
     * 祖先的容器是否有隐藏的
     */
    fun isAncestorHidden(): Boolean {
        var parent = parentFragment
        val parents = Stack<Fragment>()
        while (parent != null) {
            parents.push(parent)
            parent = parent.parentFragment
        }
        var result = false
        while (!parents.empty()) {
            parent = parents.pop()
            // Parents are checked from the outermost inward, and the loop stops at the first one
            // that is hidden or not user-visible. The result is therefore true when any ancestor
            // matches.
            result = parent!!.isHidden || !parent.userVisibleHint
            if (result) {
                break
            }
        }
        return result
    }

    @CallSuper
    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        // Before onPause, onResume or onResult has stored a value, the change is neither recorded
        // nor passed on; onResume later reads isHidden directly.
        if (fragmentVisibleState!!.value != null) {
            val state = fragmentVisibleState!!.value!!
            fragmentVisibleState!!.value = if (hidden) state or 0x1 else state and 0x1.inv()
            dispatchVisibilityToChildren(fragmentVisibleState!!.value != 0)
        }
    }

    override fun onPause() {
        super.onPause()
        val state = if (fragmentVisibleState!!.value == null) 8 else fragmentVisibleState!!.value!!
        fragmentVisibleState!!.value = state or 0x8
    }

    override fun onResume() {
        super.onResume()
        // Rebuilds bits 0 to 2 from the fragment's current flags and clears bit 3. For example,
        // starting from the default 8 with nothing hidden, the state becomes 0, meaning visible.
        // Unlike the other handlers, it does not notify children.
        var state = if (fragmentVisibleState!!.value == null) 8 else fragmentVisibleState!!.value!!
        state = if (isAncestorHidden()) state or 0x4 else state and 0x4.inv()
        state = if (!userVisibleHint) state or 0x2 else state and 0x2.inv()
        state = if (isHidden) state or 0x1 else state and 0x1.inv()
        fragmentVisibleState!!.value = state and 0x8.inv()
    }

    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        super.setUserVisibleHint(isVisibleToUser)
        if (fragmentVisibleState!!.value != null) {
            val state = fragmentVisibleState!!.value!!
            fragmentVisibleState!!.value = if (isVisibleToUser) state and 0x2.inv() else state or 0x2
            dispatchVisibilityToChildren(fragmentVisibleState!!.value != 0)
        }
    }

    init {
        // Each VisibilityFragment keeps its own state, so one fragment's bits never overwrite
        // another's.
        fragmentVisibleState = BusMutableLiveData()
    }
}
