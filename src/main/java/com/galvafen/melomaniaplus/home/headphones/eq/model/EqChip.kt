/*
 * A Material Chip that carries the preset id it stands for.
 */
package com.galvafen.melomaniaplus.home.headphones.eq.model

import android.content.Context
import com.google.android.material.chip.Chip

class EqChip(context: Context, var eqPresetId: EqPresetId): Chip(context)
