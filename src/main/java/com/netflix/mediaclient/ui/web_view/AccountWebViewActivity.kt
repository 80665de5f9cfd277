/*
 * Hosts a web page that can close its own screen. onCreate registers a JavaScript bridge whose
 * exit() finishes the activity. The companion checks a URL before it launches the activity with
 * that URL as the "url" extra.
 */
package com.netflix.mediaclient.ui.web_view

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.webkit.JavascriptInterface
import android.webkit.URLUtil
import com.netflix.mediaclient.LogTag
import com.netflix.mediaclient.util.StringUtils

class AccountWebViewActivity : ExternalLinkActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Exposes the bridge to the page's JavaScript as "nfandroid"
        binding.webView.addJavascriptInterface(ResponseToastJSBridge(), "nfandroid")
    }

    inner class ResponseToastJSBridge {
        @JavascriptInterface
        fun exit() {
            if (!isFinishing) {
                finish()
            }
        }
    }

    companion object : LogTag("AccountWebViewActivity") {
        fun startActivity(activity: Activity, url: String) {
            activity.startActivity(createIntent(activity, url))
        }

        private fun createIntent(context: Context, url: String): Intent {
            // If either check fails, an IllegalArgumentException is thrown in the caller, so no
            // activity starts for an empty or non-http(s) URL.
            require(!StringUtils.isEmpty(url)) { "URL is empty!" }
            require(URLUtil.isNetworkUrl(url)) { "Url $url is not a network URL!" }
            val intent = Intent(context, AccountWebViewActivity::class.java)
            intent.putExtra("url", url)
            return intent
        }
    }
}
