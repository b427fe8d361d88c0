package com.galvafen.melomaniaplus.data.customeq

import com.galvafen.melomaniaplus.home.headphones.eq.model.CustomEqInfo
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.update

/**
 * Holds the eqInfo state flow, which starts as an empty CustomEqInfo.
 */
abstract class CustomEqRepositoryData : ICustomEqRepository {
	private val _eqInfo = MutableStateFlow(CustomEqInfo())
	override val eqInfo: StateFlow<CustomEqInfo>
		get() = _eqInfo

	protected fun resetData() {
		updateEqInfo(CustomEqInfo())
	}

	protected fun updateEqInfo(info: CustomEqInfo?) {
		_eqInfo.update {
			// The flow receives info.clone() rather than info itself; null yields an empty
			// CustomEqInfo.
			info?.clone() ?: CustomEqInfo()
		}
	}
}
