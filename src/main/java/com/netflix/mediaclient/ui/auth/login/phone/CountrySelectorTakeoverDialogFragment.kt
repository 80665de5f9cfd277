/*
 * Shows a full-screen dialog that lists countries with their phone codes and lets the user pick
 * one, with a search box that narrows the list. On view creation it gets the activity-scoped
 * SdkAuthViewModel, observes its countries to rebuild phoneCodes and a fresh CountryAdapter, then
 * calls fetchLoginConfig. Picking a row hands the PhoneCode to the view model and dismisses the
 * dialog. The search listener filters the same phoneCodes list, so it shows nothing until the
 * observer has filled it.
 */
package com.netflix.mediaclient.ui.auth.login.phone

import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewGroup.LayoutParams.MATCH_PARENT
import android.widget.SearchView
import androidx.appcompat.app.AppCompatDialogFragment
import androidx.lifecycle.ViewModelProvider
import com.netflix.games.NetworkError.Companion.NetworkError as safeLet
import com.netflix.mediaclient.Log
import com.netflix.mediaclient.ui.auth.SdkAuthViewModel
import com.netflix.mediaclient.ui.auth.SdkAuthViewModelFactory
import com.netflix.nfgsdk.R
import com.netflix.nfgsdk.databinding.DialogCountrySelectorTakeoverBinding

class CountrySelectorTakeoverDialogFragment : AppCompatDialogFragment() {
    private var listener: OnCountrySelectedListener? = null
    private var adapter: CountryAdapter? = null
    private var viewModel: SdkAuthViewModel? = null

    /**
     * Shared by the countries observer, which refills it, and the search listener, which filters
     * it; an empty query swaps this full list back into the adapter.
     */
    var phoneCodes: MutableList<PhoneCodeListWrapper> = mutableListOf()

    override fun onStart() {
        super.onStart()
        // The dialog window exists by onStart, so stretching it here, together with STYLE_NO_FRAME
        // from newInstance, makes the dialog fill the screen.
        dialog?.window?.setLayout(MATCH_PARENT, MATCH_PARENT)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val dataBinding = DialogCountrySelectorTakeoverBinding.inflate(inflater, container, false)
        val recyclerView = dataBinding.recyclerView
        recyclerView.setHasFixedSize(true)

        // Null when newInstance got no id; equals with ignoreCase then returns false for every
        // non-null country id, so no row is flagged.
        val currentLocationId = arguments?.getString(ARG_CURRENT_LOCATION_ID)
        listener = object : OnCountrySelectedListener {
            override fun onCountrySelected(phoneCode: PhoneCode) {
                Log.d(TAG, "onCountrySelected: $phoneCode")
                viewModel?.handleCountryCodeSelected(phoneCode)
                dismiss()
            }
        }

        // Scoped to the activity, so this dialog shares the view model instance with the screen
        // that opened it.
        activity?.let {
            viewModel = ViewModelProvider(it, SdkAuthViewModelFactory())
                .get(SdkAuthViewModel::class.java)
        }

        viewModel
            ?.let { vm -> vm.countries }
            ?.observe(this) { countries ->
            phoneCodes.clear()
            // Every emission rebuilds the list from scratch after the clear above, so entries
            // never pile up across updates.
            countries.map { country ->
                safeLet(
                    country.id(),
                    country.code(),
                    country.name()?.value()
                ) { id, code, name ->
                    phoneCodes.add(
                        PhoneCodeListWrapper(
                            PhoneCode(id, code, name),
                            // Flags the entry that matches the user's current location
                            country.id().equals(
                                currentLocationId,
                                ignoreCase = true,
                            ),
                        )
                    )
                }
            }

            // A new adapter is made per emission, so any search text already typed is not
            // reapplied to the new list.
            adapter = CountryAdapter(listener, phoneCodes)
            recyclerView.adapter = adapter
        }

        viewModel?.fetchLoginConfig()

        initToolBar(dataBinding)
        return dataBinding.root
    }

    fun initToolBar(dataBinding: DialogCountrySelectorTakeoverBinding) {
        dataBinding.toolbar.run {
            setNavigationOnClickListener {
                dismiss()
            }
            inflateMenu(R.menu.toolbar_search_menu)
            val searchItem = menu
                ?.findItem(R.id.search)
            val actionView = searchItem?.actionView
            (actionView as SearchView?)
                ?.apply {
                    setOnQueryTextListener(object : SearchView.OnQueryTextListener {
                        override fun onQueryTextChange(newText: String?): Boolean {
                            if (!TextUtils.isEmpty(newText)) {
                                val filtered: List<PhoneCodeListWrapper> = phoneCodes.filter {
                                    // Case-insensitive prefix match: the query "ge" keeps
                                    // "Germany" and "Georgia" but drops "Niger".
                                    it.phoneCode.name.startsWith(newText as String, ignoreCase = true)
                                }

                                adapter?.swapData(filtered)
                            } else {
                                adapter?.swapData(phoneCodes)
                            }
                            // Returning false leaves SearchView's default handling of text changes
                            // in place.
                            return false
                        }

                        override fun onQueryTextSubmit(query: String?): Boolean = false
                    })
                    queryHint = getString(R.string.search)
                    // Opens the search field expanded right away, and the next call puts focus in
                    // it.
                    isIconified = false
                    requestFocusFromTouch()
                    // Returning true tells SearchView the close is handled, so collapsing the menu
                    // item replaces the default text clearing.
                    setOnCloseListener {
                        searchItem?.collapseActionView()
                        true
                    }
                }
        }
    }

    interface OnCountrySelectedListener {
        fun onCountrySelected(phoneCode: PhoneCode)
    }

    companion object {
        const val TAG: String = "CountrySelectorTakeoverDialogFragment"
        const val ARG_CURRENT_LOCATION_ID: String = "currentLocationId"

        @JvmStatic
        fun newInstance(currentLocationCountryId: String? = null): CountrySelectorTakeoverDialogFragment =
            CountrySelectorTakeoverDialogFragment().apply {
                setStyle(STYLE_NO_FRAME, R.style.Theme_Dialog)
                arguments = Bundle().apply {
                    putString(ARG_CURRENT_LOCATION_ID, currentLocationCountryId)
                }
            }
    }
}
