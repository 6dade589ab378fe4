package com.lorlavio.classroom.ui.fragment

import android.os.Bundle
import androidx.fragment.app.Fragment

/**
 * 提供Fragment参数的委托
 */
class FragmentArgsProvider(private val fragment: Fragment) : () -> Bundle {
    override fun invoke(): Bundle {
        // Throws when read before arguments are set, instead of returning an empty bundle.
        return fragment.arguments ?: throw IllegalStateException("Fragment $fragment has null arguments")
    }
}
