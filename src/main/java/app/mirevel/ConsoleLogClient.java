/*
 * Forwards each JavaScript console message from a WebView to the debug log, with its line number
 * and source id.
 */
package app.mirevel;

import android.webkit.ConsoleMessage;
import android.webkit.WebChromeClient;

import com.facebook.appevents.h_2;

public final  class ConsoleLogClient extends WebChromeClient
{

    @Override
    public final boolean onConsoleMessage(ConsoleMessage message)
    {
        h_2.d(3, "TJEventOptimizer", h_2.c("JS CONSOLE: ").append(message.message()).append(" -- From line ").append(message.lineNumber()).append(" of ").append(message.sourceId()).toString());
        // Returning true marks the message as handled.
        return true;
    }
}
