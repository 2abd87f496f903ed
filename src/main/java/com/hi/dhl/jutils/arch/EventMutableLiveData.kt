/*
 * Routes lifecycle-bound observers through LiveEventObserver, which holds values back while its
 * owner is below STARTED and replays them in order once the owner starts. Each LiveEventObserver
 * registers itself with observeForever on the LiveData, so through BusMutableLiveData a value set
 * before registration is not replayed. It also watches the owner's lifecycle, flushing its queue
 * on start or resume and detaching from both the LiveData and the owner on destroy.
 */
package com.hi.dhl.jutils.arch

import android.os.Looper
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.OnLifecycleEvent

class EventMutableLiveData<T>:BusMutableLiveData<T>() {

    override fun postOrSetValue(value: T?) {
        val isInMainThread = Thread.currentThread() === Looper.getMainLooper().thread
        if (isInMainThread) {
            this.value = value
        } else {
            this.postValue(value)
        }
    }

    override fun observe(owner: LifecycleOwner, observer: Observer<in T>) {
        // Each call builds a separate LiveEventObserver, so registering the same observer twice
        // delivers each value twice.
        LiveEventObserver.observe(this, owner, observer);
    }


    /**
     * LiveData的observer观察者，扩展为只在在前台接受消息，后台消息缓存起来,
     * 当前台时遍历缓存消息并移除,前台来消息则直接回调
     */
    class LiveEventObserver<T> constructor(data: LiveData<T>, owner: LifecycleOwner?, observer: Observer<in T>?) : LifecycleObserver,
        Observer<T> {
        //缓存消息
        private val pendingValues: MutableList<T> = ArrayList()
        //被观察的LiveData
        private var liveData: LiveData<T>? = null
        //生命周期拥有者
        private var owner: LifecycleOwner? = null
        //原始观察者
        private var observer: Observer<in T>? = null

        /**
         * 是否在前台，即是否start及其之后
         */
        private val isAtLeastStarted: Boolean
            get() {
                return owner!!.lifecycle
                    .currentState
                    .isAtLeast(Lifecycle.State.STARTED)
            }

        @OnLifecycleEvent(value = Lifecycle.Event.ON_DESTROY)
        private fun onDestroy() {
            // removeObserver on the bus removes the wrapper that observeForever registered for
            // this object.
            liveData!!.removeObserver(this)
            liveData = null
            owner!!.lifecycle.removeObserver(this)
            owner = null
            pendingValues.clear()
            observer = null
        }

        @OnLifecycleEvent(value = Lifecycle.Event.ON_ANY)
        private fun onEvent(owner: LifecycleOwner, event: Lifecycle.Event) {
            if (owner !== this.owner) {
                return
            }
            // Example: values 1 and 2 arrive while the owner is stopped, so pendingValues holds
            // [1, 2]. On ON_START the observer receives 1 and then 2, and the list is emptied,
            // which leaves nothing for the following ON_RESUME.
            if (event == Lifecycle.Event.ON_START || event == Lifecycle.Event.ON_RESUME) {
                var i: Int = 0
                val size = pendingValues.size
                while (i < size) {
                    observer!!.onChanged(pendingValues[i])
                    i++
                }
                pendingValues.clear()
            }
        }

        override fun onChanged(t: T) {
            if (isAtLeastStarted) {
                observer!!.onChanged(t)
            } else {
                pendingValues.add(t)
            }
        }

        init {
            this.liveData = data
            this.owner = owner
            this.observer = observer
            this.owner!!.lifecycle.addObserver(this)
            this.liveData!!.observeForever(this)
        }

        companion object {

            fun <T> observe(
                data: LiveData<T>,
                owner: LifecycleOwner,
                observer: Observer<in T>?
            ){
                // A destroyed owner sends no further ON_DESTROY, so an observer registered now
                // would never be detached from the LiveData.
                if (owner.lifecycle
                        .currentState === Lifecycle.State.DESTROYED
                ) {
                    //activity或fragment已销毁，不能注册
                    return
                }
                LiveEventObserver(data,owner,observer)
            }
        }
    }
}
