/*
 * Sets the binding's top image to the large VIP drawable each time this action is invoked.
 */
package com.lorlavio.classroom.ui.fragment

import com.lorlavio.classroom.R
import com.lorlavio.classroom.databinding.FragmentResourceExceptionBinding

class ApplyVipImageAction(private val binding: FragmentResourceExceptionBinding) : () -> Unit {
    override fun invoke(): Unit {
        binding.ivTop.setImageResource(R.drawable.img_vip_large)
    }
}
