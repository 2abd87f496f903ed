/*
 * Extends MutableLiveData so that observers registered after a value was set do not receive that
 * earlier value. observe runs the normal registration with the version counter briefly reset. It
 * then uses reflection to align the new observer's last-seen version with the current one.
 * observeForever instead wraps each observer in a wrapper that ignores callbacks made during
 * registration, and the wrappers map lets removeObserver find that wrapper again. postOrSetValue
 * chooses setValue or postValue by thread.
 */
package com.hi.dhl.jutils.arch

import android.os.Looper
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import java.lang.reflect.Field
import java.lang.reflect.Method

open class BusMutableLiveData<T> : MutableLiveData<T>() {
    /**
     * Keyed by the caller's observer; each value is the ObserverWrapper that is actually
     * registered with LiveData.
     */
    private val wrappers: MutableMap<Observer<in T>, Observer<in T>> = HashMap()

    /**
     * Reads LiveData's private mObservers map and fetches the entry for this observer. It copies
     * the current mVersion into that wrapper's mLastVersion, which is found on the wrapper's
     * superclass, so LiveData treats the current value as already seen. Throws if no entry exists.
     */
    private fun syncLastVersion(observer: Observer<in T>) {
        //liveData的mVersion
        val mVersion: Field = LiveData::class.java.getDeclaredField("mVersion")
        mVersion.isAccessible = true
        //liveData的mObservers属性
        val mObserversField: Field = LiveData::class.java.getDeclaredField("mObservers")
        mObserversField.isAccessible = true

        //获得mObservers对象
        val mObservers: Any = mObserversField.get(this)
        //mObservers的get(Object key)方法
        val get: Method = mObservers.javaClass.getDeclaredMethod("get", Any::class.java)
        get.isAccessible = true

        //调用mObservers里的get(key)方法
        val invokeEntry: Any? = get.invoke(mObservers, observer)
        var observerWraper: Any? = null
        if (invokeEntry is Map.Entry<*, *>) {
            observerWraper = invokeEntry.value
        }
        if (observerWraper == null) {
            throw NullPointerException("Wrapper can not be bull!")
        }
        //ObserverWrapper的mLastVersion
        val mLastVersion: Field =
            observerWraper.javaClass.superclass.getDeclaredField("mLastVersion")
        mLastVersion.isAccessible = true

        //将mLastVersion设为LiveData当前的mVersion，新注册的观察者不会收到旧值
        val mLastVersionObject: Any = mVersion.get(this)
        mLastVersion.set(observerWraper, mLastVersionObject)
    }

    open fun postOrSetValue(value: T?) {
        // On the main thread setValue dispatches at once; on other threads postValue hands the
        // value to the main thread, where LiveData keeps only the latest of several pending posts.
        val isInMainThread = Thread.currentThread() === Looper.getMainLooper().thread
        if (isInMainThread) {
            this.value = value
        } else {
            postValue(value)
        }
    }

    override fun observe(owner: LifecycleOwner, observer: Observer<in T>) {
        // An owner that is already started is handed the current value inside super.observe,
        // before syncLastVersion can run; with mVersion at its start value (-1) during that call,
        // nothing is due.
        val mVersion: Field = LiveData::class.java.getDeclaredField("mVersion")
        mVersion.isAccessible = true
        val version = mVersion.get(this)
        mVersion.set(this, -1)
        try {
            super.observe(owner, observer)
        } finally {
            mVersion.set(this, version)
        }
        // If syncLastVersion's reflection fails, the error is only logged, and an observer whose
        // owner starts later also receives the current value, as plain LiveData would deliver it.
        try {
            syncLastVersion(observer)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * 代理原始Observer，包装成ObserverWrapper
     */
    override fun observeForever(observer: Observer<in T>) {
        if (!wrappers.containsKey(observer)) {
            wrappers[observer] = ObserverWrapper(observer)
        }
        // Calling this twice with the same observer reuses the stored wrapper rather than creating
        // a second one.
        wrappers[observer]?.let { super.observeForever(it) }
    }

    /**
     * 移除Observer，若已被包装则移除其包装
     */
    override fun removeObserver(observer: Observer<in T>) {
        // An observer that has no wrapper, such as one added through observe, is removed as given.
        val realObserver: Observer<in T>? =
            if (wrappers.containsKey(observer)) wrappers.remove(observer) else observer
        realObserver?.let {
            super.removeObserver(it)
        }
    }

    private class ObserverWrapper<T>(private val delegate: Observer<in T>?) :
        Observer<T> {
        // 回调发生在LiveData.observeForever调用过程中时不分发
        private val isCalledFromObserveForever: Boolean
            get() {
                // Scans every frame of the current stack. A match on both class and method name
                // means the delivery is happening inside LiveData.observeForever, which is where
                // LiveData hands an existing value to a new observer.
                val stackTrace: Array<StackTraceElement> = Thread.currentThread().stackTrace
                if (stackTrace != null && stackTrace.size > 0) {
                    for (stackTraceElement in stackTrace) {
                        if ("androidx.lifecycle.LiveData" == stackTraceElement.className
                            && "observeForever" == stackTraceElement.methodName
                        ) {
                            return true
                        }
                    }
                }
                return false
            }

        override fun onChanged(o: T) {
            // A null delegate drops every value.
            if (delegate != null) {
                if (isCalledFromObserveForever) {
                    return
                }
                delegate.onChanged(o)
            }
        }

    }
}
