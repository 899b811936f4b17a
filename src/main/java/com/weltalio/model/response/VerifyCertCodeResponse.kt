/*
 * Holds one checkCode string read from JSON, which is empty until set.
 */
package com.weltalio.model.response

import com.google.gson.annotations.SerializedName as c_2

class VerifyCertCodeResponse {
    @c_2("checkCode")
    var checkCode = ""
}
