package com.galvafen.melomaniaplus.splashscreen

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import com.galvafen.melomaniaplus.databinding.FragmentBluetoothPermissionsBinding
import com.galvafen.melomaniaplus.splashscreen.viewmodel.SplashScreenEvents
import com.galvafen.melomaniaplus.splashscreen.viewmodel.SplashScreenViewModel

/**
 * Explains why Bluetooth is needed. OK is posted to the activity-scoped splash view model, which
 * then asks for the permission or for Bluetooth to be turned on.
 */
class BluetoothPermissionsFragment : Fragment() {

    private val viewModel: SplashScreenViewModel by activityViewModels()

    private var binding: FragmentBluetoothPermissionsBinding? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = FragmentBluetoothPermissionsBinding.inflate(inflater, container, false)
        return binding?.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding?.bluetoothButton?.setOnClickListener {
            viewModel.postEvent(SplashScreenEvents.OnBluetoothOKClicked)
        }
    }
}
