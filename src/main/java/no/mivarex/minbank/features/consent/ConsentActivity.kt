/*
 * Hosts the consent screens in a single fragment container layout. It inflates the view binding in
 * onCreate and releases it in onDestroy.
 */
package no.mivarex.minbank.features.consent

import android.os.Bundle
import dagger.hilt.android.AndroidEntryPoint
import ui.binding.FragmentContainerBinding

@AndroidEntryPoint
class ConsentActivity : ConsentHiltActivity() {

    private var _binding: FragmentContainerBinding? = null
    private val binding get() = _binding!!

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        _binding = FragmentContainerBinding.inflate(layoutInflater)
        setContentView(binding.root)
    }

    override fun onDestroy() {
        _binding = null
        super.onDestroy()
    }
}
