package com.weltalio.model.response

/**
 * The data of profile_boosting_check; no caller reads a field of it.
 */
class ProfileBoostingCheckResponse
