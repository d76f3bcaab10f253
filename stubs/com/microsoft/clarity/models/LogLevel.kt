// Stand-in for Clarity's log levels (com.microsoft.clarity), which are not served here.
package com.microsoft.clarity.models

enum class LogLevel { Verbose, Debug, Info, Warning, Error, None }
