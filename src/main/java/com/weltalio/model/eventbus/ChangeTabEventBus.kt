package com.weltalio.model.eventbus

import app.model.TabType

/** Asks the main screen (over EventBus) to switch to the given tab. */
class ChangeTabEventBus(val tab: TabType)
