/*
 * Shows a page in an in-app web view. startActivity packs the url and an optional ucid into an
 * intent. onCreate inflates the layout, applies the web settings and loads the url. A flipper
 * moves from its first child to child 1 once a page has finished loading.
 */
package com.netflix.mediaclient.ui.web_view

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.webkit.WebView
import android.webkit.WebViewClient
import com.netflix.mediaclient.ui.NetflixActivity
import com.netflix.mediaclient.ui.NetflixActivityStateManager
import com.netflix.mediaclient.util.removeIfExclusiveContext
import com.netflix.nfgsdk.databinding.ExternalWebBinding

/**
 * Exposes the binding's externalWebView under the name the activity reads it by.
 */
val ExternalWebBinding.webView: WebView get() = externalWebView

/** Shows a help or account page in an in-app web view; the logo shows until the page has loaded. */
open class ExternalLinkActivity : NetflixActivity() {
    /**
     * Assigned in onCreate, so reading it before super.onCreate has run in a subclass throws
     * UninitializedPropertyAccessException.
     */
    protected lateinit var binding: ExternalWebBinding

    override val netflixActivityName: NetflixActivityStateManager.NetflixActivityName
        get() = NetflixActivityStateManager.NetflixActivityName.ExternalLinkActivity

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ExternalWebBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // The toolbar arrow closes the screen rather than stepping back through the web view's
        // history.
        binding.webToolbar.setNavigationOnClickListener { finish() }
        removeIfExclusiveContext.configureWebSettings(binding.webView.settings)
        binding.webView.webViewClient = object : WebViewClient() {
            override fun onPageFinished(view: WebView?, url: String?) {
                // Runs for every finished page, so later navigations leave the flipper on child 1.
                binding.flipper.displayedChild = 1
            }
        }
        // With no url extra, nothing loads and the first child stays shown.
        intent.getStringExtra(EXTRA_URL)?.let { binding.webView.loadUrl(it) }
    }

    companion object {
        const val EXTRA_URL = "url"
        const val EXTRA_UCID = "ucid"

        /**
         * A null ucid is still put into the intent, as an extra holding null.
         */
        fun startActivity(activity: Activity, url: String, ucid: String?) {
            activity.startActivity(
                Intent(activity, ExternalLinkActivity::class.java).putExtra(EXTRA_URL, url).putExtra(EXTRA_UCID, ucid)
            )
        }
    }
}
