package app.util

/** A flag as the PHP API's form fields take it: "Y" or "N". */
fun Boolean.toValue(): String = if (this) "Y" else "N"
