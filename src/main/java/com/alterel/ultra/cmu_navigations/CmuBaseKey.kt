package com.alterel.ultra.cmu_navigations

import android.os.Bundle
import android.os.Parcelable
import app.navigation.main.BaseFragment

abstract class CmuBaseKey : Parcelable {
    fun describe(): String = toString()

    protected abstract fun createFragment(): BaseFragment

    // Creates the fragment and stores this key in its arguments under "KEY".
    fun toFragment(): BaseFragment {
        val fragment = createFragment()
        // Reuses any arguments createFragment already set, so adding "KEY" keeps them instead of
        // replacing the bundle.
        val arguments = fragment.arguments ?: Bundle()
        arguments.putParcelable("KEY", this)
        fragment.arguments = arguments
        return fragment
    }
}
