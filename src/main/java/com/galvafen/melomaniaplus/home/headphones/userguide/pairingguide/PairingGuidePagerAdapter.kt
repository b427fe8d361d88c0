/*
 * Shows a fixed set of pairing-guide pictures, one per page, chosen once from the device type
 * passed in at construction. The adapter holds a list of drawable ids: one image specific to the
 * device, then a settings image shared by all devices. Every page inflates the same item layout,
 * and binding only sets the page's drawable on that layout's image view.
 */
package com.galvafen.melomaniaplus.home.headphones.userguide.pairingguide

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.galvafen.melomaniaplus.R
import com.galvafen.melomaniaplus.databinding.ItemPairingGuideAnimationBinding
import com.galvafen.melomaniaplus.melomaniadevice.DeviceType

class PairingGuidePagerAdapter(deviceType: DeviceType?) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * The list always has exactly two entries. For example, P100 or P100 SE gives [power switch,
     * settings], and a null or unlisted type falls to else, giving [M100 case LEDs, settings].
     */
    private val images: List<Int> =
        when (deviceType) {
            DeviceType.MELOMANIA_P100, DeviceType.MELOMANIA_P100_SE -> {
                listOf(
                    R.drawable.ic_pairing_guide_power_switch_p100
                )
            }
            DeviceType.MELOMANIA_A100 -> {
                listOf(R.drawable.ic_pairing_guide_case_leds_a100)
            }
            else -> {
                listOf(R.drawable.ic_pairing_guide_case_leds_m100)
            }
        } + listOf(R.drawable.ic_pairing_guide_settings)

    class ImageViewHolder(private val binding: ItemPairingGuideAnimationBinding) :
        RecyclerView.ViewHolder(binding.root) {
        fun bind(image: Int) {
            binding.pairingGuideLottie.setImageResource(image)
        }
    }

    override fun getItemViewType(position: Int): Int {
        // Every position reports the same view type, the layout id, so all holders are
        // interchangeable and any recycled holder can show any page.
        return R.layout.item_pairing_guide_animation
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int,
    ): RecyclerView.ViewHolder {
        val binding =
            ItemPairingGuideAnimationBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false,
            )
        return ImageViewHolder(binding)
    }

    override fun onBindViewHolder(
        holder: RecyclerView.ViewHolder,
        position: Int,
    ) {
        // onCreateViewHolder only builds ImageViewHolder; any other holder would be left unbound.
        when (holder) {
            is ImageViewHolder -> {
                // The position stays below getItemCount, which is images.size, so the index is
                // always in range.
                holder.bind(images[position])
            }
        }
    }

    override fun getItemCount(): Int {
        return images.size
    }

    companion object {
        const val TAG = "PairingGuidePagerAdapter"
    }
}
