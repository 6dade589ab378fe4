package com.lorlavio.classroom.ui.fragment

import android.os.Bundle
import androidx.fragment.app.Fragment
import kotlin.jvm.internal.Lambda

/**
 * Supplies the fragment's arguments for navArgs, failing when they are missing.
 * @param [thisNavArgs] Fragment
 */
class NavArgsBundle1(
    private val thisNavArgs: Fragment,
) : Lambda<Bundle>(0), () -> Bundle {
    /**
     * Missing arguments fail loudly here instead of yielding an empty Bundle that would hide
     * absent navigation arguments.
     */
    override fun invoke(): Bundle {
        return thisNavArgs.arguments ?: throw IllegalStateException("Fragment $thisNavArgs has null arguments")
    }
}
