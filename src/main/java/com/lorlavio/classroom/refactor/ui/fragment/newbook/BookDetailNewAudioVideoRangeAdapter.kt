/*
 * Shows a list of range labels, highlights each label equal to the selected string, and passes the
 * tapped label to onClick. submit replaces the whole list and the selection and redraws every row,
 * so the highlight moves only when the caller submits again.
 */
package com.lorlavio.classroom.refactor.ui.fragment.newbook

import android.graphics.Color
import android.graphics.Typeface
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.lorlavio.classroom.R
import com.lorlavio.classroom.databinding.ItemBookDetailNewAudioVideoRangeBinding
import com.lorlavio.classroom.refactor.core.extension.dp2px

internal class BookDetailNewAudioVideoRangeAdapter(
    private val onClick: (String) -> Unit
) : RecyclerView.Adapter<BookDetailNewAudioVideoRangeAdapter.VH>() {

    private val items = ArrayList<String>()
    private var selectedRange: String = ""

    fun submit(newItems: List<String>, selected: String) {
        items.clear()
        items.addAll(newItems)
        selectedRange = selected
        notifyDataSetChanged()
    }

    class VH(private val binding: ItemBookDetailNewAudioVideoRangeBinding) :
        RecyclerView.ViewHolder(binding.root) {
        fun bind(item: String, selected: Boolean, onClick: (String) -> Unit) {
            binding.tvRange.text = item
            binding.tvRange.setBackgroundResource(
                if (selected) R.drawable.bg_book_detail_new_audio_video_range_selected
                else R.drawable.bg_book_detail_new_audio_video_range_normal
            )
            binding.tvRange.setTextColor(
                if (selected) Color.parseColor("#FF8912") else Color.parseColor("#99000000")
            )
            // Selection switches the background, the text colour and the bold weight together.
            binding.tvRange.setTypeface(null, if (selected) Typeface.BOLD else Typeface.NORMAL)
            // The listener is reset on each bind, so it reports the label of the row currently
            // shown.
            binding.root.setOnClickListener {
                onClick(item)
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): VH {
        val binding = ItemBookDetailNewAudioVideoRangeBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
        // Row parameters are set here: width -1 is MATCH_PARENT, height is 26 dp, and the bottom
        // margin is 12 dp. Each side gets half of 9 dp, rounded down by integer division, so 25 px
        // gives 12 per side.
        binding.root.layoutParams =
            RecyclerView.LayoutParams(-1, 26f.dp2px()).apply {
                val margin = 9f.dp2px()
                leftMargin = margin / 2
                rightMargin = margin / 2
                bottomMargin = 12f.dp2px()
            }
        return VH(binding)
    }

    override fun onBindViewHolder(holder: VH, position: Int) {
        holder.bind(items[position], items[position] == selectedRange, onClick)
    }

    override fun getItemCount(): Int = items.size
}
