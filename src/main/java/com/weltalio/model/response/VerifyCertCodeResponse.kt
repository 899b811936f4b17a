package com.weltalio.model.response

import q6.c_2

/**
 * A mutable var with a default, so the class needs no constructor arguments.
 */
class VerifyCertCodeResponse {
    @c_2("checkCode")
    var checkCode = ""
}
