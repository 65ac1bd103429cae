// Stand-in for the Tingyun APM agent (com.networkbench), which is not served: a pass-through, nothing is measured or reported. Only what the project uses.
package com.networkbench.agent.impl.instrumentation;

import android.webkit.WebViewClient;

public class NBSWebViewClient extends WebViewClient {
}
