package app.io

import app.options.DefaultOptions
import java.io.InputStream

/** Reads [input] with [options]. */
class StreamChannel(val input: InputStream, val options: DefaultOptions)
