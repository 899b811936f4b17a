package com.weltalio.model.response

/**
 * The data of a call whose answer carries nothing the app reads.
 */
class NoneResponse
