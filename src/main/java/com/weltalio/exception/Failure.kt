package com.weltalio.exception

/**
 * The failure side of the repositories' Result. The repositories hand on what ApiCallHandler
 * produced (a ResponseError) and the use cases pass it to BaseUseCase.mapFailure, which takes an
 * Exception, so a Failure is any Exception.
 */
typealias Failure = Exception
