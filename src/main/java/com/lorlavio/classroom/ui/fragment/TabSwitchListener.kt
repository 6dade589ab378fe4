/*
 * Restyles custom tab views as the selection changes and filters the host's data by the selected
 * tab's material type. On selection it enlarges, recolours and bolds the label, then starts the
 * indicator animation. It then sets selection flags on host.allDataList and asks the host to
 * rebuild its list with initRv. On unselection it restores the smaller, normal label and hides and
 * pauses the indicator. Tabs map to topInfos by position.
 */
package com.lorlavio.classroom.ui.fragment

import android.graphics.Typeface
import android.view.View
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat
import com.airbnb.lottie.LottieAnimationView
import com.lorlavio.classroom.R
import com.lorlavio.classroom.data.BookResourceTopInfo
import com.lorlavio.classroom.refactor.core.extension.makeGone
import com.lorlavio.classroom.refactor.core.extension.makeVisible
import com.google.android.material.tabs.TabLayout

class TabSwitchListener(
    private val topInfos: List<BookResourceTopInfo>,
    private val host: BookResourceListFragmentTemp
) : TabLayout.OnTabSelectedListener {
    override fun onTabSelected(tab: TabLayout.Tab) {
        // Tabs without a custom view get no styling and no filtering.
        tab.customView?.let { tabView ->
            val textView = tabView.findViewById<AppCompatTextView>(R.id.tab_text)
            with(host) {
                textView.textSize = 18f
                textView.setTextColor(
                    ContextCompat.getColor(
                        requireActivity(),
                        R.color.color_ffff8912
                    )
                )
                textView.setTypeface(textView.typeface, Typeface.BOLD)
            }

            val lottieView = tabView.findViewById<LottieAnimationView>(R.id.tab_indicator)
            lottieView.playAnimation()
            lottieView.makeVisible()

            // A position with no matching topInfos entry keeps the new styling but leaves flags
            // and list untouched; with three entries, position 3 returns here.
            if (tab.position >= topInfos.size) return

            val check = topInfos[tab.position]
            // Type 0 selects every item. Any other type selects only matching items: for type 2,
            // items of type 2 become selected and all others are cleared.
            if (check.appMaterialType == 0) {
                host.allDataList.forEach { it.isSelected = true }
            } else {
                with(host.allDataList) {
                    forEach {
                        it.isSelected = it.appMaterialType == topInfos[tab.position].appMaterialType
                    }
                }
            }

            // Called only after every item's flag has been updated.
            host.initRv()
        }
    }

    override fun onTabUnselected(tab: TabLayout.Tab) {
        tab.customView?.let {
            val textView = it.findViewById<AppCompatTextView>(R.id.tab_text)
            with(host) {
                textView.textSize = 16f
                textView.setTextColor(
                    ContextCompat.getColor(
                        requireActivity(),
                        R.color.color_d9000000
                    )
                )
                // A null typeface with NORMAL style resets the label to the default face, undoing
                // the bold set on selection.
                textView.setTypeface(null, Typeface.NORMAL)
            }
            val lottieView = it.findViewById<LottieAnimationView>(R.id.tab_indicator)
            lottieView.makeGone()
            lottieView.pauseAnimation()
        }
    }

    override fun onTabReselected(tab: TabLayout.Tab) {}

}
