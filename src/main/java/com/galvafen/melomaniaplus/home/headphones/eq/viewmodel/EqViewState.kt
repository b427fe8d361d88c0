/*
 * Flags for the equaliser toolbar icons, save button and edit mode.
 */
package com.galvafen.melomaniaplus.home.headphones.eq.viewmodel

data class EqViewState(
  var showDeleteIcon: Boolean = false,
  var showTickIcon: Boolean = false,
  var saveButtonEnabled: Boolean = false,
  var showEditMode: Boolean = false
)
