package app.error

import account.state.SessionState

/** The errors a billing client reports: the billing states of account.state.SessionState. */
typealias PurchaseError = SessionState
